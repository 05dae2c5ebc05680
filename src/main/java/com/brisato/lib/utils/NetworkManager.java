/*
 * Builds the library's server requests and file downloads as tasks, queues them through the
 * inherited DownloadTaskManager and reports their outcome on the handler's thread. scheduleNext
 * starts the head of pendingTasks on cachedExecutor, filling in its URL and common parameters and
 * registering this manager as its listener. notifyTaskState then takes finished tasks out of the
 * queues through canStart and starts the next one when the task asks for it. It also posts a
 * CmdDispatchTask: kind 5 sends downloads to status listeners, and kind 4 sends other tasks to
 * result listeners. release() stops everything and drops the handler, after which no results are
 * posted.
 */
package com.brisato.lib.utils;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.brisato.lib.AppInfo;
import com.brisato.lib.controller.FilePaths;
import com.brisato.lib.controller.GlobalLog;

import java.util.ArrayList;
import java.util.Iterator;

public final class NetworkManager extends DownloadTaskManager {
    /**
     * Shared by every instance and passed to the superclass; scheduleNext uses serverUrls to build
     * a task's URL from its task id when none is set.
     */
    public static final ServerUrls urls = new ServerUrls();
    public final Context appContext;


    public static NetworkManager create(Handler handler, Context context) {
        return new NetworkManager(handler, context);
    }

    public NetworkManager(Handler handler, Context context) {
        super(handler, urls);
        // Only the application context is kept, so the manager doesn't keep a shorter-lived caller
        // context alive.
        appContext = context.getApplicationContext();
    }

    public final void checkKeymap() {
        final Context context = this.appContext;
        // Without a network connection the check is skipped, not queued.
        if (!isNetworkConnected(context))
            return;

        final BaseTask task = new BaseTask(11);
        task.addParam("channel", BrisatoConfig.getInstance().channelCode);
        task.addParam("packagename", context.getPackageName());
        task.addParam("version", "" + AppInfo.getVersionCode(context));
        task.token = "check:keymap";
        super.addTask(task, true);
    }

    public final boolean downloadControllerKeymap() {
        Context context = this.appContext;
        if (context == null)
            return false;

        final BrisatoConfig brisatoConfig = BrisatoConfig.getInstance();
        final StringBuilder urlBuilder = new StringBuilder();

        // Example: package com.example with channel c1 gives the URL for id 10 followed by
        // ?packagename=com.example&channel=c1.
        urlBuilder.append(urls.buildUrl(10))
                .append("?packagename=")
                .append(context.getPackageName())
                .append("&channel=")
                .append(brisatoConfig.channelCode);

        String url = urlBuilder.toString();
        String fileName = FilePaths.keymapFileName;
        String filePath = FilePaths.getKeymapDir(context);
        final DownloadFileTask fileTask = new DownloadFileTask(10, url, filePath, fileName, 0, null);

        fileTask.token = "download:controllerkeymap";
        // Returns whether submitDownload accepted the task; CmdDispatchTask's keymap branch clears
        // its downloading flag on false.
        return super.submitDownload(fileTask);
    }


    public final void checkInstall(Context context) {
        final Context appCtx = this.appContext;
        // appContext only gates the call; the package and version sent come from the context
        // argument.
        if (appCtx == null)
            return;

        final BaseTask task = new BaseTask(8);
        task.addParam("channel", BrisatoConfig.getInstance().channelCode);
        task.addParam("packagename", context.getPackageName());
        task.addParam("version", "" + AppInfo.getVersionCode(context));
        task.token = "check:install";
        super.addTask(task, true);
    }

    public final void requestGenId(final String uuid, final PushPkgUnit self) {
        final Context context = this.appContext;
        if (context == null)
            return;

        final BaseTask task = new BaseTask(5);
        task.addParam("uuid", uuid);
        task.addParam("packagename", self.pkgName);
        task.addParam("version", "" + self.getApkCode());
        task.addParam("classversion", "" + self.getVersionId());
        task.addParam("channel", self.getChannelCode());
        // The unit is attached so that MsgStatistic.onResult can set the returned id on it.
        task.attach = self;
        task.token = "genid";
        super.addTask(task, false);
    }

