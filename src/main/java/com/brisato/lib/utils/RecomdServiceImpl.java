/*
 * Implements several service interfaces over one PushServiceClient and a DownloadVerifier.
 * initialize starts BrisatoControllerService, creates the client, registers this object as its
 * result and controller-info listener and binds; once the service is ready the upload flag is set
 * and, depending on autoRecomdImg and autoCheckUpdate, a recommendation image or update dialog is
 * shown before the caller's ready listener runs. Update checks combine getLatestPushData with
 * queryFileState, download results with task id 3 go to the verifier and then to the caller's
 * listener, and pause and resume detach and reattach the result listener.
 */
package com.brisato.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.brisato.lib.ControllerInfo;
import com.brisato.lib.controller.GlobalLog;
import com.brisato.lib.controller.InfoActivity;

import java.io.File;
import java.util.List;

/**
 * Facade that forwards push, stats, update and download calls to a PushServiceClient; every call
 * is a no-op or returns null, 0, false or "" while pushClient is null, so all of them are
 * allowed before initialize() and after exit().
 */
public final class RecomdServiceImpl implements DownloadController, BrisatoRecomdService, StatsService, ControllerManager.ControllerListener, OnResultListener{
    public PushServiceClient pushClient;
    public DownloadVerifier updateManager;
    public Context context;
    public ServiceReadyListener serviceReadyListener;
    public ControllerManager.ControllerListener controllerListener;
    public OnResultListener downloadListener;
    public boolean autoCheckUpdate,autoRecomdImg;
    
    @Override
    public final void addStatItem(long pushId, int opType) {
    	if(pushClient != null){
    		pushClient.addStatItem(pushId, opType);
    	}
    }
    
    @Override
    public final int reportTask(PushData data, String packageName) {
        // Without a client the result is 0.
        return pushClient != null? pushClient.queryPushResult(data, packageName): 0;
    }
    
    @Override
    public final PushData getUpdateInfo(String packageName) {
        if(pushClient != null){
            // An update is returned only when its reported file state is positive; 0 or a negative
            // value yields null.
            PushData update = pushClient.getLatestPushData(packageName);
            if(update != null){
                final int state = reportTaskError(update,packageName);
                if(state > 0){
                    return update;
                }
            }
        }
        return null;
    }
    
    @Override
    public final void exit() {
    	// The verifier is released before the client unbinds; initialize can create and bind a new
    	// client later.
    	if(updateManager != null){
            updateManager.release();
            updateManager = null;
    	}
    	if(pushClient != null){
    		pushClient.unbindCmdService();
            pushClient = null;
    	}
    }
    
    @Override
    public final PushData getAvailablePushData(String packageName) {
        if(pushClient == null){return null;}
        List<PushData> data = pushClient.getPushDataList(packageName);
        if(data != null && data.size() > 0){
            // Only the first entry of the list is offered.
            return data.get(0);
        }
        return null;
    }
    
    @Override
    public final ControllerInfo getControllerInfo(String packageName) {
        // Needs a live binding as well as a client, unlike getPushData, which only needs a client.
        if(pushClient != null && isServiceEnable()){
            return pushClient.getControllerInfo(packageName);
        }
        return null;
    }
    
    @Override
    public final PushData getGameInstallMsg() {
        if(pushClient != null && isServiceEnable()){
            return pushClient.getGameInstallPushData();
        }
        return null;
    }
    
    @Override
    public final String getGid() {
        return pushClient == null ? "" : pushClient.getGid();
    }
    
    @Override
    public final PushPkgUnit getPkgUnit(String packageName) {
    	return pushClient != null ? pushClient.getPkgUnit(packageName): null;
    }
    
    @Override
    public final PushData getPushData(long id, String packageName) {
    	// The id is cast to int, so only its low 32 bits are used.
    	return pushClient != null? pushClient.getPushDataById((int)id, packageName): null;
    }
    
    @Override
    public final void handlePushData(int id, boolean isDisplay) {
        handlePushData(id, isDisplay, null);
    }
    
    @Override
    public final void handlePushData(int id, boolean isDisplay, String targetPkg) {
        // A displayed push is broadcast as a notification intent and counted with stat type 1; an
        // undisplayed one is deleted from the client and counted as type 2. An id that matches no
        // push does neither.
        if(pushClient != null){
            PushData push = pushClient.getPushDataById(id, targetPkg);
            if(push != null && isDisplay){
                Intent intent = new Intent("com.brisato.push.notification");
                intent.putExtra("data", push.getBundle());
                intent.putExtra("package", context.getPackageName());
                context.sendBroadcast(intent);
                addStatItem(push.id, 1);
            }else if(push != null){
                if(pushClient != null){
                    pushClient.deletePushData(id, true, targetPkg);
                }
                addStatItem(push.id, 2);
            }
        }
    }
    
