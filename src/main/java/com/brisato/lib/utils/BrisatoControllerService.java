package com.brisato.lib.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.flurry.sdk.ControllerSyncThread;
import com.brisato.lib.AppInfo;
import com.brisato.lib.controller.ControllerUtil;
import com.brisato.lib.controller.GlobalLog;
import com.brisato.lib.controller.LocaleUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 控制器后台处理服务
 * 提供下载网络请求，拉取推送消息等后台任务
 */
public class BrisatoControllerService extends CmdService implements ControllerManager.ControllerListener
        ,DownloadController, StatsService, OnStatusListener, ServiceMarker, ResultListener {


    public final String logTag = "BrisatoControllerService";
    public final ControllerBinder controllerBinder;
    public final androidx.media.MultiTaskHandler serviceHandler = new androidx.media.MultiTaskHandler(this, 9);

    public NetworkManager downloadManager;
    public ControllerManager controller;
    public PkgUnitManager pkgUnitManager;
    public DownloadVerifier downloadVerifier;
    public NotificationManager notificationManager;

    public ArrayList pendingTasks;
    public ServerUrls serverUrls;
    public int notifyIconRes;

    public MsgStatistic statManager;

    public BrisatoControllerService() {
        this.lastControllerCheck = 0l;
        this.lastPushCheck = 0l;
        this.lastSyncTime = 0l;
        this.notifyIconRes = -1;
        this.controllerBinder = new ControllerBinder(this, this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        BrisatoConfig.getInstance().loadConfig(this); //必须要确保再创建对象后能够 优先加载一下啊, 这里非常重要的初始化步骤

        this.pendingTasks = new ArrayList();

        this.serverUrls = new ServerUrls();

        Handler handler = this.serviceHandler;
        this.downloadManager = NetworkManager.create(handler, this);

        this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        this.downloadManager.addResultListener(this);

        this.downloadManager.addTaskListener(this);

        this.downloadManager.addCallback(this);

        this.pkgUnitManager = new PkgUnitManager(this);
        this.pkgUnitManager.loadUnitList();

        this.downloadVerifier = new DownloadVerifier(this, this, this, true);

        this.pkgUnitManager.setUnitVersion(BrisatoConfig.getInstance().classVersion, getPackageName());

        this.pkgUnitManager.setUnitChannelCode(BrisatoConfig.getInstance().channelCode, getPackageName());

        this.pkgUnitManager.setUnitApkCode(AppInfo.getVersionCode(this), getPackageName());

        this.statManager = MsgStatistic.getInstance(this, handler, this.pkgUnitManager);

        int iconId = this.pkgUnitManager.getAppIconId(null);
        setNotifyIcon(iconId);

        if (handler != null) {
            handler.removeMessages(1024);
            handler.sendEmptyMessage(1024);
        }

        this.controller = ControllerManager.getInstance(this, handler);
        this.controller.setControllerListener(this);
        this.controller.setVersion(com.brisato.lib.controller.Controller.SDK_VERSION);
        this.controller.loadControllers(false);

        GlobalLog.v("CONTOSO SDK SERVICE IS STARTED");

        //尽可能及早的得到服务的图标信息
        try {
            resolveNotifyIcon();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //自动加载应用的驱动
        DriverLoader drvLoader = new DriverLoader(this);
        drvLoader.loadDrivers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        this.serviceHandler.removeMessages(1024);

        NetworkManager manager = this.downloadManager;
        if (manager != null) {
            manager.release();
            this.downloadManager = null;
        }

        DownloadVerifier verifier = this.downloadVerifier;
        if (verifier != null) {
            verifier.release();
        }

        PkgUnitManager pkgManager = this.pkgUnitManager;
        if (pkgManager != null) {
            pkgManager.release();
        }

        ControllerManager ctlManager = this.controller;
        if (ctlManager != null) {
            ctlManager.exit();
            this.controller = null;
        }

        MsgStatistic statManager = this.statManager;
        if (statManager != null) {
            statManager.exit();
            this.statManager = null;
        }

        if (this.pendingTasks != null) {
            Handler handler = this.serviceHandler;
            if (handler != null) {
                ArrayList list = new ArrayList();
                list.addAll(this.pendingTasks);
                for (Iterator it = list.iterator(); it.hasNext(); ) {
                    Runnable r = (Runnable) it.next();
                    if (r != null) {
                        handler.removeCallbacks(r);
                    }
                }

                this.pendingTasks.clear();
                this.pendingTasks = null;
            }
        }

        // 自身包名下重新启动这个服务
        if (TextUtils.equals(getPackageName(), "com.brisato") || TextUtils.equals(getPackageName(), "com.brisato.play")) {
            Intent serviceIntent = new Intent(this, BrisatoControllerService.class);
            startService(serviceIntent);
        }
    }

    //定时检查这里的时间
    public long lastControllerCheck;
    public long lastPushCheck;
    public long lastSyncTime;

    /**
     * 控制器定时检查
     */
    public final void scheduleTimedCheck() {
        Handler handler = this.serviceHandler;
        if (handler != null) {
            handler.removeMessages(1024);
            if (AppInfo.isInHourRange(7, 23) || BrisatoConfig.getInstance().DEBUG) {
                long now = System.currentTimeMillis();
                long forceTime;
                if (this.pkgUnitManager.getAllUnits().size() == 1) {
                    forceTime = 10 * 1000l; //只有一个包单元时改为10秒
                } else {
                    forceTime = BrisatoConfig.getInstance().forceCheckTime;
                }
                if (now - this.lastControllerCheck > forceTime) {
                    Thread check = new ControllerSyncThread(this);
                    check.start();
                    this.lastControllerCheck = System.currentTimeMillis();
                }
                handler.sendEmptyMessageDelayed(1024, BrisatoConfig.getInstance().intervalTime);
            } else {
                GlobalLog.w("Current time is not in 7AM to 10PM, don't check push message");
                Log.v(logTag, "CONTROLLER INFO FAILED DUE TO TIME LIMIT");
                handler.sendEmptyMessageDelayed(1024, BrisatoConfig.getInstance().intervalTime);
            }
        }
    }

    /**
     * 强制设置PUSH状态检查, 针对某个游戏的检查
     * @param pkg
     */
    public final void scheduleControllerCheck(final String pkg) {
        Handler handler = this.serviceHandler;
        if (handler != null) {
            handler.removeMessages(1024);
            if (AppInfo.isInHourRange(7, 23) || BrisatoConfig.getInstance().DEBUG) {
                long now = System.currentTimeMillis();
                if (now - this.lastPushCheck > 10 * 1000l) {
                    PushPkgUnit unit = this.pkgUnitManager.getPkgUnit(pkg);
                    if (unit == null || this.statManager == null || this.downloadManager == null) {
                        return;
                    }
                    reportControllerInfo(unit, true);

                    this.lastPushCheck = System.currentTimeMillis();

                    GlobalLog.v("check all push data");
                    checkAllPushData(pkg);
                }
                handler.sendEmptyMessageDelayed(1024, BrisatoConfig.getInstance().intervalTime);
            } else {
                GlobalLog.w("Current time is not in 7AM to 10PM, don't check push message");
                Log.v(logTag, "CONTROLLER INFO FAILED DUE TO TIME LIMIT");
                handler.sendEmptyMessageDelayed(1024, BrisatoConfig.getInstance().intervalTime);
            }
        }
    }

    /**
     * 清理这个包名的统计
     * @param pkg
     */
    @Override
    public final void clearPkgStats(String pkg) {
        PkgUnitManager unitPkgManager = this.pkgUnitManager;
        if (unitPkgManager != null) {
            unitPkgManager.removeSelfPushData(pkg);
        }
    }

    /**
     * 检查包名下所有推送的数据
     * @param targetPkg
     */
    public final void checkAllPushData(final String targetPkg) {
        this.pkgUnitManager.cleanExpiredFiles(targetPkg);
        this.pkgUnitManager.loadUnit(targetPkg);

        List chkList = this.pkgUnitManager.getUnitPushData(targetPkg);

        GlobalLog.d("=========== start check pkg unit: " + targetPkg + " ============");
        GlobalLog.d("All PKG UNITS: " + this.pkgUnitManager.pkgUnits.size());
        GlobalLog.d("PKG UNIT SIZE: " + chkList.size());
        int count = 0;
        for (int i = 0; i < chkList.size(); i++) {
            PushData pushData = (PushData) chkList.get(i);
            GlobalLog.d("CHECK DATA: " + pushData);
            if (handlePushData(pushData, targetPkg)) {
                count++;
            }
            if (count >= 2) {
                break; //到第2次就退出
            }
        }
        GlobalLog.d("======================================================");
    }

    @Override
    public final void onControllerLoaded() {
        post(new CmdMessage(21));
    }

    @Override
    public int reportTask(PushData pushData, String pkg) {
        if (this.pkgUnitManager == null) {
            return 0;
        }

        return this.pkgUnitManager.shouldUpdatePushData(pushData, pkg);
    }

    @Override
    public int reportTaskError(PushData pushData, String pkg) {
        if (this.pkgUnitManager == null) {
            return -1;
        }

        return this.pkgUnitManager.checkPushDataStatus(pushData, pkg);
    }

    /**
     * 删除推送数据，忽略 force，始终不删除文件
     * @param pushId
     * @param force
     */
    @Override
    public final void setUploadFlag(long pushId, boolean force) {
        PkgUnitManager unitPkgManager = this.pkgUnitManager;
        if (unitPkgManager == null) {
            return;
        }

        unitPkgManager.removePushData(pushId, false);
    }

    /**
     * 设置notify通知的icon资源
     * @param res
     */
    public final void setNotifyIcon(int res) {
        try {
            if (res > 0 && getResources().getDrawable(res) != null) {
                this.notifyIconRes = res;
                PkgUnitManager unitManager = this.pkgUnitManager;
                if (unitManager != null) {
                    unitManager.setAppIconId(res, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加统计信息
     * @param pushId
     * @param opType
     */
    @Override
    public void addStatItem(long pushId, int opType) {
        if (this.statManager != null) {
            this.statManager.saveOpRecord(pushId, opType);
        }
    }

    @Override
    public PushPkgUnit getPkgUnit(String pkg) {
        PkgUnitManager unitPkgManager = this.pkgUnitManager;
        if (unitPkgManager == null) {
            return null;
        }

        return unitPkgManager.getPkgUnit(pkg);
    }

    /**
     * 当前包名是否为控制器自身的包名
     * @return
     */
    public final boolean isBrisatoPackage() {
        return TextUtils.equals(getPackageName(), "com.brisato") || TextUtils.equals(getPackageName(), "com.brisato.play");
    }

    /**
     * 请求指定包名的推送消息列表
     * @param pkg
     */
    public final void sendControllerInfo(String pkg) {
        PushPkgUnit pkgInfo = this.pkgUnitManager.getPkgUnit(pkg);
        if (pkgInfo == null) {
            return;
        }

        int type = 0;
        if (LocaleUtil.isPackageInstalled(getApplicationContext(), "com.brisato")) {
            type = 1;
        } else if (LocaleUtil.isPackageInstalled(getApplicationContext(), "com.brisato.play")) {
            type = 2;
        }

        if (this.statManager != null) {
            if (isBrisatoPackage()) {
                this.downloadManager.requestMessage(String.valueOf(pkgInfo.getGid()), pkgInfo.getServerTime(), null, BrisatoConfig.getInstance().classVersion, BrisatoConfig.getInstance().channelCode, pkgInfo.pkgName, pkgInfo.getApkCode(), type);
            } else {
                this.downloadManager.requestMessage(String.valueOf(this.statManager.getDeviceId()), pkgInfo.getServerTime(), null, pkgInfo.getVersionId(), pkgInfo.getChannelCode(), pkgInfo.pkgName, pkgInfo.getApkCode(), type);
            }
        }
    }

    /**
     * 报告手机一些控制器相关信息配合App更新检查
     * @param pkgInfo
     * @param onlyBinder
     */
    public final void reportControllerInfo(PushPkgUnit pkgInfo, boolean onlyBinder) {
        if (this.statManager == null) {
            return;
        }

        boolean isBrisato = isBrisatoPackage();

        String gid = pkgInfo.getGid();
        if (gid == null || gid.length() == 0 || gid.equals("-1") || gid.equals("null")) {
            this.statManager.onPkgUnitReady(pkgInfo); //再强制初始化一次
            gid = this.statManager.getDeviceId();
        }

        String ownPkg = getPackageName();
        String gamePkg = pkgInfo.pkgName;
        if (TextUtils.equals(gamePkg, ownPkg)) { //这个信息属于控制器自身，进行特殊的处理
            gid = this.statManager.getDeviceId();
            this.statManager.requestGidIfDue();
        }

        int versionCode = AppInfo.getVersionCode(this, gamePkg);

        int type = 0;
        if (LocaleUtil.isPackageInstalled(getApplicationContext(), "com.brisato")) {
            type = 1;
        } else if (LocaleUtil.isPackageInstalled(getApplicationContext(), "com.brisato.play")) {
            type = 2;
        }

        if (isBrisato) {
            this.downloadManager.requestCheckMsg(String.valueOf(gid), pkgInfo.isFirstDayExpired(), gamePkg, null, BrisatoConfig.getInstance().classVersion, BrisatoConfig.getInstance().channelCode, versionCode, onlyBinder, type);
            Log.v(this.logTag, "check controller information[N]: " + gid + "|" + pkgInfo.isFirstDayExpired() + "|" + gamePkg + "|" + BrisatoConfig.getInstance().classVersion + "|" + BrisatoConfig.getInstance().channelCode + "|" + versionCode + "|" + onlyBinder + "|" + type);
        } else {
            this.downloadManager.requestCheckMsg(String.valueOf(gid), pkgInfo.isFirstDayExpired(), gamePkg, null, pkgInfo.getVersionId(), pkgInfo.getChannelCode(), versionCode, onlyBinder, type);
            Log.v(this.logTag, "check controller information2[C]: " + gid + "|" + pkgInfo.isFirstDayExpired() + "|" + gamePkg + "|" + pkgInfo.getVersionId() + "|" + pkgInfo.getChannelCode() + "|" + versionCode + "|" + onlyBinder + "|" + type);
        }
    }

    /**
     * 外部对象调用开始下载的函数
     */
    @Override
    public void startDownload(PushData pushData) {
        downloadPushApk(pushData);
    }

    /**
     * 保存一般的APK下载
     * @param pushInfo
     */
    public final void downloadPushApk(final PushData pushInfo) {
        NetworkManager dtm = this.downloadManager;
        if (dtm == null || this.downloadVerifier == null) {
            Log.e(this.logTag, "manager is null");
            return;
        }

        if (pushInfo == null) {
            Log.e(this.logTag, "Push data is null");
            return;
        }

        PushPkgUnit unit = this.pkgUnitManager.getPkgUnit(pushInfo.belongPackage);
        if (unit == null) {
            Log.e(this.logTag, "start unit is null");
            return;
        }

        unit.initPaths(getApplicationContext());

        if (!this.downloadManager.isTaskRunning(pushInfo.getCacheKey())) {
            GlobalLog.e("NO DOWNLOADING TASK, STOP IT PENDING AND ADD TO DOWNLOAD LIST");
        } else {
            GlobalLog.e("EXIST DOWNLOADING TASK, SKIP");
            return;
        }

        //=============================================================== 防止重复下载

        {
            File apkFile = new File(unit.filesPath + pushInfo.id + ".apk");
            if (!apkFile.exists()) {
                this.downloadManager.cancelTaskFor(pushInfo);
                MultiDownloadTask mdTask = new MultiDownloadTask(pushInfo.url, unit.filesPath, pushInfo.id + ".apk", pushInfo.md5File);
                mdTask.attach = new PushData(pushInfo);
                mdTask.token = pushInfo.getCacheKey();
                mdTask.addParam("belongpkg", getPackageName());
                this.downloadManager.submitDownload(mdTask);
                return;
            }
        }

        //=============================文件存在的情况需要去尝试安装
        this.downloadVerifier.installApk(pushInfo);
    }

    /**
     * 检查推送数据，准备目录并提交图片和安装包的下载
     * @param pushData
     * @param sourcePkg
     */
    public final boolean handlePushData(final PushData pushData, String sourcePkg) {
        if (pushData == null) {
            return false;
        }

        GlobalLog.v("CHECK PUSH DATA: " + pushData + " FOR PKG: " + sourcePkg);

        if (pushData.expireTime > 0 && System.currentTimeMillis() > pushData.expireTime) {
            //删除过期的消息
            GlobalLog.v("DELETE EXPIRE PUSH DATA: " + pushData);
            this.pkgUnitManager.removePushData(pushData.id, true);
            return false;
        }

        if (sourcePkg != null) {
            PushPkgUnit unit = this.pkgUnitManager.getPkgUnit(sourcePkg);
            if (unit != null) {
                unit.initPaths(this);
                //保存各种目录信息
                File folder = new File(unit.imgPath);
                if (folder.exists() || folder.mkdirs()) {
                    folder = new File(unit.filesPath);
                    if (folder.exists() || folder.mkdirs()) {
                        unit = this.pkgUnitManager.getPkgUnit(sourcePkg);
                        if (unit == null) {
                            return false;
                        }

                        unit.initPaths(getApplicationContext());

                        // 小图片同步
                        {
                            long imgId = pushData.imgId;
                            if (imgId > 0) {
                                File imgFile = new File(unit.imgPath + imgId + ".png");
                                if (!imgFile.exists() || pushData.isResUpdate) {
                                    GlobalLog.v("img download: " + imgFile.exists() + " " + pushData.isResUpdate);
                                    DownloadFileTask imgTask = new DownloadFileTask(2, this.serverUrls.buildUrl(2) + "?imgid=" + imgId, unit.imgPath, imgId + ".png", 0l, pushData.md5Img);
                                    imgTask.attach = pushData;
                                    imgTask.token = pushData.getImageKey(false); //小图
                                    imgTask.addParam("belongpkg", sourcePkg);
                                    this.downloadManager.addTask(imgTask, false);
                                }
                            }
                        }

                        // 大图片同步
                        {
                            long imgid = pushData.bigImgId;
                            if (imgid > 0) {
                                File file = new File(unit.bigImgPath + imgid + ".png");
                                if (!file.exists() || pushData.isResUpdate) {
                                    GlobalLog.v("big img download: " + file.exists() + " " + pushData.isResUpdate);
                                    DownloadFileTask imgTask = new DownloadFileTask(4, this.serverUrls.buildUrl(4) + "?imgid=" + imgid, unit.bigImgPath, imgid + ".png", 0l, pushData.md5ImgBig);
                                    imgTask.attach = pushData; //关联数据
                                    imgTask.token = pushData.getImageKey(true); //大图
                                    imgTask.addParam("belongpkg", sourcePkg);
                                    this.downloadManager.addTask(imgTask, false);
                                }
                            }
                        }

                        // APK的文件预下载，只在高速网络下进行
                        int type = pushData.type;
                        if (type == 3 || type == 6 || type == 5 || type == 4) {
                            if (DownloadTaskManager.isHighSpeedNetwork(this)) {
                                if (type == 5 || type == 4) {
                                    if (this.pkgUnitManager != null) {
                                        if (this.pkgUnitManager.checkPushDataStatus(pushData, sourcePkg) < 0) {
                                            this.pkgUnitManager.removePushData(pushData.id, true);
                                            return false;
                                        }
                                    }
                                }

                                PushPkgUnit startUnit = this.pkgUnitManager.getPkgUnit(sourcePkg);
                                if (startUnit == null) {
                                    Log.e(this.logTag, "start unit is null");
                                } else {
                                    startUnit.initPaths(getApplicationContext());
                                    {
                                        File apkFile = new File(startUnit.filesPath + pushData.id + ".apk");
                                        if (!apkFile.exists()) {
                                            MultiDownloadTask mdTask = new MultiDownloadTask(pushData.url, startUnit.filesPath, pushData.id + ".apk", pushData.md5File);
                                            mdTask.attach = new PushData(pushData);
                                            mdTask.token = pushData.getCacheKey();
                                            mdTask.addParam("belongpkg", sourcePkg);
                                            this.downloadManager.submitDownload(mdTask);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        Log.e(this.logTag, "CANNOT CRAEATE FOLDER: " + unit.filesPath);
                    }
                } else {
                    Log.e(this.logTag, "CANNOT CRAEATE FOLDER: " + unit.imgPath);
                }
            }
        }

        // 在这里处理各种类型推送
        return dispatchPushByType(pushData, sourcePkg);
    }

    @Override
    public void stopDownload(PushData pushData) {
        this.downloadManager.cancelTaskFor(pushData);
    }

    /**
     * 分发活动，根据类型
     * @param pushData
     * @param sourcePkg
     */
    public final boolean dispatchPushByType(final PushData pushData, final String sourcePkg) {
        final PushPkgUnit unit = this.pkgUnitManager.getPkgUnit(sourcePkg);

        if (unit == null) {
            return false;
        }

         switch (pushData.type) {
             case 1:
                 if (unit.imageExists(pushData)) {
                     return showPushNotification(pushData, sourcePkg);
                 }
                 break;

             case 2:
                 if (unit.imageExists(pushData)) {
                     return showPushNotification(pushData, sourcePkg);
                 } else {
                     boolean downloading = this.downloadManager.containsToken("download:" + pushData.id);
                     GlobalLog.e("check img: " + unit.imageExists(pushData) + " is download: " + downloading);
                 }
                 break;

             case 3:
                 //判断文件是否存在，如果存在则去通知
                 if (unit.imageExists(pushData) && unit.isApkReady(pushData)) {
                     return showPushNotification(pushData, sourcePkg);
                 }
                 break;

             case 4:
                 if (unit.imageExists(pushData)) {
                     return showPushNotification(pushData, sourcePkg);
                 }
                 break;

             case 5:
                 if (unit.imageExists(pushData)) {
                     return showPushNotification(pushData, sourcePkg);
                 }
                 break;

             case 6:
                 unit.cleanOldPushData();
                 break;

             default:
                 break;
         }

         return false;
    }

    /**
     * 根据不同的类型生产不同的notify通知，并显示出来
     * @param pushData
     * @param targetPkg
     */
    public final boolean showPushNotification(final PushData pushData, final String targetPkg) {
        GlobalLog.v("Prepare generate notification: " + pushData);
        String lastPkg = targetPkg;
        if (targetPkg == null) {
            lastPkg = getPackageName();
        }

        PushPkgUnit unit = this.pkgUnitManager.getPkgUnit(lastPkg);
        if (unit == null) {
            return false;
        }

        if (this.pkgUnitManager.checkPushDataStatus(pushData, lastPkg) < 0) {
            return false;
        }
        if (this.pkgUnitManager.shouldUpdatePushData(pushData, lastPkg) < 0) {
            return false;
        }

        //==================================================================== 带大图片的推送不生成通知
        if (pushData.bigImgId > 0) {
            GlobalLog.v("NOT GEN NOTIFICATION DUE TO BIG IMG FROM PKG: " + lastPkg);
            return false;
        }

        if (AppInfo.getSdkVersion() < 11) {
            return false;
        }

        if (this.notifyIconRes < 0) {
            try {
                resolveNotifyIcon();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        final Notification.Builder builder = new Notification.Builder(this).setContentTitle(pushData.title).setContentText(pushData.content);
            builder.setAutoCancel(true); //设置自动清除

            if (this.notifyIconRes > 0) {
                builder.setSmallIcon(this.notifyIconRes);
            }

            if (pushData.imgId > 0) {
                File file = new File(unit.imgPath + pushData.imgId + ".png");
                if (file.exists()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                    options.inSampleSize = 0;
                    options.inJustDecodeBounds = false;
                    bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    if (bitmap == null) {
                        file.delete();
                    } else {
                        builder.setLargeIcon(bitmap);
                    }
                }
            }

            Intent action;
            PendingIntent pAction = null;
            int requestCode = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);

            if (pushData.type == 1) {
                if (pushData.url != null && pushData.url.length() > 5) { //打开网页
                    Uri uri = Uri.parse(pushData.url);
                    action = new Intent(Intent.ACTION_VIEW, uri);
                    action.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    action.putExtra("package", lastPkg);
                    pAction = PendingIntent.getActivity(this, requestCode, action, PendingIntent.FLAG_IMMUTABLE);
                    addStatItem(pushData.id, 3);
                } else {
                    action = null;
                    if (pushData.fullContent != null && pushData.fullContent.length() > 3) { //gameId-customId
                        String str = pushData.fullContent.toLowerCase();
                        if (str.startsWith("brisato=")) {
                            int index = str.indexOf("\r");
                            if (index > 0) {
                                str = str.substring(0, index);
                            }
                            str = str.replace("\r", "");
                            str = str.replace("\n", "");

                            int op = -1;
                            long gameId = -1, customId = -1;
                            String params[] = str.split("#");
                            for (int j = 0, len = params.length; j < len; j++) {
                                String paraArray[] = params[j].split("=");
                                if (paraArray.length > 1) {
                                    String pa = paraArray[0];
                                    String pb = paraArray[1];

                                    if (pa.trim().equals("brisato")) {
                                        try {
                                            op = Integer.parseInt(pb);
                                        } catch (Exception e) {
                                        }
                                    } else if (pa.trim().equals("gameid")) {
                                        try {
                                            gameId = Long.parseLong(pb);
                                        } catch (Exception e) {
                                        }
                                    } else if (pa.trim().equals("customid")) {
                                        try {
                                            customId = Long.parseLong(pb);
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            }

                            action = ControllerUtil.createActionIntent(this, "com.brisato.ui.main");
                            if (action != null) {
                                action.putExtra("op", op);
                                action.putExtra("gameId", gameId);
                                action.putExtra("customId", customId);
                                if (AppInfo.getSdkVersion() >= 11) {
                                    action.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                } else {
                                    action.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                }
                            }

                            if (action != null) {
                                pAction = PendingIntent.getActivity(this, requestCode, action, PendingIntent.FLAG_IMMUTABLE);
                            }
                        }
                    }

                    if (action == null) {
                        if (lastPkg != null && TextUtils.equals(lastPkg, getPackageName())) {
                            action = ControllerUtil.createActionIntent(this, "com.brisato.ui.main");
                        }

                        if (action != null) {
                            pAction = PendingIntent.getActivity(this, requestCode, action, PendingIntent.FLAG_IMMUTABLE);
                        }
                    }

                    if (action == null) { //都不对，还是从应用启动吧
                        try {
                            String packageName = getPackageManager().getPackageInfo(lastPkg, 0).applicationInfo.packageName;
                            action = getPackageManager().getLaunchIntentForPackage(packageName);
                            if (action != null) {
                                action.getComponent().getClassName();
                                action.putExtra("package", lastPkg);
                                action.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                pAction = PendingIntent.getActivity(this, requestCode, action, PendingIntent.FLAG_IMMUTABLE);
                                addStatItem(pushData.id, 5);
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                        }
                    }
                }
            } else {
                action = new Intent("com.brisato.push.notification");
                action.putExtra("data", pushData.getBundle());
                action.putExtra("game_package", lastPkg);
                action.putExtra("package", getPackageName());
                GlobalLog.i("SEND MSG ACTION: " + lastPkg);
                pAction = PendingIntent.getBroadcast(this, requestCode, action , PendingIntent.FLAG_IMMUTABLE);
            }

            if (pushData.type != 5 && pushData.type != 4) { //对自我更新不做设置删除
               this.pkgUnitManager.removePushData(pushData.id, false);
               if (null != statManager) {
                   statManager.saveOpRecord(pushData.id, 0);
               }
            }

            if (pAction == null) {
                this.pkgUnitManager.removePushData(pushData.id, true); //推送消息不处理了
                return false;
            }

            builder.setContentIntent(pAction);

            this.notificationManager.cancel((int) (pushData.id + 1024));
            if (AppInfo.getSdkVersion() < 16) {
                 this.notificationManager.notify((int) (pushData.id + 1024), builder.getNotification());
            } else {
                 this.notificationManager.notify((int) (pushData.id + 1024), builder.build());
            }

            return true;
    }

    // 查找通知图标资源id
    public final void resolveNotifyIcon() {
        //自身包名优先检查msg_icon这个名称是否存在，如果存在则使用
        if (isBrisatoPackage()) {
            int res = getResources().getIdentifier("msg_icon", "drawable", this.getPackageName());
            if (res > 0) {
                this.notifyIconRes = res;
                return;
            }
        }

        if (getResources().getDrawable(getApplicationInfo().icon) != null) {
            this.notifyIconRes = this.getApplicationInfo().icon;
            return;
        }

        if (getResources().getDrawable(getApplicationInfo().logo) != null) {
            this.notifyIconRes = this.getApplicationInfo().logo;
            return;
        }

        String[] iconIds = {"msg_icon", "icon", "logo", "ic_launcher"};
        for(int i = 0; i < iconIds.length; i++) {
            String iconId = iconIds[i];
            int res = getResources().getIdentifier(iconId, "drawable", this.getPackageName());
            if(res > 0) {
                this.notifyIconRes = res;
                break;
            }
        }

        //都找不到时使用默认的星星图标
        if (this.notifyIconRes <= 0) {
            this.notifyIconRes = android.R.drawable.btn_star_big_on;
        }
    }

    /**
     * 命令处理程序，在这里强制本地执行各种命令
     * @param msg
     */
    @Override
    public final void onCommand(CmdMessage msg) {
        super.onCommand(msg);

        String pkg = msg.getString("pkg");

        switch (msg.getCmd()) {
            //命令推送的下载
            case 3: {
                long dataid = msg.getLong("dataid");
                if (dataid == -255) {
                    NetworkManager downloadManager = this.downloadManager;
                    if (downloadManager != null) {
                        String token = msg.getString("md5");
                        if (token != null) {
                            Handler handler = this.serviceHandler;
                            if (handler != null) {
                                RetryTask retryTask = new RetryTask(this, token);
                                handler.postDelayed(retryTask, 20 * 1000l);
                            }
                        }
                    }
                } else { //开始重新下载任务
                    PushData pushData = this.pkgUnitManager.findPushDataById(dataid);
                    downloadPushApk(pushData);
                }
                break;
            }

            case 4: { //主动停止下载任务
                long dataid = msg.getLong("dataid");
                PushData pushData = this.pkgUnitManager.findPushDataById(dataid);
                stopDownload(pushData);
                MsgStatistic statManager = this.statManager;
                if (statManager != null && pushData != null) {
                    statManager.saveOpRecord(pushData.getId(), 8);
                }
                break;
            }

            case 5: { //控制器设置信息
                String key = msg.getString("key");
                String value = msg.getString("value");
                if (key != null && value != null && this.pkgUnitManager != null) {
                    try {
                        if (key.equals("channel")) {
                            this.pkgUnitManager.setUnitChannelCode(value, pkg);
                        } else if (key.equals("icon")) {
                            setNotifyIcon(Integer.parseInt(value));
                        } else if (key.equals("class")) {
                            int classVer = Integer.parseInt(value);
                            this.pkgUnitManager.setUnitVersion(classVer, pkg);
                        } else if (key.equals("upload") && this.statManager != null) {
                            this.statManager.sendSavedOps();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }

            //检测包名Push数据
            case 12: {
                if (this.statManager == null) {
                    return;
                }

                {
                    String logpkg = "PREPARE CHECK UNIT: " + pkg;
                    Log.v(this.logTag, logpkg);
                }

                String gid = msg.getString("gid");
                if (gid == null || gid.length() == 0) {
                    gid = "-1";
                }

                if (pkg != null) {
                    this.pkgUnitManager.addOrUpdateUnit(pkg, gid);
                    scheduleControllerCheck(pkg);
                }

                ControllerManager controllerManager = this.controller;
                if (controllerManager != null) {
                    controllerManager.loadControllers(false);
                }
                break;
            }

            //添加统计数据支持
            case 13: {
                long pushId = msg.getLong("pid");
                int opType = msg.getInt("op");
                if (this.statManager != null) {
                    this.statManager.saveOpRecord(pushId, opType);
                }
                break;
            }

            //删除推送数据，可选同时删除文件
            case 7: {
                int pushId = msg.getInt("dataid");
                boolean clearfile = false;
                if (msg.data != null) {
                    clearfile = msg.data.getBoolean("isIncludeFile");
                }
                if (this.pkgUnitManager != null) {
                    this.pkgUnitManager.removePushData(pushId, clearfile);
                }
                break;
            }

            case 9: {
                PushData pushData = new PushData(msg.getDataBundle());
                this.pkgUnitManager.updatePushData(pushData, pkg);
                break;
            }

            case 11: {
                if (this.pkgUnitManager != null) {
                    this.pkgUnitManager.removeUnit(pkg);
                }
                break;
            }

            case 10: {
                Bundle bundle = msg.data;
                if (bundle == null) {
                    return;
                }
                ArrayList list = bundle.getParcelableArrayList("list");

                ArrayList<ApkEntry> entries = new ArrayList<ApkEntry>();
                for (int i = 0, len = list.size(); i < len; i++) {
                    ApkEntry entry = new ApkEntry((Bundle) list.get(i));
                    entries.add(entry);
                }

                if (this.pkgUnitManager != null) {
                    this.pkgUnitManager.refreshUnits(entries);
                }
                break;
            }

            case 15: {
                if (pkg != null) {
                    PkgUnitManager unitManager = this.pkgUnitManager;
                    if (unitManager != null) {
                        unitManager.removeSelfPushData(pkg);
                    }
                }
                break;
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        Handler handler = this.serviceHandler;
        if (handler != null) {
            handler.removeMessages(1024);
            handler.sendEmptyMessage(1024);
        }

        if ("com.brisato.controller.service".equals(intent.getAction())) {
            return this.controllerBinder;
        }
        return null;
    }

    // 网络任务状态回调
    @Override
    public final void onStatus(int kind, int status, final DownloadFileTask task) {
        if (kind == 3 || kind == 2) {
            if (task.attach != null && task.attach instanceof PushData) {
                PushData pushData = (PushData) task.attach;
                String pkgName = pushData.belongPackage;

                CmdMessage cmd = new CmdMessage(2);
                cmd.setData(task.getBundle());
                cmd.putString("pkg", pkgName);
                post(cmd);

                if (kind == 3 && this.downloadVerifier.handleDownloadStatus(task)) {
                    return;
                }

                if (status == 103) {
                    if (task.attach == null) {
                        return;
                    }
                    GlobalLog.v("DOWNLOAD FILE SUCCESS: " + task +
                    		"\n" + ((PushData) task.attach));
                    dispatchPushByType((PushData) task.attach, task.getParam("belongpkg"));
                    if (null != statManager) {
                        statManager.saveOpRecord(((PushData) task.attach).id, 7);
                    }
                } else if (status == -3) {
                    GlobalLog.e("DOWNLOAD FILE NO PASS VERIFY: " + task +
                    		"\n" + ((PushData) task.attach));

                    if (task.attach == null) {
                        return;
                    }

                    PushData storedData = this.pkgUnitManager.findPushDataById(((PushData) task.attach).id);
                    if (storedData != null && !storedData.pending) {
                        NetworkManager downloadManager = this.downloadManager;
                        if (downloadManager != null) {
                            Handler handler = this.serviceHandler;
                            if (handler != null) {
                                DownloadFileTask retry = new DownloadFileTask(task);

                                PushData tmpData = new PushData(storedData);
                                tmpData.pending = true;
                                retry.attach = tmpData;
                                Runnable runnable = new androidx.emoji2.text.DownloadRetryTask(5, downloadManager, retry);

                                handler.postDelayed(runnable, 5 * 1000l);
                            }

                            storedData.pending = true;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onResult(int type, final String token, int code, BaseTask task) {
        if (task == null) {
            return;
        }

        Handler handler = this.serviceHandler;
        if (type == 0) {
            if (code == 0) {
                Log.v(this.logTag, "check controller info[" + token + "]: " + task.getWebContent());
                long stampTime = 0;
                try {
                    stampTime = Long.parseLong(task.getWebContent()); //可能会抛出异常
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                if (stampTime <= 0) { //数据错误了吧
                    return;
                }

                String targetPkg = (String) task.attach;
                if (targetPkg == null) {
                    return;
                }

                PushPkgUnit pushUnit = this.pkgUnitManager.getPkgUnit(targetPkg);
                if (pushUnit == null) {
                    return;
                }

                String param = task.getParam("dayfirstreq");
                PrefStore prefStore = pushUnit.prefStore;
                if (param != null && task.getParam("dayfirstreq").equals("1"))
                    prefStore.putLong("last_first_day", System.currentTimeMillis());

                Log.v(this.logTag, "get controller info[" + token + "]:  current time: " + pushUnit.getServerTime() + " server time: " + stampTime);

            	if (stampTime > pushUnit.getServerTime()) {
                    if (this.downloadManager != null) {
                        sendControllerInfo(targetPkg);
                    }

                    pushUnit.prefStore.putLong("check_server_time", stampTime);
                }
            } else if (code == -1) { //出错, 一段时间后再检测
                Log.v(this.logTag, "check controller info[" + token + "]: failed");

                String targetPkg = (String) task.attach;
                if (targetPkg == null) {
                    return;
                }

                if (handler == null || this.pendingTasks == null) {
                    return;
                }

                RetryTask retryTask = new RetryTask(1);
                retryTask.service = this;
                retryTask.pkgName = targetPkg;

                this.pendingTasks.add(retryTask);
                handler.postDelayed(retryTask, 5 * 60 * 1000l);
            }
        } else if (type == 1) {
            if (code == 0) {
                String targetPkg = (String) task.attach;
                if (targetPkg == null) {
                    return;
                }

                Log.v(this.logTag, "get controller info[" + targetPkg + "] succ");

                String webContent = task.getWebContent();
                if (webContent == null || webContent.length() == 0) {
                    return;
                }

                PushPkgUnit pushUnit = this.pkgUnitManager.getPkgUnit(targetPkg);
                if (pushUnit == null) {
                    return;
                }

                try {
                    JSONObject object = new JSONObject(webContent);
                    int msgCount = object.optInt("msgCount"); // 消息数量
                    long newServerTime = pushUnit.prefStore.getLong("check_server_time");
                    pushUnit.saveServerTime(newServerTime); //保存服务器最后的检查时间

                    GlobalLog.d("SAVE SERVER TIME: " + newServerTime);
                    if (msgCount == 0) {
                        return;
                    }

                    JSONArray arrayList = object.getJSONArray("msgList");
                    if (arrayList == null || arrayList.length() == 0) {
                        return;
                    }

                    boolean previous = ControllerUtil.hasPreviousVersion(this);

                    for (int i = 0; i < arrayList.length(); i++) {
                        JSONObject msgItem = arrayList.getJSONObject(i);
                        String msg = msgItem.optString("content");
                        long msgId = msgItem.optLong("id", -1);
                        long imgId = msgItem.optLong("imgid", -1);
                        String title = msgItem.optString("title");
                        int msgType = msgItem.optInt("type", -1);
                        String msgUrl = msgItem.optString("url");
                        String msgPkg = msgItem.optString("packagename");
                        int minVer = msgItem.optInt("version");
                        int resUpdate = msgItem.optInt("resupdate", 0);
                        long bigimgid = msgItem.optLong("bigimgid", -1);
                        String msgcontent = msgItem.optString("fullcontent");
                        String imgid_md5 = msgItem.optString("md5imgid");
                        String bigimgid_md5 = msgItem.optString("md5bigimgid");
                        String filename_md5 = msgItem.optString("md5filename");
                        long expireTime = 0;
                        String timeString = msgItem.optString("expiretime");
                        if (timeString != null) {
                            try {
                                expireTime = Long.parseLong(timeString);
                                if (expireTime > 0 && System.currentTimeMillis() > expireTime) {
                                    continue;
                                }
                            } catch (Exception e) {
                            }
                        }

                        if (msgId < 0 || msgType < 0) {
                            continue;
                        }

                        if (msgPkg == null || msgPkg.length() < 3) { //默认推送给当前包名
                            msgPkg = targetPkg;
                        }

                        // 处理广告型推送和下载安装型推送
                        if (previous && !isBrisatoPackage()
                                && (TextUtils.equals(msgPkg, "com.brisato") || TextUtils.equals(msgPkg, "com.brisato.play"))
                                && (msgType == 3 || msgType == 2 || msgType == 5 || msgType == 6 || msgType == 4)
                                ) {
                            GlobalLog.e("DO NOT ACCEPT INSTALL CONTOSO MSG WHEN HAS A PREVIOUS VERSION FOR NON-CONTOSO");
                            continue; //不接受安装型推送
                        }

                        PushData pushData = this.pkgUnitManager.getPushData(msgId, targetPkg);
                        if (pushData == null) {
                            pushData = new PushData(msgId, msgType, imgId, bigimgid, title, msg, msgUrl, msgPkg, minVer, msgcontent, imgid_md5, bigimgid_md5, filename_md5, expireTime, targetPkg);
                            pushData.isResUpdate = (resUpdate == 1);
                            this.pkgUnitManager.addPushData(pushData, targetPkg);
                            GlobalLog.e("MSG SAVE PUSH DATA: " + pushData);
                        } else {
                            pushData.populate(msgType, imgId, bigimgid, title, msg, msgUrl, msgPkg, minVer, msgcontent, imgid_md5, bigimgid_md5, filename_md5, expireTime, targetPkg);
                            pushData.isResUpdate = (resUpdate == 1);
                            GlobalLog.e("MSG UPDATE PUSH DATA: " + pushData);
                            this.pkgUnitManager.updatePushData(pushData, targetPkg);
                        }

                        GlobalLog.e("MSG HANDLE PUSH DATA: " + pushData);
                        handlePushData(pushData, targetPkg);

                    }

                    pushUnit.saveServerTime(newServerTime); //保存服务器最后的检查时间
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (code == -1) {
                String targetPkg = (String) task.attach;
                if (targetPkg == null) {
                    return;
                }

                Log.v(this.logTag, "get controller info[" + targetPkg + "] failed");

                if (handler == null || this.pendingTasks == null) {
                    return;
                }

                RetryTask retryTask = new RetryTask(2);
                retryTask.service = this;
                retryTask.pkgName = targetPkg;

                this.pendingTasks.add(retryTask);
                handler.postDelayed(retryTask, 5 * 60 * 1000l);
            }
        }
    }
}
