/*
 * Retries a controller job for a package on the BrisatoControllerService, chosen by kind. Kind 0
 * requests the Brisato download, kind 1 reschedules a controller check, and any other kind resends
 * the controller info. The two-argument constructor sets kind 0, so such a task takes the download
 * branch and uses its pkgName as the verify code.
 */
package com.brisato.lib.utils;

import android.util.Log;

import com.brisato.lib.controller.GlobalLog;

public final class RetryTask implements Runnable {

    public final int kind;
    public BrisatoControllerService service;
    public String pkgName;

    public RetryTask(int kind) {
        this.kind = kind;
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
                // Does nothing if the service has no task list or no package manager. Otherwise
                // the task first removes itself from the service's pendingTasks, then stops if the
                // package has no unit.
                if (self.pendingTasks == null || self.pkgUnitManager == null)
                    return;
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
                final BrisatoControllerService checkService = service;
                // Same checks and self-removal as the default branch before the check is
                // rescheduled.
                if (checkService.pendingTasks == null || checkService.pkgUnitManager == null)
                    return;
                checkService.pendingTasks.remove(this);
                String checkPkgName = this.pkgName;

                if (checkPkgName == null
                        || checkService.pkgUnitManager
                        .getPkgUnit(checkPkgName) == null)
                    return;

                Log.v(checkService.logTag, "retry check controller info["
                        + checkPkgName + "]");
                checkService.scheduleControllerCheck(checkPkgName);
                break;

            case 0:
                String brisatoDownloadToken = "download:brisato";
                final BrisatoControllerService downloadService = service;
                BaseTask task = downloadService.downloadManager
                        .findTaskByToken(brisatoDownloadToken);
                // A download is requested only when no task with the token download:brisato is
                // found, so repeated retries don't queue a second one. The service itself serves
                // as the context.
                if (task == null) {
                    GlobalLog.v("req download brisato driver");
                    downloadService.downloadManager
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