    @Override
    public final void initialize() {
        // context must be set before this call; it is used here without a check.
        context.startService(new Intent(context, BrisatoControllerService.class));
        pushClient = new PushServiceClient(context, null);
        pushClient.setResultListener(this);
        pushClient.setControllerInfoListener(this);
        // Runs from the client's connection callback; the caller's ready listener is notified even
        // when the binding turns out unusable.
        ServiceReadyListener listener = new ServiceReadyListener(){
            @Override
            public void onServiceReady() {
                if(pushClient != null && pushClient.isServiceEnable()){
                    pushClient.setUploadFlag(BrisatoConfig.shouldUpload(context, BrisatoConfig.isDebugBuild(context)));
                   if(autoRecomdImg){
                       showRecomdImg();
                   }
                   // autoCheckUpdate and autoRecomdImg take effect only if set before the service
                   // connects.
                   PushData update = autoCheckUpdate ? getUpdateInfo(null) : null;
                   if(update != null && updateManager != null){
                       updateManager.showUpdateDialog(update);
                   }
                }
                if(serviceReadyListener != null){serviceReadyListener.onServiceReady();}
            }
        };
        pushClient.setServiceReadyListener(listener);
        pushClient.bindCmdService();
    }
    
    @Override
    public final void initialize(boolean displayRecomd) {
    	// Set before binding so the ready callback sees the value.
    	autoRecomdImg = displayRecomd;
    	initialize();
    }
    
    
    @Override
    public final void installUpdate() {
        // Re-queries the update instead of reusing an earlier one, so it stops here once the file
        // state is no longer positive.
        PushData data = getUpdateInfo(null);
        if(data == null){
            Log.e("BrisatoPush", "WHY PUSH DATA IS NULL? PLEASE CHECK UPDATE AGAIN!");
            return;
        }
        if(updateManager == null){
            Log.e("BrisatoPush","BRISATO PUSH INTERNAL EXCEPTION: UPDATE MANAGER IS NULL!");
            return;
        }
        updateManager.installApk(data);
    }
    
    @Override
    public final boolean isExistRecomdImg() {
       return context == null ? false : getAvailablePushData(context.getPackageName()) != null;
    }
    
   @Override
   public final boolean isExistUpdate() {
   	if(pushClient == null){return false;}
   	PushData update = pushClient.getLatestPushData(null);
   	// Same test as getUpdateInfo with no package, in boolean form.
   	return update != null && (reportTaskError(update,null) > 0);
   }

   @Override
   public final boolean isExistUpdateForce() {
   	if(pushClient == null){return false;}
   	PushData update = pushClient.getLatestPushData(null);
   	// Additionally requires push type 5.
   	return update != null  && (reportTaskError(update,null) > 0) && update.type == 5;
   }

 @Override
 public final boolean isServiceEnable() {
     if(pushClient == null){return false;}
     return pushClient.isServiceEnable();
 }

 @Override
 public final void onControllerLoaded() {
 	if(controllerListener != null){controllerListener.onControllerLoaded();}
 }
 
 @Override
 public final void onResult(int taskId, int state, String packageName, DownloadFileTask task) {
 	// Only task id 3 is handled; the verifier sees it before the caller's listener, and other ids
 	// are ignored.
 	if(taskId == 3 && updateManager != null){
         GlobalLog.e("imple rev download processed: \n" + task);
         updateManager.handleDownloadStatus(task);
     }
 	if(taskId == 3 && downloadListener != null){
 		downloadListener.onResult(taskId, state, packageName, task);
 	}
 }
 
 @Override
 public final void pause() {
     if(pushClient != null){
     	// While paused, download results are not forwarded until resume reattaches this listener.
     	pushClient.setResultListener(null);
     }
 }
 
 @Override
 public final void removeCheckUnit(String packageName) {
 	if(pushClient != null){
 		pushClient.clearPkgData(packageName);
     }
 }
 
 @Override
 public final int reportTaskError(PushData data, String packageName) {
 	// Its value decides whether an update counts: getUpdateInfo and both isExistUpdate methods
 	// accept only positive results.
 	return pushClient != null ? pushClient.queryFileState(data, packageName) : 0;
 }
 
 @Override
 public final void resume() {
     if(pushClient != null){
     	pushClient.setResultListener(this);
     }
     // On resume, a leftover package file of a pending update is deleted.
     if(updateManager != null && updateManager.installingItem != null){
         File pack = new File(updateManager.installingItem.filePath);
         if(pack.exists()){
             pack.delete();
         }
     }
 }
 
 @Override
 public final void setAutoCheckUpdate(boolean autoCheckUpdate) {
 	this.autoCheckUpdate = autoCheckUpdate;
 }
 
 @Override
 public final void setAutoRecomdImg(boolean autoRecomdImg) {
 	this.autoRecomdImg = autoRecomdImg;
 }
 
 @Override
 public final void setChannelCode(String code) {
     if(pushClient != null){
     	pushClient.setConfigValue("channel", code);
     }
 }
 
