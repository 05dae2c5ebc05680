// Stand-in for Google Mobile Ads' bundled ExoPlayer Util (zzfx).
package com.google.android.gms.internal.ads;

import java.util.Objects;

public final class zzfx {
	public static boolean zzG(Object a, Object b) {
		return Objects.equals(a, b);
	}
}
