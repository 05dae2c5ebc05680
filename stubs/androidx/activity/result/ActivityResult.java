// Stand-in for androidx.activity's ActivityResult: the result code and data intent.
package androidx.activity.result;

import android.content.Intent;
import android.os.Parcel;

public final class ActivityResult {
    public final int resultCode;
    public final Intent data;

    public ActivityResult(Parcel in) {
        resultCode = in.readInt();
        data = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
    }
}
