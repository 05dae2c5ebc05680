// Stand-in for support media-compat's ParcelableVolumeInfo.
package android.support.v4.media.session;

import android.os.Parcel;

public class ParcelableVolumeInfo {
    public int volumeType;
    public int audioStream;
    public int controlType;
    public int maxVolume;
    public int currentVolume;

    public ParcelableVolumeInfo(Parcel from) {
        volumeType = from.readInt();
        controlType = from.readInt();
        maxVolume = from.readInt();
        currentVolume = from.readInt();
        audioStream = from.readInt();
    }
}
