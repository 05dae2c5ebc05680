package com.brisato.lib.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.brisato.lib.controller.LocaleUtil;
import com.brisato.lib.controller.BundleObject;
import com.brisato.lib.controller.GlobalLog;

import java.io.File;

public final class DownloadVerifier {
    public final Context context;
    public final DownloadController downloadController;
    public final StatsService statsService;
    public final boolean useOverlay;
    public UpdateReceiver packageReceiver, pushReceiver;
    public AlertDialog updateDialog, confirmDialog;
    public ProgressDialog progressDialog;
    public PushData pendingItem = null;
    public PushData installingItem = null;

    public boolean pendingFlag = true;

    public final void showDownloadProgress(PushData item, boolean doCheck) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            pendingItem = null;
        }
        if (updateDialog != null && updateDialog.isShowing())
            updateDialog.dismiss();
        if (confirmDialog != null && confirmDialog.isShowing())
            confirmDialog.dismiss();

        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setMessage(BundleObject.getString(context, 2));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setIndeterminate(false);
        dialog.setCancelable(true);

        UpdateKeyListener keyListener = new UpdateKeyListener();
        keyListener.owner = this;
        dialog.setOnKeyListener(keyListener);

        if (useOverlay) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        progressDialog = dialog;
        if (pendingItem == null) {
            pendingItem = item;
            pendingFlag = doCheck;
        }
        dialog.show();
        if (downloadController != null) {
            downloadController.startDownload(pendingItem);
        }
    }

    public final void showUpdateDialog(PushData item) {
        if (updateDialog != null && updateDialog.isShowing())
            updateDialog.dismiss();
        if (confirmDialog != null && confirmDialog.isShowing())
            confirmDialog.dismiss();
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String str = item.fullContent;
        if (str != null && str.length() > 5) {
            str = item.fullContent.replace("\n", "");
            str = str.replace(";", "\n");
            str = str.replace(":", "\n");
            if (LocaleUtil.getLanguageType(context) != 3)
                str = str.replace(" ", "");
        } else {
            str = item.content;
        }
        builder.setMessage(str);
        builder.setTitle(item.title);
        builder.setCancelable(false);
        pendingItem = item;
        pendingFlag = false;

        UpdateDialogClickListener okListener = new UpdateDialogClickListener(1);
        okListener.manager = this;
        UpdateDialogClickListener cancelListener = new UpdateDialogClickListener(2);
        cancelListener.manager = this;
        builder.setPositiveButton(BundleObject.getString(context, 8), okListener);
        builder.setNegativeButton(android.R.string.cancel, cancelListener);

        AlertDialog alertDialog = builder.create();
        updateDialog = alertDialog;
        if (useOverlay) {
            alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        updateDialog.show();
    }

    public final void release() {
        if (pushReceiver != null) {
            context.unregisterReceiver(pushReceiver);
            pushReceiver = null;
        }
        if (packageReceiver != null) {
            context.unregisterReceiver(packageReceiver);
            packageReceiver = null;
        }
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public final void installApk(PushData item) {
        if (item == null || statsService == null) {
            Log.e("UpdateManager", "WHY PUSH DATA IS NULL BEFORE INSTALLATION");
            return;
        } else if (context == null) {
            Log.e("UpdateManager", "WHY CONTEXT IS NULL?");
            return;
        }

        GlobalLog.v("PREPARE TO INSTALL APK: " + item.filePath);

        PushPkgUnit dataUnit = statsService.getPkgUnit(item.belongPackage);
        if(dataUnit == null) {
            Log.e("MSG", "pkg unit is null");
            return;
        }
        String filePath = item.filePath;
        if (filePath == null || filePath.length() < 3) {
            filePath = new File(dataUnit.filesPath + item.id + ".apk").getAbsolutePath();
            item.filePath = filePath;
        }
        File apkFile = new File(filePath);
        if (apkFile.exists() && PushPkgUnit.checkFileMd5(item, apkFile)) {
            GlobalLog.e("PREPARE INTSLL APK: " + apkFile.getAbsolutePath());
            DownloadFileTask.setFilePermissions(apkFile.getParentFile());
            DownloadFileTask.setFilePermissions(apkFile);
            installingItem = item;

            // Android 7 and later refuse a file URI that leaves the app: the installer gets a content URI
            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(context, context.getPackageName() + ".brisato.files", apkFile)
                    : Uri.fromFile(apkFile);
            Intent it = new Intent(Intent.ACTION_VIEW);
            it.setDataAndType(uri, "application/vnd.android.package-archive");
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(it);
            statsService.addStatItem(item.id, 9);
        } else {
            GlobalLog.e("APK FILE PATH INVALID: " + item.filePath);
            apkFile.delete();
            showDownloadProgress(item, false);
        }
    }

    public DownloadVerifier(Context context, DownloadController downloadController, StatsService statsService, boolean useOverlay) {
        this.context = context;
        this.downloadController = downloadController;
        this.statsService = statsService;
        this.useOverlay = useOverlay;
        if (useOverlay && pushReceiver == null) {
            pushReceiver = new UpdateReceiver(this, 1);
            context.registerReceiver(pushReceiver, new IntentFilter("com.brisato.push.notification"));
        }
        if (packageReceiver == null) {
            packageReceiver = new UpdateReceiver(this, 0);
            IntentFilter intentFilter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
            intentFilter.addDataScheme("package");
            intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
            context.registerReceiver(packageReceiver, intentFilter);
        }
    }

    public final boolean handleDownloadStatus(DownloadFileTask updateTask) {
        if (progressDialog != null && progressDialog.isShowing()) {
            if (pendingItem == null)
                return false;
            if (TextUtils.equals(pendingItem.getCacheKey(), updateTask.token) && updateTask.taskId == 3) {
                if (updateTask.state == 101) {
                    if (pendingItem.type == 5 || pendingItem.type == 4) {
                        progressDialog.setMessage(BundleObject.getString(context, 4));
                    } else {
                        progressDialog.setMessage(BundleObject.getString(context, 3));
                    }
                } else if (updateTask.state == 102) {
                    if (pendingItem.type == 5 || pendingItem.type == 4) {
                        progressDialog.setMessage(BundleObject.getString(context, 4));
                    } else {
                        progressDialog.setMessage(BundleObject.getString(context, 3));
                    }
                    progressDialog.setProgress(updateTask.percent);
                } else if (updateTask.state == 103) {
                    progressDialog.dismiss();
                    pendingItem.filePath = updateTask.filePath;
                    installApk(pendingItem);
                } else if (updateTask.state == -2
                        || updateTask.state == -3) {
                    progressDialog.dismiss();
                    pendingItem = null;
                    Toast.makeText(context, BundleObject.getString(context, 1), Toast.LENGTH_LONG).show();
                }
                return true;
            }
        }
        return false;
    }

}
