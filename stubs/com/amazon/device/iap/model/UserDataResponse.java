// Stand-in for Amazon Appstore IAP's UserDataResponse.
package com.amazon.device.iap.model;

public final class UserDataResponse {
}
