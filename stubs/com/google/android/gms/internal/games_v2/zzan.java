// Stand-in for Play Games v2's provider zzan.
package com.google.android.gms.internal.games_v2;

public class zzan {
}
