package com.brisato.lib.utils;

import android.util.Log;

import com.brisato.lib.controller.GlobalLog;

/**
 * kind 0 starts the driver download unless one with the same token already exists. Kind 1 retries
 * a controller check, and every other kind retries sending controller info.
 */
public final class RetryTask implements Runnable {

    public final int kind;
    public BrisatoControllerService service;
    public String pkgName;

    public RetryTask(int i) {
        kind = i;
    }

    public RetryTask(BrisatoControllerService service, String pkgName) {
        kind = 0;
        this.service = service;
        this.pkgName = pkgName;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                final BrisatoControllerService self = service;
                // Retries stop once the service has released its task list or its unit manager.
                // They also stop when the package has no unit any more.
                if (self.pendingTasks == null || self.pkgUnitManager == null)
                    return;
                // Removes itself from the pending list before the work, so the service no longer
                // tracks a retry that has run.
                self.pendingTasks.remove(this);
                String pkgName = this.pkgName;

                if (pkgName == null
                        || self.pkgUnitManager
                        .getPkgUnit(pkgName) == null)
                    return;

                Log.v(self.logTag, "retry get controller info["
                        + pkgName + "]");
                self.sendControllerInfo(pkgName);
                break;

            case 1:
                final BrisatoControllerService self23 = service;
                if (self23.pendingTasks == null || self23.pkgUnitManager == null)
                    return;
                self23.pendingTasks.remove(this);
                String pkgName23 = this.pkgName;

                if (pkgName23 == null
                        || self23.pkgUnitManager
                        .getPkgUnit(pkgName23) == null)
                    return;

                Log.v(self23.logTag, "retry check controller info["
                        + pkgName23 + "]");
                self23.scheduleControllerCheck(pkgName23);
                break;

            case 0:
                String brisatoDownloadtoken = "download:brisato";
                final BrisatoControllerService self2 = service;
                BaseTask t = self2.downloadManager
                        .findTaskByToken(brisatoDownloadtoken);
                if (t == null) {
                    GlobalLog.v("req download brisato driver");
                    self2.downloadManager
                            .downloadBrisato(
                                    service,
                                    service.pkgUnitManager
                                            .getChannelCode(null),
                                    this.pkgName);

                }
                break;
        }
    }
}