 @Override
 public final void setControllerInfoListener(ControllerManager.ControllerListener listener) {
     this.controllerListener = listener;
 }
 
 @Override
 public final void setDownalodProcessListener(OnResultListener listener) {
 	downloadListener = listener;
 }
 
 @Override
 public final void setIconResource(int iconResId) {
     // Only positive ids are passed on, as a decimal string under "icon", and only after the
     // drawable lookup succeeds; a failed lookup is caught and logged.
     if(iconResId > 0){
         try {
             if(context.getResources().getDrawable(iconResId) != null && context != null){
                 if(pushClient != null){
                 	pushClient.setConfigValue("icon", ""+iconResId);
                 }
             }
         } catch (Exception e) {
             e.printStackTrace();
         }
     }else{
         Log.e("Brisato Push", "res id < 0 ?");
     }
 }
 
 @Override
 public final void setServiceReadyListener(ServiceReadyListener listener) {
 	this.serviceReadyListener = listener;
 }
 
 @Override
 public final void setUploadFlag(long id, boolean isUploaded) {
     if(pushClient != null && context != null){
         // Deletes the push entry with this id, narrowed to int, for the app's own package,
         // passing false as deletePushData's flag.
         pushClient.deletePushData((int)id, false, context.getPackageName());
     }
 }
 
 @Override
 public final void setVersionId(int classId) {
     if(pushClient != null){
     	// Stored as a decimal string under "class", e.g. 12 becomes "12".
     	pushClient.setConfigValue("class", "" + classId);
     }
 }

 @Override
 public final void showRecomdImg() {
     if(context == null){return;}

     // Only the first available push for this app is considered. Nothing is shown without a pkg
     // unit, with a negative id or no image file name, or outside the launch activity.
     PushData push =	getAvailablePushData(context.getPackageName());
     if(push != null){
         PushPkgUnit unit = getPkgUnit(push.belongPackage);
         if(unit == null){
             Log.e("MSG", "pkg unit is null");
             return;
         }
         long id = push.id;
         String resPath = push.getImageFileName(unit);
         if(id < 0 || resPath == null){return;}
         if(!BrisatoConfig.isLaunchActivity(context)){return;}
         
         // Shown once per PushData object: hasDisplay is set and sendPushData is called before the
         // image file is checked, so a missing image still marks the push as displayed.
         if(!push.hasDisplay && context != null && context instanceof Activity){
             GlobalLog.v("START DISPLAY RECOMD IMG");
             push.hasDisplay = true;
             pushClient.sendPushData(push, null);
             Intent intent = new Intent(context, InfoActivity.class);
             intent.putExtra("view", 3);
             // The path is bigImgPath followed by bigImgId and ".png", e.g. "/x/img/" and id 7
             // give "/x/img/7.png".
             String imagePath =	new StringBuilder(String.valueOf(unit.bigImgPath))
             .append(push.bigImgId)
             .append(".png").toString();
             final File img = new File(imagePath);
             if(!img.exists()){
                 return;
             }
             intent.putExtra("push_path", img.getAbsolutePath());
             intent.putExtra("push_id", (int)push.id);
             intent.putExtra("source", 1);
             intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
             context.startActivity(intent);
         }
     }
 }

 @Override
 public final void showRecomdUI() {
     if(context == null){return;}
     Intent intent = new Intent(context, InfoActivity.class);
     intent.putExtra("view", 0);
     // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an Activity.
     intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
     context.startActivity(intent);
 }

 @Override
 public final void startCheckPushData(String packageName,String gid) {
     if(pushClient != null){
         pushClient.startCheckPushData(packageName,gid);
     }
 }

 @Override
 public final void startDownload(PushData data) {
 	if(pushClient == null || !pushClient.isServiceEnable()){
         Log.e("MSG", "Push service manager is invalid");
         return;
     }
 	// Downloads are made under the host app's package name.
 	pushClient.downloadPushFile(data, context.getPackageName());
 }

 @Override
 public final void startService() {
     // A null intent, meaning no matching service was resolved, starts nothing.
     Intent intent = BrisatoRecomd.getIntentServiceByName(context, "com.brisato.controller.service", context.getPackageName());
     if (intent != null && context != null){
     	context.startService(intent);
     }
 }

 @Override
 public final void stopDownload(PushData info) {
 	if(pushClient != null && pushClient.isServiceEnable()){
 	    pushClient.stopPushData(info, context.getPackageName());
     }
 }

 @Override
 public final void syncCheckComponent(List packages) {
 	// Component sync only happens for host packages whose name starts with "com.brisato".
 	if(pushClient != null && context != null && context.getPackageName().startsWith("com.brisato")){
 		pushClient.updateApkList(packages);
 	}
 }

 @Override
 public final void clearPkgStats(String pkgName) {
 	if(pushClient != null){
         pushClient.cancelCheckPushData(pkgName);
     }
 }
}
