// Stand-in for the Identity API's options class zbh.
package com.google.android.gms.auth.api.identity;

public class zbh {
}