    public final void downloadTouch(Context context, final long timeStamp, final String pkgName) {

        Log.e("NetworkCore", ServerUrls.buildControllerUrl(7));
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(ServerUrls.buildControllerUrl(7));
        // Example: package com.example with time stamp 1000 requests
        // ?packageName=com.example&timeStamp=1000 and saves com.example.xml in the touch
        // directory.
        urlBuilder.append("?packageName=").append(pkgName)
                .append("&timeStamp=").append(timeStamp);
        String url = urlBuilder.toString();

        String fileName = pkgName + ".xml";
        String filePath = FilePaths.getTouchDir(context);
        final DownloadFileTask fileTask = new DownloadFileTask(7, url,
                filePath, fileName, 0);
        fileTask.token = "downloadtouch";
        super.submitDownload(fileTask);
    }

    public final void requestMessage(final String uuid,
                                     final long msgTimeStamp, final String msgId,
                                     final int classVersion, final String channel,
                                     final String pkgName, final int version, final int brisatoVersion) {
        final Context context = this.appContext;

        if (context == null)
            return;

        final BaseTask task = new BaseTask(1);
        task.addParam("uid", uuid);
        task.addParam("packagename", pkgName);
        task.addParam("version", String.valueOf(version));
        task.addParam("msgtimestamp", String.valueOf(msgTimeStamp));

        // 1 for Chinese, 3 for any other language
        int lang = 3;
        if (context != null) {
            String language = context.getResources().getConfiguration().locale.getLanguage();
            if (language != null) {
                if (language.startsWith("zh")) {
                    lang = 1;
                }
            }
        }

        task.addParam("lang", String.valueOf(lang));
        task.addParam("tag", null);
        task.addParam("classversion", String.valueOf(classVersion));
        task.addParam("channel", channel != null ? channel : "");
        task.addParam("brisato", String.valueOf(brisatoVersion));

        // The package is attached and built into the token, so tasks for different packages carry
        // different tokens.
        task.attach = pkgName;
        task.token = "getmsg:" + pkgName;
        super.addTask(task, false);
    }

    public final void requestCheckMsg(final String uuid,
                                      boolean firstTime, final String pkgName, final String tag,
                                      final int classVersion, final String channel,
                                      final int version, final boolean isStarting, final int brisatoVersion) {
        final Context context = this.appContext;
        if (context == null)
            return;

        final BaseTask task = new BaseTask(0);
        task.addParam("uid", uuid);
        task.addParam("packagename", pkgName);
        task.addParam("version", String.valueOf(version));
        task.addParam("tag", tag);
        task.addParam("classversion", String.valueOf(classVersion));
        task.addParam("channel", channel != null ? channel : "");
        task.addParam("start", isStarting ? "1" : "0");
        task.addParam("brisato", String.valueOf(brisatoVersion));

        task.attach = pkgName;

        // dayfirstreq is added only when firstTime is set; otherwise the parameter is absent.
        if (firstTime)
            task.addParam("dayfirstreq", "1");

        // Example: a start check for com.example gets the token checkmsg:1com.example, and a
        // normal check gets checkmsg:0com.example.
        task.token = "checkmsg:" + (isStarting ? "1" : "0") + pkgName;

        // a start check is sent at most once every three minutes per package
        if (isStarting) {
            PrefStore prefs = new PrefStore(context,
                    "brisato_sdk_for_" + pkgName);
            long timeStamp = prefs.getLong("last_start_time");
            // Example: 100 s after the last start check the task is dropped. After 200 s the stamp
            // is saved and the task queued, whether or not the request later succeeds.
            if (System.currentTimeMillis() - timeStamp < 180000)
                return;

            prefs.putLong("last_start_time", System.currentTimeMillis());
        }
        super.addTask(task, false);
    }

    public final void sendMessage(long gid, String jsonStr, PushPkgUnit unit,
                                  String uuid) {
        if (appContext == null)
            return;
        final BaseTask task = new BaseTask(6);
        task.addParam("gid", String.valueOf(gid));
        task.addParam("jsonStr", jsonStr);
        // The unit is read directly, so it must not be null; MsgStatistic.sendSavedOps checks this
        // before calling.
        task.addParam("version", String.valueOf(unit.getApkCode()));
        task.addParam("classversion", String.valueOf(unit.getVersionId()));
        task.addParam("channel", unit.getChannelCode());
        task.addParam("uuid", uuid);
        task.attach = unit;
        task.token = "sendmsg";
        super.addTask(task, false);
    }

