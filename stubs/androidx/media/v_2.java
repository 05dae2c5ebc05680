// Stand-in for androidx.media's ServiceCallbacksCompat (minified), the client's Messenger.
package androidx.media;

import android.os.Messenger;

public final class v_2 {
    public final Messenger a;

    public v_2(Messenger messenger) {
        a = messenger;
    }
}
