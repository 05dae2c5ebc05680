// Stand-in for versionedparcelable's ParcelImpl, replacing the served class: the code calls its parcel constructor, which is protected there.
package androidx.versionedparcelable;

import android.os.Parcel;

public class ParcelImpl {
    /**
     * Reads nothing from the parcel, unlike the library's constructor.
     */
    public ParcelImpl(Parcel in) {
    }
}
