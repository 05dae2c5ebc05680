// Stand-in for profileinstaller's installAfterDelay lambda (under its renamed name): writes the profile in the background.
package app.util;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.Executors;

public final class ContextRunnable implements Runnable {
    public final Context context;

    public ContextRunnable(Context context, int kind) {
        this.context = context;
    }

    @Override
    public void run() {
        Executors.newSingleThreadExecutor().execute(() -> ProfileInstaller.writeProfile(context));
    }
}
