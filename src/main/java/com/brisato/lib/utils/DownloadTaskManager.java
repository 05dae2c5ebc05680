/*
 * Base for a download scheduler with two task lists and two executors. pendingTasks is a queue
 * filled by addTask, and runningTasks is filled by submitDownload. cachedExecutor is a cached
 * pool, and downloadExecutor is a fixed pool of three threads for files. Subclasses decide
 * admission via canStart, start queued work via scheduleNext, and report state via
 * notifyTaskState. Both entry paths reject a task that is equal to a listed task or whose token
 * containsToken reports. Mutating methods lock the instance first and then the static queueLock or
 * removeLock, which every instance shares.
 */
package com.brisato.lib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.brisato.lib.controller.GlobalLog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * DownloadTaskManager 管理下载线程
 */
public abstract class DownloadTaskManager {

    /**
     * addTask refuses to queue anything while this field is null.
     */
    public ExecutorService cachedExecutor;// 更新查询等下载任务用
    /**
     * At most three file downloads run at once. submitDownload rejects tasks once this pool is
     * shut down.
     */
    public ExecutorService downloadExecutor;// 文件下载任务用

    //用于资源回收，及移除任务处理同步
    public final static Object queueLock = new Object();
    public final static Object removeLock = new Object();
    public Handler handler;
    public final ServerUrls serverUrls;

    /**
     * 用于存放回调
     */
    public final ArrayList resultListeners;
    /**
     * 下载状态监听
     */
    public final ArrayList statusListeners;
    /**
     * 服务回调
     */
    public final ArrayList serviceCallbacks;

    /**
     * A queue of waiting tasks. Emergent tasks go to the head and the rest to the tail.
     */
    protected LinkedList pendingTasks = new LinkedList();
    /**
     * Holds tasks handed to downloadExecutor by submitDownload until removeTask drops them.
     */
    protected final ArrayList runningTasks = new ArrayList();

    public DownloadTaskManager(Handler handler, ServerUrls serverUrls) {
        cachedExecutor = Executors.newCachedThreadPool();
        downloadExecutor = Executors.newFixedThreadPool(3);
        this.handler = handler;
        statusListeners = new ArrayList();
        resultListeners = new ArrayList();
        serviceCallbacks = new ArrayList();
        this.serverUrls = serverUrls;
    }

    /**
     * 功能 : 继续下一个任务 参数 : 描述 : 继续下载队列中的下一个任务，以保证有下载任务就立即进行
     */
    public abstract void scheduleNext();

    /**
     * 检查任务是否可以开始执行
     *
     * @param task
     * @return true - 可以开始
     */
    public abstract boolean canStart(BaseTask task);

    /**
     * 根据token找到对应的任务
     *
     * @param token
     * @return
     */
    public BaseTask findTaskByToken(String token) {
        // A null token never matches, and tasks whose token is null are skipped too.
        if (token == null)
            return null;
        // The scan runs over a snapshot, so changes to the lists during the loop are not seen.
        // Running tasks come first, so a token found in both lists returns the running task.
        ArrayList<BaseTask> tempList = new ArrayList<BaseTask>();
        tempList.addAll(runningTasks);
        tempList.addAll(pendingTasks);
        for (int i = 0; i < tempList.size(); i++) {
            BaseTask task = tempList.get(i);
            if (task.token != null && task.token.equals(token)) {
                return task;
            }
        }
        return null;
    }

    public abstract void notifyTaskState(int state, BaseTask baseTask);

