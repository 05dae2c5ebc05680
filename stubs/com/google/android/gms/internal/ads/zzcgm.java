// Stand-in for Google Mobile Ads' internal ad WebView zzcgm.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public interface zzcgm {
	Context getContext();

	zzffn zzD();

	zzffq zzP();

	boolean zzaC();

	Object zzI();

	View zzF();

	Activity zzi();

	Object zzQ();

	void zzU(zzffn config, zzffq response);

	zzcic zzN();
}
