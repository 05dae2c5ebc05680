// Stand-in for versionedparcelable's ParcelImpl.
package androidx.versionedparcelable;

import android.os.Parcel;

public class ParcelImpl {
    public ParcelImpl(Parcel in) {
    }
}
