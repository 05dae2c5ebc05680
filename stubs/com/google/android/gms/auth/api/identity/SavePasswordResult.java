// Stand-in for the Identity API's SavePasswordResult.
package com.google.android.gms.auth.api.identity;

public class SavePasswordResult {
}