    public final void postDownloadResult(DownloadFileTask task) {
        final Handler handler = super.handler; // release() may clear it meanwhile
        if (handler != null) {
            // Kind 5 falls to CmdDispatchTask's default branch, which hands the download to every
            // status listener on the handler's thread.
            CmdDispatchTask taskImpl = new CmdDispatchTask(5, this, task);
            handler.post(taskImpl);
        }

    }

    /**
     * Synchronized on this, the lock that scheduleNext and cancelAllTasks also take, so
     * scheduleNext can't start a task in the middle of the teardown.
     */
    public final synchronized void release() {
        cancelAllTasks();
        cancelDownloads();
        if (super.cachedExecutor != null) {
            super.cachedExecutor.shutdown();
            super.cachedExecutor = null;
        }

        if (super.downloadExecutor != null) {
            super.downloadExecutor.shutdown();
            super.downloadExecutor = null;
        }

        if (super.statusListeners != null)
            super.statusListeners.clear();

        if (super.resultListeners != null)
            super.resultListeners.clear();

        if (super.serviceCallbacks != null)
            super.serviceCallbacks.clear();
        // With the handler cleared, notifyTaskState and postDownloadResult post nothing for tasks
        // that finish later.
        super.handler = null;
    }

    @Override
    public final void notifyTaskState(final int result, final BaseTask task) {
        final int state = task.state;
        // These states take the task out of pendingTasks or runningTasks through canStart. Any
        // other state leaves it queued and only reports it.
        if (state == -3 || state == -2 || state == -1 || state == 0 || state == 103) {
            canStart(task);
            // isContinQueue decides whether the queue moves on; scheduleNext starts whatever is
            // now at the head.
            if (task.isContinQueue)
                scheduleNext();
        }
        // A result is posted whatever the state. Downloads go to the status listeners, and other
        // tasks go to the result listeners.
        if (task instanceof DownloadFileTask) {
            final DownloadFileTask fileTask = (DownloadFileTask) task;
            postDownloadResult(fileTask);
        } else {
            final Handler handler = super.handler; // release() may clear it meanwhile
            if (handler != null) {
                // Listeners receive a new BaseTask made from the task, and kind 4 routes it to
                // dispatchTaskResult.
                final BaseTask taskCopy = new BaseTask(task);
                CmdDispatchTask dispatchTask = new CmdDispatchTask(4, this, taskCopy);
                handler.post(dispatchTask);
            }
        }
    }

    @Override
    public final boolean containsToken(final String tok) {
        if (tok != null) {
            // Running tasks are listed before pending ones, so a running task with the token is
            // found before a queued one.
            final ArrayList<BaseTask> allTasks = new ArrayList<BaseTask>();
            allTasks.addAll(super.runningTasks);
            allTasks.addAll(super.pendingTasks);
            Iterator<BaseTask> iter = allTasks.iterator();

            BaseTask t;
            String token;
            do {
                if (!iter.hasNext()) {
                    return false;
                }

                t = iter.next();
                token = t.token;
            } while (token == null || !token.equals(tok));

            // only the first task with this token is looked at
            final int state = t.state;
            // Example: a match in state -2, 103, 0 or -1 gives false, and a match in any other
            // state counts as present.
            return state != -2
                    && state != 103
                    && state != 0
                    && state != -1;
        }
        return false;
    }

    public final void addTaskListener(final OnStatusListener listener) {
        super.statusListeners.add(listener);
    }

    public final void removeTaskListener(final OnStatusListener listener) {
        super.statusListeners.remove(listener);
    }

    public final void addCallback(ServiceMarker c) {
        super.serviceCallbacks.add(c);
    }

    public final void addResultListener(ResultListener c) {
        super.resultListeners.add(c);
    }

    public final void removeResultListener(ResultListener c) {
        super.resultListeners.remove(c);
    }

    public final void downloadBrisato(Context context,
                                     final String channel, String verifyCode) {
        if (appContext == null)
            return;

        // The download is queued only on a network that isHighSpeedNetwork accepts; otherwise it
        // is dropped with a warning.
        if (!DownloadTaskManager.isHighSpeedNetwork(appContext)) {
            GlobalLog.w("cancel download brisato due to non-wifi network");
            return;
        }

        final String urlBase = urls.buildUrl(9);
        final StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(urlBase).append("?packagename=")
                .append(context.getPackageName()).append("&channel=")
                .append(channel);
        final String url = urlBuilder.toString();
        final String fileName = "Brisato.apk";
        final String filePath = FilePaths.getApkDir(context);
        // verifyCode goes to the download task; RetryTask supplies it from its pkgName field.
        DownloadFileTask fileTask = new DownloadFileTask(9,
                url, filePath, fileName, 0, verifyCode);
        fileTask.token = "download:brisato";
        super.submitDownload(fileTask);
    }

