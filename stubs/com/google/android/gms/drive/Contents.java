// Stand-in for Play services' drive Contents.
package com.google.android.gms.drive;

public final class Contents {
}
