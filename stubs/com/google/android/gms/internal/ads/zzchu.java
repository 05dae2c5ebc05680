// Stand-in for Google Mobile Ads' internal overlay opener zzchu.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.internal.overlay.zzc;

public interface zzchu {
	void zzaH(boolean customClose, int orientation, boolean scEnabled);

	void zzaJ(boolean customClose, int orientation, String url, boolean scEnabled, boolean lockScreen);

	void zzaI(boolean customClose, int orientation, String html, String baseUrl, boolean scEnabled);

	void zzaF(zzc info, boolean scEnabled);
}
