package com.brisato.lib.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.brisato.lib.controller.GlobalLog;

public final class UpdateReceiver extends BroadcastReceiver {
    public final int action;
    public final DownloadVerifier manager;

    public UpdateReceiver(DownloadVerifier manager, int action) {
        this.action = action;
        this.manager = manager;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        switch (action) {
            case 0: {
                if (manager.context == null || manager.statsService == null) {
                    return;
                }
                if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")
                        || intent.getAction().equals("android.intent.action.PACKAGE_REMOVED")) {
                    String packageName = intent.getDataString();
                    String[] array = packageName.split("\\:");
                    if(array.length > 0)
                        packageName = array[array.length - 1];

                    if (packageName != null && packageName.length() >= 3) {
                            StatsService service = manager.statsService;
                            if(service != null) {
                                service.clearPkgStats(packageName);
                            }
                    }
                }
                break;
            }
            default:
                if (intent.getAction().equals("com.brisato.push.notification")) {
                    Bundle bundle = intent.getBundleExtra("data");
                    String packageCallName = intent.getStringExtra("package");
                    String packageGameName = intent.getStringExtra("game_package");
                    GlobalLog.i("REQ START MSG: " + packageCallName + " REV PKG: " + manager.context.getPackageName());
                    if (packageCallName == null)
                        return;
                    if (!TextUtils.equals(packageCallName, manager.context.getPackageName())) {
                        Log.w("UpdateManager", "NOT SELF SERVICE MSG: " + packageCallName);
                        return;
                    } else if (bundle == null)
                        return;
                    PushData pushData = new PushData(bundle);
                    Log.e("UpdateManager", "start push data: " + pushData);

                    StatsService service = manager.statsService;

                    PushPkgUnit dataUnit = service.getPkgUnit(pushData.belongPackage);
                    if(dataUnit == null) {
                        Log.e("MSG", "pkg unit is null");
                        break;
                    }
                    else if (service.reportTaskError(pushData, packageGameName) < 0
                            || service.reportTask(pushData, packageGameName) < 0) {
                        break;
                    }

                    if (pushData.type == 1) {
                        if (pushData.url != null && pushData.url.length() > 5) {
                            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(pushData.url));
                            viewIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            viewIntent.putExtra("package", packageGameName);
                            manager.context.startActivity(viewIntent);
                            if(service != null) {
                                service.addStatItem(pushData.id, 3);
                            }
                        }
                        if(service == null)
                            break;
                    } else {
                        if(pushData.type != 5 && pushData.type != 4
                                && pushData.type != 3 && pushData.type != 2)
                            break;
                        else if (dataUnit.isApkReady(pushData)) {
                            GlobalLog.e("prepare install apk");
                            manager.installApk(pushData);
                        } else {
                            GlobalLog.e("prepare download apk");
                            manager.showDownloadProgress(pushData, true);
                        }
                        if (pushData.type == 5 || pushData.type == 4) {
                            break;
                        }
                    }

                    service.setUploadFlag(pushData.id, false);
                }
                break;
        }
    }
}
