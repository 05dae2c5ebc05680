// Stand-in for androidx.core's support ResultReceiver: the binder read from the parcel.
package android.support.v4.os;

import android.os.IBinder;
import android.os.Parcel;

public class ResultReceiver {
    public final IBinder receiver;

    public ResultReceiver(Parcel in) {
        receiver = in.readStrongBinder();
    }
}
