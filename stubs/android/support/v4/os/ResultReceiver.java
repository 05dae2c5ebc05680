// Stand-in for androidx.core's support ResultReceiver.
package android.support.v4.os;

import android.os.Parcel;

public class ResultReceiver {
    public ResultReceiver(Parcel in) {
    }
}
