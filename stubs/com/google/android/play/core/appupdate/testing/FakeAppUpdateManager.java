// Stand-in for Play Core's FakeAppUpdateManager: a local update manager with no update until setUpdateAvailable.
package com.google.android.play.core.appupdate.testing;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.ArrayList;
import java.util.List;

public class FakeAppUpdateManager implements AppUpdateManager {
    private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();
    private int updateAvailability = UpdateAvailability.UPDATE_NOT_AVAILABLE;
    private int installStatus = InstallStatus.UNKNOWN;
    private boolean confirmationDialogVisible;

    public FakeAppUpdateManager(Context context) {
    }

    /**
     * The version code is ignored here; Play Core's fake reports it through
     * availableVersionCode().
     */
    public void setUpdateAvailable(int availableVersionCode) {
        updateAvailability = UpdateAvailability.UPDATE_AVAILABLE;
    }

    public boolean isConfirmationDialogVisible() {
        return confirmationDialogVisible;
    }

    /** The download of the accepted update ends; the registered listeners are told. */
    public void downloadCompletes() {
        confirmationDialogVisible = false;
        setInstallStatus(InstallStatus.DOWNLOADED);
    }

    private void setInstallStatus(int status) {
        installStatus = status;
        InstallState state = new InstallState(status, 0, 0);
        for (InstallStateUpdatedListener listener : new ArrayList<>(listeners)) listener.onStateUpdate(state);
    }

    @Override
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        TaskCompletionSource<AppUpdateInfo> source = new TaskCompletionSource<>();
        source.setResult(new AppUpdateInfo(updateAvailability, installStatus));
        return source.getTask();
    }

    @Override
    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode) {
        if (!appUpdateInfo.isUpdateTypeAllowed(appUpdateType)) return false;
        confirmationDialogVisible = true;
        return true;
    }

    @Override
    public Task<Void> completeUpdate() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        if (installStatus == InstallStatus.DOWNLOADED) {
            setInstallStatus(InstallStatus.INSTALLING);
            source.setResult(null);
        } else {
            source.setException(new IllegalStateException("No downloaded update to install"));
        }
        return source.getTask();
    }

    /** Shown while the completed update installs. */
    public boolean isInstallSplashScreenVisible() {
        return installStatus == InstallStatus.INSTALLING;
    }
}
