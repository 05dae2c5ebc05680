// Stand-in for the Identity API's options class zbc.
package com.google.android.gms.auth.api.identity;

public class zbc {
}
