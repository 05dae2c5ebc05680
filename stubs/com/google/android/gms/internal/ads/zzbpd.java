// Stand-in for Google Mobile Ads' internal JS engine zzbpd.
package com.google.android.gms.internal.ads;

public interface zzbpd extends zzbog {
}
