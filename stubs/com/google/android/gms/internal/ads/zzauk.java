// Stand-in for Google Mobile Ads' internal signal type zzauk.
package com.google.android.gms.internal.ads;

public enum zzauk {
	DG
}
