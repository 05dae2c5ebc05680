// Stand-in for the Identity API's BeginSignInResult.
package com.google.android.gms.auth.api.identity;

public class BeginSignInResult {
}
