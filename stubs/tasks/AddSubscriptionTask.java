// Stand-in for androidx.media's ServiceBinderImpl add-subscription request (minified); the media browser service is not rebuilt.
package tasks;

import android.os.Bundle;
import android.os.IBinder;

import androidx.media.v_2;

import listeners.ServiceWrapper;

public final class AddSubscriptionTask implements Runnable {
    public AddSubscriptionTask(ServiceWrapper binder, v_2 callbacks, String id, IBinder token, Bundle options, int kind) {
    }

    @Override
    public void run() {
    }
}
