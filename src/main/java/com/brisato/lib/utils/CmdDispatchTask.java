/*
 * Runs one of several deferred jobs, chosen by kind, when posted to a Handler or executor.
 * firstArg and secondArg carry the objects each job needs and are cast per kind. NetworkManager
 * posts kind 4 with a BaseTask for result listeners. It also posts kind 5, which falls to the
 * default branch, with a DownloadFileTask for status listeners. The other kinds broadcast a
 * command result to remote callbacks, hand a Bundle to a message owner or a service, or compare
 * the server's controller keymap time with the local file and start a download.
 */
package com.brisato.lib.utils;

import android.os.Bundle;
import android.os.RemoteException;

import com.brisato.lib.controller.BundleObject;
import com.brisato.lib.controller.FilePaths;
import com.brisato.lib.controller.GlobalLog;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class CmdDispatchTask implements Runnable {
    /**
     * Selects the branch in run(); the no-argument constructor sets 0 and leaves both arguments
     * null until they are assigned through the public fields.
     */
    public final int kind;
    public Object firstArg;
    public Object secondArg;

    public CmdDispatchTask() {
        kind = 0;
    }

    public CmdDispatchTask(int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Kind 0: firstArg is the CmdMessage to deliver and secondArg is the CmdService
                // whose callback list receives it. The list is locked so that its begin and finish
                // broadcast pair isn't interleaved with another broadcast on the same list.
                final CmdService self = (CmdService) this.secondArg;
                synchronized (self.callbacks) {
                    final int N = self.callbacks.beginBroadcast();

                    for (int i = 0; i < N; i++) {
                        CmdServiceListener c = (CmdServiceListener) self.callbacks.getBroadcastItem(i);
                        final CmdMessage message = (CmdMessage) this.firstArg;
                        if (c != null && message != null) {
                            try {
                                // Callbacks that report no package are skipped. A RemoteException
                                // from one callback is printed and the loop goes on with the rest.
                                if (c.getPackage() != null) {
                                    c.onCommandResult(message.data);
                                }
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Every beginBroadcast must be closed by finishBroadcast before the list can
                    // be broadcast again.
                    self.callbacks.finishBroadcast();
                }
            }
            break;

            case 1: {
                // Kind 1: a null Bundle is dropped; otherwise it is wrapped in a CmdMessage for
                // the holder's owner.
                Bundle bundle = (Bundle) secondArg;
                if (bundle != null) {
                    EventBusHolder holder = (EventBusHolder) firstArg;
                    holder.owner.onMessage(new CmdMessage(bundle));
                }

            }
            break;

            case 2: {
                ControllerManager manager = (ControllerManager) firstArg;
                // Kind 2: firstArg is the ControllerManager and secondArg is a JSON string. A
                // missing key or bad JSON leaves the server time at -1, which is below the 0 used
                // for a missing or unreadable file, so no download starts.
                long serverControllerKeyMapTime = -1;
                JSONObject content = new JSONObject();
                try {
                    content = new JSONObject((String) secondArg);
                    if (!content.isNull("controllerKeyMapTime"))
                        serverControllerKeyMapTime = content
                                .getLong("controllerKeyMapTime");
                } catch (JSONException e) {
                    e.printStackTrace();
                    serverControllerKeyMapTime = -1;
                }

                long fileTime = 0;

                try {
                    String controllerKeymapFilePath = FilePaths.getKeymapDir(manager.context);
                    File file = null;

                    if (controllerKeymapFilePath != null) {
                        file = new File(controllerKeymapFilePath + FilePaths.keymapFile);
                        if (file.exists())
                            fileTime = BundleObject.getControllerKeyMapTime(new FileInputStream(file));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    fileTime = 0;
                }
                // Example: a server time of 1500 and a file time of 1200 start a download when
                // none is marked as running. Equal times, or no keymapRequest, only log.
                if (serverControllerKeyMapTime > fileTime && manager.keymapRequest != null) {
                    GlobalLog.d("DOWNLOAD CONTRONLLER KEYMAP FILE: File time: " + fileTime + " Server time: " + serverControllerKeyMapTime);

                    // A downloading flag set more than 60000 ms (one minute) ago is cleared here,
                    // so a flag left set stops blocking new downloads after a minute.
                    if (System.currentTimeMillis() - manager.lastLoadTime > 60000) {
                        manager.keymapDownloading = false;
                    }

                    if (!manager.keymapDownloading) {
                        manager.lastLoadTime = System.currentTimeMillis();

                        // The flag is set for the download and cleared again when the request
                        // could not be submitted.
                        manager.keymapDownloading = true;
                        if (!manager.keymapRequest.downloadControllerKeymap()) {
                            manager.keymapDownloading = false;
                        }
                    }
                } else {
                    GlobalLog.d("NO UPDATE CONTROLLER KEYMAP TIME: " + serverControllerKeyMapTime);
                }

            }
            break;

            case 3: {
                // Kind 3: hands the Bundle in secondArg to the binder's service as a CmdMessage.
                final CmdServiceBinder self = (CmdServiceBinder) this.firstArg;
                self.cmdService.onCommand(new CmdMessage((Bundle) this.secondArg));
            }
            break;

            case 4: {
                dispatchTaskResult();
            }
            break;

            default: {
                // Default branch, used with kind 5 by NetworkManager.postDownloadResult. The
                // status listeners are copied first so that listeners added or removed during the
                // callbacks don't disturb the loop.
                final DownloadTaskManager self = (DownloadTaskManager) this.firstArg;
                ArrayList<OnStatusListener> listeners = new ArrayList<OnStatusListener>();
                listeners.addAll(self.statusListeners);

                for (OnStatusListener listener : listeners) {
                    if (listener != null) {
                        final DownloadFileTask task = (DownloadFileTask) this.secondArg;
                        listener.onStatus(task.taskId, task.state, task);
                    }
                }
            }
            break;
        }
    }

    /**
     * Delivers a finished network task to each result listener. The listeners are copied under the
     * shared queue lock and called outside it, since a listener may queue a task (addTask locks the
     * manager, then the queue lock).
     */
    private final void dispatchTaskResult() {
        final DownloadTaskManager self = (DownloadTaskManager) this.firstArg;
        final ArrayList<ResultListener> listeners;
        synchronized (DownloadTaskManager.queueLock) {
            listeners = new ArrayList<ResultListener>((ArrayList<ResultListener>) self.resultListeners);
        }
        for (ResultListener listener : listeners) {
            if (listener != null) {
                // secondArg is the BaseTask that NetworkManager.notifyTaskState builds with new
                // BaseTask(task). Each non-null listener gets its id, token and state.
                final BaseTask task = (BaseTask) this.secondArg;
                listener.onResult(task.taskId, task.token, task.state,
                        task);
            }
        }
    }

}