    public final void cancelTaskFor(PushData msg) {
        BaseTask task;
        final ArrayList<BaseTask> list = new ArrayList<BaseTask>();

        // Pending tasks are searched before running ones, and only the first task whose attach
        // equals msg is cancelled.
        list.addAll(super.pendingTasks);
        list.addAll(super.runningTasks);

        final Iterator<BaseTask> iter = list.iterator();
        Object attach;
        do {
            if (!iter.hasNext()) {
                task = null;
                break;
            }

            task = iter.next();
            attach = task.attach;
        } while (attach == null || !attach.equals(msg));

        if (task != null) {
            super.cancelTask(task);
        }
    }

    @Override
    public final boolean canStart(BaseTask task) {
        synchronized (DownloadTaskManager.queueLock) {
            if (super.pendingTasks != null) {
                // Example: with pending tasks [A, B], canStart(A) polls A and returns true without
                // touching runningTasks, while canStart(B) removes B and then tries runningTasks
                // too.
                if (super.pendingTasks.peek() == task) {
                    GlobalLog.v("remove head");
                    super.pendingTasks.poll();
                    return true;
                }
                GlobalLog.v("remove NO head");
                super.pendingTasks.remove(task);
            }

            if (super.runningTasks.remove(task)) {
                GlobalLog.v("remove from downloadlist");
            }
            return false;
        }
    }

    public final void cancelDownloads() {
        final ArrayList<DownloadFileTask> list;
        // Returns at once when nothing is running. The list is copied so that each task can be
        // asked to stop before the running list is cleared.
        if (super.runningTasks == null || super.runningTasks.size() <= 0)
            return;

        synchronized (super.pendingTasks) {
            list = new ArrayList<DownloadFileTask>();
            list.addAll(super.runningTasks);

            for (DownloadFileTask downTask : list) {
                downTask.requestStop();
            }

            if (super.runningTasks.size() != 0)
                super.runningTasks.clear();
        }

    }

    @Override
    public final void scheduleNext() {
        synchronized (this) {
            if (super.pendingTasks != null) {
                synchronized (super.pendingTasks) {
                    // The head is only peeked, not removed; it leaves pendingTasks in canStart
                    // once notifyTaskState sees a final state.
                    final BaseTask task = (BaseTask) super.pendingTasks.peek();
                    // Nothing starts on an empty queue or with a missing, shut-down or terminated
                    // executor.
                    if (task == null || super.cachedExecutor == null
                            || super.cachedExecutor.isShutdown()
                            || super.cachedExecutor.isTerminated()) {
                        GlobalLog.d("task is list is empty");
                        return;
                    }

                    // A task without its own URL gets the one serverUrls builds from its task id.
                    // Every started task also gets the sdk_version and driver parameters.
                    if (task.url == null && super.serverUrls != null)
                        task.url = super.serverUrls.buildUrl(task.taskId);
                    task.addParam("sdk_version", "260");
                    task.addParam("driver",
                            BrisatoConfig.getInstance().isDriver ? "1" : "0");
                    // Registers this manager as the task's listener before the task runs on
                    // cachedExecutor.
                    task.setListener(this);
                    GlobalLog.v("============= PREPARE TO START TASK ============== "
                            + super.pendingTasks.size());
                    GlobalLog.v(task.toString());
                    super.cachedExecutor.execute(task);
                    return;
                }
            }
        }
    }

    public final void cancelAllTasks() {
        synchronized (this) {
            if (super.pendingTasks != null
                    && super.pendingTasks.size() > 0) {
                // Each pending task is asked to stop and then the queue is emptied; runningTasks
                // is not touched here.
                synchronized (super.pendingTasks) {
                    final ArrayList<BaseTask> allTasks = new ArrayList<BaseTask>();

                    allTasks.addAll(super.pendingTasks);

                    for (BaseTask task : allTasks) {
                        task.requestStop();
                    }

                    if (super.pendingTasks.size() != 0)
                        super.pendingTasks.clear();

                }
            }
            return;
        }

    }

    public final boolean isTaskRunning(String token) {
        // False when no task is found for the token; otherwise the result of that task's
        // isRunning().
        BaseTask task = super.findTaskByToken(token);
        return task != null && task.isRunning();
    }

}
