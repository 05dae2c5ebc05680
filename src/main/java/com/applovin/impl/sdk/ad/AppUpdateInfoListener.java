package com.applovin.impl.sdk.ad;

import android.content.IntentSender;

import app.analytics.InstallStateListener;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.zenrilix.finders.sweepers.AppActivity;
import com.zenrilix.finders.sweepers.PlatformManager;

/**
 * Kind 12 takes the update info of the game's update check: an already downloaded update asks for
 * the complete-update dialog, and an available one is downloaded in the background with the
 * install listener registered.
 */
public final class AppUpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {
    public final int kind;

    public AppUpdateInfoListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(AppUpdateInfo appUpdateInfo) {
        // A finished download is checked first, so it is offered for install and never downloaded
        // again.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            PlatformManager.showDialogForCompleteUpdate();
        } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            // The install listener is registered before the flow starts, so it is in place for the
            // download's state changes.
            PlatformManager.appUpdateManager.registerListener(new InstallStateListener());
            try {
                // If the intent cannot be sent, only the trace is printed. The listener stays
                // registered and no update flow is shown.
                PlatformManager.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, AppActivity.sActivity, PlatformManager.UPDATE_REQUEST_CODE);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
