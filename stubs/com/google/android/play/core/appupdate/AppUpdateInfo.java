// Stand-in for Play Core's AppUpdateInfo.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    private final int updateAvailability;
    private final int installStatus;

    public AppUpdateInfo(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int installStatus() {
        return installStatus;
    }

    /** An available update allows both flexible and immediate installs. */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        // The update type is ignored here; Play Core checks each type on its own.
        return updateAvailability == UpdateAvailability.UPDATE_AVAILABLE;
    }
}
