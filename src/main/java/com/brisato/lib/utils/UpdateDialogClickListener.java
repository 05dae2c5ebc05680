package com.brisato.lib.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Log;

public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public DownloadVerifier manager;

    public UpdateDialogClickListener(int action) {
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                dialog.dismiss();
                if (manager.progressDialog != null) {
                    manager.progressDialog.dismiss();
                    manager.progressDialog = null;
                }
                PushData pushData2 = manager.pendingItem;
                if (pushData2 != null) {
                    manager.downloadController.stopDownload(pushData2);
                    StatsService service = manager.statsService;
                    if (service != null)
                        service.addStatItem(pushData2.id, 8);
                }
                if (manager.context != null && manager.context instanceof Activity) {
                    ((Activity) manager.context).finish();
                }
                if (pushData2 != null && pushData2.type == 5 && !manager.pendingFlag)
                    android.os.Process.killProcess(android.os.Process.myPid());
                manager.pendingItem = null;
                manager.pendingFlag = true;
                break;
            case 1:
                dialog.dismiss();
                PushData pushData = manager.pendingItem;
                if (pushData != null) {
                    StatsService service = manager.statsService;
                    if(service != null) {
                        PushPkgUnit dataUnit = service.getPkgUnit(pushData.belongPackage);
                        if(dataUnit == null) {
                            Log.e("MSG", "pkg unit is null");
                        }
                        else if (dataUnit.isApkReady(pushData)) {
                            manager.installApk(pushData);
                        } else {
                            manager.showDownloadProgress(pushData, manager.pendingFlag);
                        }
                    }
                }
                break;
            default:
                dialog.dismiss();
                manager.downloadController.stopDownload(manager.pendingItem);
                if (manager.pendingItem != null && manager.pendingItem.type == 5 && !manager.pendingFlag) {
                    if (manager.context != null && manager.context instanceof Activity) {
                        ((Activity) manager.context).finish();
                    }
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
                manager.pendingItem = null;
                manager.pendingFlag = true;
                break;
        }
    }
}