    /**
     * 移除任务
     * @param task
     * 移除任务逻辑：
     * 1、调用任务内部的{@link BaseTask#requestStop()}方法终止任务，此时子类应该处理此方法，
     * 以致任务不会自动通知外部状态。
     * 2、若任务在队列里面且可以开始，则调用{@link #scheduleNext()} 方法开始执行队列里面的下一个任务。
     * 3、从准备队列、执行队列里面移除任务。
     */
    public synchronized void cancelTask(BaseTask task) {
        // The combined snapshot lets indexOf find the task by equals, whichever list holds it.
        ArrayList queuedTasks = new ArrayList();
        queuedTasks.addAll(pendingTasks);
        queuedTasks.addAll(runningTasks);
        // Lock order here is the instance monitor, then removeLock, then queueLock inside
        // removeTask.
        synchronized (removeLock) {
            int index = queuedTasks.indexOf(task);
            if (index >= 0) {
                BaseTask queued = (BaseTask) queuedTasks.get(index);
                if (null == queued) {
                    return;
                }
                queued.requestStop();
                // scheduleNext runs while the cancelled task is still listed, and removal happens
                // only afterwards. Tasks that came through submitDownload have isContinQueue
                // false, so they never trigger it.
                if (queued.isContinQueue && this.canStart(queued)) {
                    scheduleNext();
                }
                removeTask(queued);
            }
        }

    }

    /**
     * 是否已有相同token的任务
     */
    public abstract boolean containsToken(String token);

    /**
     * Returns true only for a connected Wi-Fi or Ethernet network, or a network whose subtype is
     * LTE. No active network gives false.
     */
    public static boolean isHighSpeedNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            return false;
        }
        if (info.isConnected()
                && (info.getType() == ConnectivityManager.TYPE_WIFI
                || info.getType() == ConnectivityManager.TYPE_ETHERNET
                || info.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reflects only the connected state of the active network. A null active network gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            return false;
        }
        if (info.isConnected()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 添加任务到等待队列
     *
     * @param task
     * @param isEmergent 是否加到队列头部
     */
    public synchronized void addTask(BaseTask task, boolean isEmergent) {
        // Silently ignores a null task, and does nothing while the executor field is null.
        if (null == task || null == pendingTasks || null == cachedExecutor) {
            return;
        }
        // Rejects a task already in either list, or one whose token containsToken reports, and
        // logs it as a repeat.
        if (pendingTasks.contains(task) || runningTasks.contains(task) || containsToken(task.token)) {
            GlobalLog.e("REPEAT TASK: " + task);
            return;
        }
        synchronized (queueLock) {
            if (isEmergent) {
                pendingTasks.addFirst(task);

            } else {
                pendingTasks.addLast(task);

            }
            // cancelTask reads this flag to decide whether cancelling should start the next task.
            task.isContinQueue = true;
            GlobalLog.d("ADD TASK: " + task + " LIST SIZE: " + pendingTasks.size());
            // Only the transition from empty to one entry starts work. Example: an empty queue
            // gets a task, size becomes 1 and scheduleNext runs. A second addTask makes size 2 and
            // the task just waits.
            if (pendingTasks.size() == 1) {
                scheduleNext();
            }
        }
    }

    /**
     * Removing a task that neither list holds has no effect.
     */
    public final synchronized void removeTask(BaseTask task) {
        synchronized (queueLock) {
            if (null != pendingTasks) {
                pendingTasks.remove(task);
            }
            if (null != runningTasks) {
                runningTasks.remove(task);
            }
        }
    }

    public synchronized boolean submitDownload(DownloadFileTask task) {
        // Returns false without queueing when the task is null, or when the download pool is
        // missing or shut down.
        if (null == task || null == runningTasks || null == downloadExecutor || downloadExecutor.isShutdown()) {
            return false;
        }
        if (runningTasks.contains(task) || pendingTasks.contains(task) || containsToken(task.token)) {
            GlobalLog.e("REPEAT DOWNLOAD TASK: " + task);
            return false;
        } else {
            // These tasks bypass pendingTasks, so the queued flag is cleared. As a result,
            // cancelTask will not call scheduleNext for them.
            task.isContinQueue = false;
            task.addParam("sdk_version", "260");
            // 添加是否为手柄标识
            task.addParam("driver", (BrisatoConfig.getInstance().isDriver ? "1" : "0"));
            // The manager registers itself as the task's listener before the task starts on a pool
            // thread.
            task.setListener(this);
            // The task is listed before execute, so findTaskByToken and the duplicate checks see
            // it from the moment it starts.
            runningTasks.add(task);
            downloadExecutor.execute(task);
        }
        return true;
    }


}
