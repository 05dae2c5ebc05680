// Stand-in for Play Games v2's client zzaj.
package com.google.android.gms.internal.games_v2;

public class zzaj {
}
