// Stand-in for androidx.activity's ActivityResult.
package androidx.activity.result;

import android.os.Parcel;

public final class ActivityResult {
    /**
     * Reads nothing from the parcel, unlike the library's result code and intent.
     */
    public ActivityResult(Parcel in) {
    }
}
