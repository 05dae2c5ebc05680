// Stand-in for the Identity API's SaveAccountLinkingTokenResult.
package com.google.android.gms.auth.api.identity;

public class SaveAccountLinkingTokenResult {
}
