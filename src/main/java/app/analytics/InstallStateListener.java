/*
 * Listens to Google Play in-app update state changes and, once an update reports DOWNLOADED,
 * queues a MainTaskRunnable built with 29 on the game's GL thread.
 */
package app.analytics;

import app.callbacks.MainTaskRunnable;

import com.zenrilix.finders.sweepers.AppActivity;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

// Callback which fires with state updated events during Google Play in-app updates
public final class InstallStateListener implements InstallStateUpdatedListener
{
    @Override
    public final void onStateUpdate(InstallState state)
    {
        int installStatus = state.installStatus();
        if (installStatus == InstallStatus.DOWNLOADED)
        {
            // Posted through runOnGLThread instead of run directly, so the handling happens on the
            // GL thread. One runnable is queued for each DOWNLOADED update received.
            AppActivity.sActivity.runOnGLThread(new MainTaskRunnable(29));
        }
        else if (installStatus != InstallStatus.FAILED)
        {
            if (installStatus == InstallStatus.DOWNLOADING)
            {
                state.bytesDownloaded();
                state.totalBytesToDownload();
            }
        }
    }
}
