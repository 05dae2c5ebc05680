// Stand-in for the Identity API's AuthorizationResult.
package com.google.android.gms.auth.api.identity;

public class AuthorizationResult {
}
