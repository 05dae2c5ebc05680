// Stand-in for support media-compat's ParcelableVolumeInfo.
package android.support.v4.media.session;

import android.os.Parcel;

public class ParcelableVolumeInfo {
    /**
     * Reads nothing from the parcel, unlike the library.
     */
    public ParcelableVolumeInfo(Parcel from) {
    }
}
