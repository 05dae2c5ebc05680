// Stand-in for the Identity API's options class zbu.
package com.google.android.gms.auth.api.identity;

public class zbu {
}
