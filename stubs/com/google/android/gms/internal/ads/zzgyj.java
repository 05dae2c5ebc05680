// Stand-in for Google Mobile Ads' internal ByteString (zzgyj).
package com.google.android.gms.internal.ads;

import java.util.Arrays;

public final class zzgyj {
	final byte[] bytes;

	private zzgyj(byte[] bytes) {
		this.bytes = bytes;
	}

	public static zzgyj zzv(byte[] bytes, int offset, int length) {
		return new zzgyj(Arrays.copyOfRange(bytes, offset, offset + length));
	}
}
