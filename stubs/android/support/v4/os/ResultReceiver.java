// Stand-in for androidx.core's support ResultReceiver, replacing the served class: the code calls its parcel constructor, which is not public there.
package android.support.v4.os;

import android.os.Parcel;

public class ResultReceiver {
    /**
     * Reads nothing from the parcel, unlike the library.
     */
    public ResultReceiver(Parcel in) {
    }
}
