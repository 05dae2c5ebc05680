/*
 * Routes messages to one of several unrelated receivers, picked by the integer type set in the
 * constructors: media browser requests, a crash-guarded client, buffer and parameter commands for
 * a jc object, HTTP response callbacks, an activity finish, controller key dispatch and key
 * repeat, two overlay cursors, a timed check, a broadcast manager call and soft keyboard control.
 * For type 0, sendMessageAtTime stamps each queued request with the binder caller's uid and pid,
 * and handleMessage later reads them back to check the caller's package. Several branches first
 * remove queued messages with the same what, and the repeat and cursor branches then re-arm
 * themselves with sendEmptyMessageDelayed. postOrRun lets callers run work inline when they are
 * already on the looper thread.
 */
package androidx.media;

import android.content.Context;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.ViewManager;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.core.app.BundleCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import listeners.ServiceWrapper;

import com.facebook.internal.PlatformServiceClient;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.android.gms.internal.ads.ic;
import com.google.android.gms.internal.ads.jc;
import com.google.android.gms.internal.ads.zzsv;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.brisato.lib.controller.ControllerKeyEvent;
import com.brisato.lib.controller.ControllerServiceImpl;
import com.brisato.lib.controller.FloatCursor;
import com.brisato.lib.controller.FloatCursorLite;
import com.brisato.lib.controller.KeyDispatcher;
import com.brisato.lib.controller.KeyTarget;
import com.brisato.lib.controller.RepeatEntry;
import com.brisato.lib.controller.RepeatState;
import com.brisato.lib.controller.VRTipActivity;
import com.brisato.lib.utils.BrisatoControllerService;

import java.util.ArrayDeque;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

/**
 * One handler class serves several unrelated targets. The type is fixed at construction and picks
 * the branch in handleMessage. It also decides what target is cast to there, so a type that does
 * not match the object fails with ClassCastException on the first message.
 */
public final class MultiTaskHandler extends Handler {
    // Selects which kind of target this handler serves.
    public final int type;
    // The object messages are dispatched to.
    public final Object target;

    /**
     * Uses Handler's no-argument constructor, which binds to the calling thread's looper, so this
     * must be created on a thread that has one. The type must match the target's class, because
     * handleMessage casts the target by type.
     */
    public MultiTaskHandler(Object obj, int type) {
        super();
        this.type = type;
        this.target = obj;
    }

    /**
     * Like the first constructor but bound to the given looper, so messages are handled on that
     * looper's thread whichever thread builds the handler.
     */
    public MultiTaskHandler(Object obj, Looper looper, int type) {
        super(looper);
        this.type = type;
        this.target = obj;
    }

    /**
     * Fixes type 3, whose branch passes every message unchanged to the given response handler on
     * the given looper.
     */
    public MultiTaskHandler(AsyncHttpResponseHandler responseHandler, Looper looper) {
        super(looper);
        this.type = 3;
        this.target = responseHandler;
    }

    /**
     * Fixes type 0 and wraps the service in a ServiceWrapper, because the media branch reaches the
     * service through serviceWrapper.service. It binds to the calling thread's looper.
     */
    public MultiTaskHandler(MediaBrowserServiceCompat compat) {
        super();
        this.type = 0;
        this.target = new ServiceWrapper(compat, 9);
    }

    /**
     * Runs the task inline when the caller is already on this handler's looper thread, and posts
     * it otherwise, so the task always runs on that thread. Inline runs finish before postOrRun
     * returns; posted ones run later.
     */
    public void postOrRun(Runnable runnable) {
        if (Thread.currentThread() == getLooper().getThread()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    @Override
    public final void handleMessage(Message message) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                // These are media browser requests. Each what value reads its own keys from data
                // and replies through message.replyTo. The work is passed to the service's
                // f.postOrRun and is not done here.
                Bundle data = message.getData();
                // Messages queued through sendMessageAtTime already have the media class loader
                // set on this bundle and carry the caller's uid and pid.
                final int what = message.what;
                ServiceWrapper serviceWrapper = (ServiceWrapper) obj;
                switch (what) {
                    case 1:
                        // Connect request. ensureClassLoader prepares the root hints bundle before
                        // anything reads its parcelable contents.
                        Bundle rootHints = data.getBundle("data_root_hints");
                        MediaSessionCompat.ensureClassLoader(rootHints);
                        String packageName = data.getString("data_package_name");
                        // sendMessageAtTime wrote these two values from Binder's calling identity,
                        // over any values the sender had put under the same keys, so the check
                        // below sees the caller's real uid.
                        int callingPid = data.getInt("data_calling_pid");
                        int callingUid = data.getInt("data_calling_uid");
                        v_2 clientMessenger = new v_2(message.replyTo);
                        boolean packageMatches = false;
                        MediaBrowserServiceCompat mediaBrowserServiceCompat = (MediaBrowserServiceCompat) serviceWrapper.service;
                        // The request is accepted only when packageName is one of the packages the
                        // package manager lists for the calling uid. Example: a uid that lists two
                        // packages matches only those two exact strings. A null packageName skips
                        // the search, leaves packageMatches false and so leads to the exception
                        // below.
                        if (packageName != null) {
                            String[] packagesForUid = mediaBrowserServiceCompat.getPackageManager().getPackagesForUid(callingUid);
                            int length = packagesForUid.length;
                            int index = 0;
                            while (true) {
                                if (index >= length) {
                                    break;
                                } else if (!packagesForUid[index].equals(packageName)) {
                                    index++;
                                } else {
                                    packageMatches = true;
                                    break;
                                }
                            }
                        } else {
                            mediaBrowserServiceCompat.getClass();
                        }
                        // The exception leaves handleMessage on the looper thread, and nothing is
                        // posted for the rejected request.
                        if (!packageMatches) {
                            throw new IllegalArgumentException("Package/uid mismatch: uid=" + callingUid + " package=" + packageName);
                        }
                        // Only a request that passed the check gets here. q_2 receives the reply
                        // messenger, the package, the pid, the uid and the root hints.
                        mediaBrowserServiceCompat.f.postOrRun(new q_2(serviceWrapper, clientMessenger, packageName, callingPid, callingUid, rootHints));
                        return;
                    case 2:
                        // Disconnect request. Only the reply messenger identifies the client, and
                        // r_2 is built with 0. Case 7 builds r_2 with 1 in the same way.
                        v_2 disconnectMessenger = new v_2(message.replyTo);
                        ((MediaBrowserServiceCompat) serviceWrapper.service).f.postOrRun(new r_2(serviceWrapper, disconnectMessenger, 0));
                        return;
                    case 3:
                        // Subscribe request. The options, media id and callback token binder are
                        // read from the bundle and passed with the reply messenger to
                        // AddSubscriptionTask. None of them is checked here, so null values go
                        // through.
                        Bundle subscribeOptions = data.getBundle("data_options");
                        MediaSessionCompat.ensureClassLoader(subscribeOptions);
                        String subscribeMediaId = data.getString("data_media_item_id");
                        IBinder subscribeToken = BundleCompat.getBinder(data, "data_callback_token");
                        v_2 subscribeMessenger = new v_2(message.replyTo);
                        ((MediaBrowserServiceCompat) serviceWrapper.service).f.postOrRun(new tasks.AddSubscriptionTask(serviceWrapper, subscribeMessenger, subscribeMediaId, subscribeToken, subscribeOptions, 1));
                        return;
                    case 4:
                        // Unsubscribe request. It mirrors case 3 without options and passes the
                        // media id and token to d_2 with 1.
                        String unsubscribeMediaId = data.getString("data_media_item_id");
                        IBinder unsubscribeToken = BundleCompat.getBinder(data, "data_callback_token");
                        v_2 unsubscribeMessenger = new v_2(message.replyTo);
                        ((MediaBrowserServiceCompat) serviceWrapper.service).f.postOrRun(new androidx.appcompat.view.menu.d_2(1, serviceWrapper, unsubscribeMessenger, unsubscribeMediaId, unsubscribeToken));
                        return;
                    case 5:
                        // Item request. It is posted only when the media id is non-empty and a
                        // ResultReceiver is present. Otherwise the message is dropped and no reply
                        // is sent.
                        String itemMediaId = data.getString("data_media_item_id");
                        ResultReceiver itemReceiver = (ResultReceiver) data.getParcelable("data_result_receiver");
                        v_2 itemMessenger = new v_2(message.replyTo);
                        serviceWrapper.getClass();
                        if (!TextUtils.isEmpty(itemMediaId) && itemReceiver != null) {
                            ((MediaBrowserServiceCompat) serviceWrapper.service).f.postOrRun(new androidx.appcompat.view.menu.d_2(2, serviceWrapper, itemMessenger, itemMediaId, itemReceiver));
                            return;
                        }
                        return;
                    case 6:
                        // Registers a callback messenger. Unlike case 1, no package and uid check
                        // runs here, and the stamped pid and uid go to s_2 as they were read.
                        Bundle registerRootHints = data.getBundle("data_root_hints");
                        MediaSessionCompat.ensureClassLoader(registerRootHints);
                        v_2 registerMessenger = new v_2(message.replyTo);
                        String registerPackageName = data.getString("data_package_name");
                        int registerPid = data.getInt("data_calling_pid");
                        ((MediaBrowserServiceCompat) serviceWrapper.service).f.postOrRun(new s_2(serviceWrapper, registerMessenger, registerPackageName, registerPid, data.getInt("data_calling_uid"), registerRootHints));
                        return;
                    case 7:
                        // Unregisters the reply messenger through r_2 with 1, the counterpart of
                        // case 2's 0.
                        v_2 unregisterMessenger = new v_2(message.replyTo);
                        ((MediaBrowserServiceCompat) serviceWrapper.service).f.postOrRun(new r_2(serviceWrapper, unregisterMessenger, 1));
                        return;
                    case 8:
                        // Search request. It needs a non-empty query and a ResultReceiver, or it
                        // is dropped silently. The extras may be null and are passed on as read.
                        Bundle searchExtras = data.getBundle("data_search_extras");
                        MediaSessionCompat.ensureClassLoader(searchExtras);
                        String searchQuery = data.getString("data_search_query");
                        ResultReceiver searchReceiver = (ResultReceiver) data.getParcelable("data_result_receiver");
                        v_2 searchMessenger = new v_2(message.replyTo);
                        serviceWrapper.getClass();
                        if (!TextUtils.isEmpty(searchQuery) && searchReceiver != null) {
                            ((MediaBrowserServiceCompat) serviceWrapper.service).f.postOrRun(new t_2(serviceWrapper, searchMessenger, searchQuery, searchExtras, searchReceiver, 0));
                            return;
                        }
                        return;
                    case 9:
                        // Custom action. It uses the same gate as search, applied to the action
                        // name and the receiver, and t_2 gets 1 where search passes 0.
                        Bundle actionExtras = data.getBundle("data_custom_action_extras");
                        MediaSessionCompat.ensureClassLoader(actionExtras);
                        String customAction = data.getString("data_custom_action");
                        ResultReceiver actionReceiver = (ResultReceiver) data.getParcelable("data_result_receiver");
                        v_2 actionMessenger = new v_2(message.replyTo);
                        serviceWrapper.getClass();
                        if (!TextUtils.isEmpty(customAction) && actionReceiver != null) {
                            ((MediaBrowserServiceCompat) serviceWrapper.service).f.postOrRun(new t_2(serviceWrapper, actionMessenger, customAction, actionExtras, actionReceiver, 1));
                            return;
                        }
                        return;
                    default:
                        // Unknown what values are only logged. arg1 is printed as the client
                        // version next to a fixed service version of 2.
                        Log.w("MBServiceCompat", "Unhandled message: " + message + "\n  Service version: 2\n  Client version: " + message.arg1);
                        return;
                }
            case 1:
                // Once CrashShieldHandler marks this handler as crashing, every later type 1
                // message is dropped. A Throwable from the client goes to handleThrowable and does
                // not escape the looper.
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        ((PlatformServiceClient) obj).handleMessage(message);
                        return;
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, this);
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                jc codecWrapper = (jc) obj;
                // Dispatch by what: 0 and 1 queue an ic request through b, 2 calls g.zze(), and 3
                // passes a Bundle to b.setParameters. Any other value reports an
                // IllegalStateException that carries that what. Runtime errors go to zzsv.zza
                // together with codecWrapper.f and are not rethrown.
                int command = message.what;
                ic bufferRequest = null;
                if (command == 0) {
                    ic inputRequest = (ic) message.obj;
                    try {
                        codecWrapper.b.queueInputBuffer(inputRequest.a, 0, inputRequest.b, inputRequest.d, inputRequest.e);
                    } catch (RuntimeException e) {
                        zzsv.zza(codecWrapper.f, null, e);
                    }
                    // Set even when queuing threw, so the request still reaches jc.i below.
                    bufferRequest = inputRequest;
                } else if (command != 1) {
                    if (command != 2) {
                        if (command != 3) {
                            zzsv.zza(codecWrapper.f, null, new IllegalStateException(String.valueOf(message.what)));
                        } else {
                            Bundle params = (Bundle) message.obj;
                            try {
                                codecWrapper.b.setParameters(params);
                            } catch (RuntimeException e) {
                                zzsv.zza(codecWrapper.f, null, e);
                            }
                        }
                    } else {
                        codecWrapper.g.zze();
                    }
                } else {
                    bufferRequest = (ic) message.obj;
                    try {
                        // The secure path holds the static jc.j monitor while queuing. The plain
                        // path in command 0 takes no lock.
                        synchronized (jc.j) {
                            codecWrapper.b.queueSecureInputBuffer(bufferRequest.a, 0, bufferRequest.c, bufferRequest.d, bufferRequest.e);
                        }
                    } catch (RuntimeException e) {
                        zzsv.zza(codecWrapper.f, null, e);
                    }
                }
                // Only commands 0 and 1 leave bufferRequest set. Their request object is added to
                // the static jc.i deque while holding that deque's monitor.
                if (bufferRequest != null) {
                    ArrayDeque queued = jc.i;
                    synchronized (queued) {
                        queued.add(bufferRequest);
                    }
                    return;
                }
                return;
            case 3:
                ((AsyncHttpResponseHandler) obj).handleMessage(message);
                return;
            case 4:
                super.handleMessage(message);
                // what 0 finishes the activity. Any other what does nothing except clear its
                // queued copies.
                if (message.what == 0) {
                    ((VRTipActivity) obj).finish();
                }
                // Drops any still-queued messages with the same what, so several posts of one
                // command act once.
                removeMessages(message.what);
                return;
            case 5:
                super.handleMessage(message);
                // what packs the player and the key as player * 1000 + key, and integer division
                // recovers the player. Example: 2019 gives player 2. Only the player is used here;
                // the key travels inside the ControllerKeyEvent.
                int playerId = message.what / 1000;
                KeyDispatcher keyDispatcher = (KeyDispatcher) obj;
                KeyTarget keyTarget = (KeyTarget) keyDispatcher.keyTargets.get(playerId);
                // The event is sent only when a target is registered for that player, the target
                // is enabled, and the payload is a ControllerKeyEvent. Everything else is ignored.
                if (keyTarget != null && keyTarget.isEnable()) {
                    Object payload = message.obj;
                    if (payload != null && (payload instanceof ControllerKeyEvent)) {
                        keyDispatcher.sendSingleKey((ControllerKeyEvent) message.obj);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                super.handleMessage(message);
                // Cancels any other pending repeat for this same player and key before deciding,
                // so only the one rescheduled below can follow from it.
                removeMessages(message.what);
                RepeatState repeatState = (RepeatState) obj;
                if (repeatState.enabled) {
                    // Example: what 2019 splits into player 2 and key code 19.
                    int code = message.what;
                    int entryPlayerId = code / 1000;
                    int keyCode = code % 1000;
                    RepeatEntry repeatEntry = (RepeatEntry) repeatState.entries.get(entryPlayerId);
                    if (repeatEntry != null) {
                        SparseIntArray repeatKeys = repeatState.repeatKeys;
                        // A null repeatKeys lets every key repeat. Otherwise the key must be
                        // listed, because get returns the default -1 for an absent key.
                        if (repeatKeys == null || repeatKeys.get(keyCode, -1) != -1) {
                            // Holding the entry's lock means pressed cannot change between the
                            // check and the send for any code that takes the same lock.
                            synchronized (repeatEntry.lock) {
                                if (repeatEntry.pressed) {
                                    // While the key stays pressed, each pass sends one event with
                                    // first argument 0 and re-arms itself after repeatInterval.
                                    // Once pressed is false nothing is rescheduled, so the chain
                                    // stops.
                                    ControllerKeyEvent controllerKeyEvent = new ControllerKeyEvent(0, keyCode, entryPlayerId);
                                    repeatState.keyHandler.onKeyEvent(controllerKeyEvent);
                                    removeMessages(message.what);
                                    sendEmptyMessageDelayed(message.what, repeatState.repeatInterval);
                                }
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 7:
                if (message != null) {
                    // Each cursor command first cancels queued copies of itself. A move (what 0)
                    // then re-arms itself below, so one pending message drives continuous motion.
                    removeMessages(message.what);
                    FloatCursor floatCursor = (FloatCursor) obj;
                    // No command has any effect unless both the left and the right cursor views
                    // exist.
                    if (floatCursor.cursorView != null && floatCursor.rightCursorView != null) {
                        switch (message.what) {
                            case 0:
                                float dx = floatCursor.axisX;
                                // When both axes are zero, the cursor does not move and no next
                                // step is queued. The loop ends until something sends what 0
                                // again.
                                if (dx != 0.0f || floatCursor.axisY != 0.0f) {
                                    float dy = floatCursor.axisY;
                                    WindowManager.LayoutParams layoutParams = floatCursor.layoutParams;
                                    if (layoutParams != null && floatCursor.viewManager != null) {
                                        Handler handler = floatCursor.handler;
                                        if (handler != null) {
                                            // Set once the cursor passed the right or bottom limit; no further move is scheduled then.
                                            boolean stopMoving = false;
                                            // Axis values beyond plus or minus 0.65 snap to plus
                                            // or minus 1, so a nearly full deflection moves at
                                            // full speed. Smaller values scale the step linearly.
                                            if (dx < -0.65d) {
                                                dx = -1.0f;
                                            }
                                            if (dx > 0.65d) {
                                                dx = 1.0f;
                                            }
                                            if (dy < -0.65d) {
                                                dy = -1.0f;
                                            }
                                            if (dy > 0.65d) {
                                                dy = 1.0f;
                                            }
                                            float speed = floatCursor.speed;
                                            // The int cast truncates toward zero. Example: with
                                            // speed 10, dx 0.7 snaps to 1 and steps 10 pixels, dx
                                            // 0.3 steps 3, and dx 0.05 steps 0.
                                            int stepX = (int) (dx * speed);
                                            int stepY = (int) (speed * dy);
                                            int currentX = layoutParams.x;
                                            int currentY = layoutParams.y;
                                            int newX = currentX + stepX;
                                            int newY = currentY + stepY;
                                            // The left and top edges clamp to 0 and cancel pending
                                            // moves on floatCursor.handler, but they do not set
                                            // stopMoving.
                                            if (newX < 0) {
                                                handler.removeMessages(0);
                                                newX = 0;
                                            } else {
                                                int areaWidth = floatCursor.areaWidth;
                                                float density = floatCursor.density;
                                                // The right limit is the area width plus 15
                                                // density-scaled pixels. Example: areaWidth 500 at
                                                // density 2 gives 530. The position is pinned to the
                                                // limit only when moving right; a leftward step that
                                                // still lands past the limit keeps its computed
                                                // value.
                                                if (newX > areaWidth + (15.0f * density)) {
                                                    if (stepX > 0) {
                                                        newX = areaWidth + ((int) (density * 15.0f));
                                                    }
                                                    handler.removeMessages(0);
                                                    stopMoving = true;
                                                }
                                            }
                                            if (newY < 0) {
                                                floatCursor.handler.removeMessages(0);
                                                newY = 0;
                                            } else {
                                                int areaHeight = floatCursor.areaHeight;
                                                float density = floatCursor.density;
                                                // The bottom limit works the same way, using
                                                // areaHeight and stepY.
                                                if (newY > areaHeight + (15.0f * density)) {
                                                    if (stepY > 0) {
                                                        newY = areaHeight + ((int) (density * 15.0f));
                                                    }
                                                    floatCursor.handler.removeMessages(0);
                                                    stopMoving = true;
                                                }
                                            }
                                            layoutParams.x = newX;
                                            layoutParams.y = newY;
                                            WindowManager.LayoutParams rightParams = floatCursor.rightLayoutParams;
                                            // The right-eye cursor is shifted by (eyeOffset * 4 +
                                            // 1) area widths and keeps the same y. Example:
                                            // eyeOffset 0.1, areaWidth 500 and newX 40 give 1.4 *
                                            // 500 + 40 = 740.
                                            rightParams.x = (int) ((((floatCursor.eyeOffset * 4.0f) + 1.0f) * floatCursor.areaWidth) + newX);
                                            rightParams.y = newY;
                                            ViewManager viewManager = floatCursor.viewManager;
                                            if (viewManager != null && floatCursor.cursorView != null) {
                                                // onCursorMoved runs only after the left view's
                                                // layout has been updated.
                                                viewManager.updateViewLayout(floatCursor.cursorView, layoutParams);
                                                floatCursor.onCursorMoved();
                                            }
                                            ViewManager rightViewManager = floatCursor.viewManager;
                                            if (rightViewManager != null) {
                                                ImageView rightView = floatCursor.rightCursorView;
                                                if (rightView != null) {
                                                    WindowManager.LayoutParams rightViewParams = floatCursor.rightLayoutParams;
                                                    if (rightViewParams != null) {
                                                        rightViewManager.updateViewLayout(rightView, rightViewParams);
                                                    }
                                                }
                                            }
                                            ControllerServiceImpl controllerServiceImpl = floatCursor.service;
                                            // The listener receives the left-eye coordinates, not
                                            // the shifted right-eye ones.
                                            if (!(controllerServiceImpl == null || controllerServiceImpl.cursorListener == null)) {
                                                controllerServiceImpl.cursorListener.setCursorX(newX);
                                                controllerServiceImpl.cursorListener.setCursorY(newY);
                                            }
                                            // Past the right or bottom limit the step is still
                                            // applied, but no next move is queued.
                                            if (stopMoving) {
                                                return;
                                            }
                                        }
                                    } else {
                                        Handler handler = floatCursor.handler;
                                        if (handler != null) {
                                            handler.removeMessages(0);
                                        }
                                    }
                                    // Queues the next step on this handler after moveInterval.
                                    // Together with speed this sets the rate: at most speed pixels
                                    // per axis per interval.
                                    sendEmptyMessageDelayed(0, floatCursor.moveInterval);
                                    return;
                                }
                                return;
                            case 1:
                                // what 1 refreshes the cursor, 255 hides it, and 256 reapplies the
                                // service's settings when a service is attached.
                                FloatCursor.refreshCursor(floatCursor);
                                return;
                            case 255:
                                floatCursor.hideCursor();
                                return;
                            case 256:
                                ControllerServiceImpl service = floatCursor.service;
                                if (service != null) {
                                    floatCursor.applySettings(service.settings);
                                    return;
                                }
                                return;
                            case 1024:
                                // Jump command: arg1 and arg2 give the target, and obj must be a
                                // Boolean that says whether they are offsets from the current
                                // position. Example: from (100, 50), a relative (10, -5) lands at
                                // (110, 45). Unlike what 0, no edge clamping is applied.
                                int targetX = message.arg1;
                                int targetY = message.arg2;
                                boolean relative = ((Boolean) message.obj).booleanValue();
                                Handler handler = floatCursor.handler;
                                if (handler != null) {
                                    WindowManager.LayoutParams layoutParams = floatCursor.layoutParams;
                                    ViewManager viewManager = floatCursor.viewManager;
                                    // If the layout params, the view or the view manager is
                                    // missing, queued jumps are cancelled on floatCursor.handler
                                    // and this one is dropped.
                                    if (layoutParams == null || floatCursor.cursorView == null || viewManager == null) {
                                        handler.removeMessages(1024);
                                        return;
                                    }
                                    int currentX = layoutParams.x;
                                    int currentY = layoutParams.y;
                                    if (relative) {
                                        targetX += currentX;
                                        targetY += currentY;
                                    }
                                    layoutParams.x = targetX;
                                    layoutParams.y = targetY;
                                    WindowManager.LayoutParams rightParams = floatCursor.rightLayoutParams;
                                    // Applies the same right-eye offset as the step move, so the
                                    // two cursors stay aligned.
                                    rightParams.x = (int) ((((floatCursor.eyeOffset * 4.0f) + 1.0f) * floatCursor.areaWidth) + targetX);
                                    rightParams.y = targetY;
                                    viewManager.updateViewLayout(floatCursor.cursorView, layoutParams);
                                    floatCursor.onCursorMoved();
                                    ViewManager rightViewManager = floatCursor.viewManager;
                                    if (rightViewManager != null) {
                                        ImageView rightView = floatCursor.rightCursorView;
                                        if (rightView != null) {
                                            WindowManager.LayoutParams rightViewParams = floatCursor.rightLayoutParams;
                                            if (rightViewParams != null) {
                                                rightViewManager.updateViewLayout(rightView, rightViewParams);
                                            }
                                        }
                                    }
                                    ControllerServiceImpl controllerServiceImpl = floatCursor.service;
                                    if (controllerServiceImpl != null && controllerServiceImpl.cursorListener != null) {
                                        // As in the step move, the listener gets the left-eye
                                        // position.
                                        controllerServiceImpl.cursorListener.setCursorX(targetX);
                                        controllerServiceImpl.cursorListener.setCursorY(targetY);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            default:
                                return;
                        }
                    }
                }
                return;
            case 8:
                if (message != null) {
                    // Same command set as the two-eye cursor, for a single view whose bounds come
                    // from the screen size and the cursor's own size.
                    removeMessages(message.what);
                    FloatCursorLite floatCursorLite = (FloatCursorLite) obj;
                    if (floatCursorLite.cursorView != null) {
                        int cursorCommand = message.what;
                        if (cursorCommand == 0) {
                            float dx = floatCursorLite.axisX;
                            // Zero on both axes ends the move loop, as in the two-eye cursor.
                            if (dx != 0.0f || floatCursorLite.axisY != 0.0f) {
                                float dy = floatCursorLite.axisY;
                                WindowManager.LayoutParams layoutParams = floatCursorLite.layoutParams;
                                if (layoutParams != null && floatCursorLite.viewManager != null) {
                                    Handler handler = floatCursorLite.handler;
                                    if (handler != null) {
                                        // Set once the cursor passed the right or bottom limit; no further move is scheduled then.
                                        boolean stopMoving = false;
                                        // Applies the same 0.65 snapping and truncating step as
                                        // the two-eye cursor.
                                        if (dx < -0.65d) {
                                            dx = -1.0f;
                                        }
                                        if (dx > 0.65d) {
                                            dx = 1.0f;
                                        }
                                        if (dy < -0.65d) {
                                            dy = -1.0f;
                                        }
                                        if (dy > 0.65d) {
                                            dy = 1.0f;
                                        }
                                        float speed = floatCursorLite.speed;
                                        int stepX = (int) (dx * speed);
                                        int stepY = (int) (speed * dy);
                                        int currentX = layoutParams.x;
                                        int currentY = layoutParams.y;
                                        int newX = currentX + stepX;
                                        int newY = currentY + stepY;
                                        Rect rect = floatCursorLite.cursorBounds;
                                        // The right and bottom limits are the screen size minus
                                        // the cursor's rect plus padding. Example: a 20-pixel-wide
                                        // rect with paddingX 4 on a 1080-wide screen gives maxX
                                        // 1056. The cursor is pinned there only when moving right.
                                        int width = rect.width() + floatCursorLite.paddingX;
                                        int height = rect.height() + floatCursorLite.paddingY;
                                        if (newX < 0) {
                                            floatCursorLite.handler.removeMessages(0);
                                            newX = 0;
                                        } else {
                                            int maxX = floatCursorLite.screenWidth - width;
                                            if (newX > maxX) {
                                                if (stepX > 0) {
                                                    newX = maxX;
                                                }
                                                floatCursorLite.handler.removeMessages(0);
                                                stopMoving = true;
                                            }
                                        }
                                        if (newY < 0) {
                                            floatCursorLite.handler.removeMessages(0);
                                            newY = 0;
                                        } else {
                                            int maxY = floatCursorLite.screenHeight - height;
                                            if (newY > maxY) {
                                                if (stepY > 0) {
                                                    newY = maxY;
                                                }
                                                floatCursorLite.handler.removeMessages(0);
                                                stopMoving = true;
                                            }
                                        }
                                        layoutParams.x = newX;
                                        layoutParams.y = newY;
                                        ViewManager viewManager = floatCursorLite.viewManager;
                                        if (viewManager != null && floatCursorLite.cursorView != null) {
                                            viewManager.updateViewLayout(floatCursorLite.cursorView, layoutParams);
                                            floatCursorLite.onCursorMoved();
                                        }
                                        ControllerServiceImpl controllerServiceImpl = floatCursorLite.service;
                                        if (!(controllerServiceImpl == null || controllerServiceImpl.cursorListener == null)) {
                                            controllerServiceImpl.cursorListener.setCursorX(newX);
                                            controllerServiceImpl.cursorListener.setCursorY(newY);
                                        }
                                        // Past the right or bottom limit, no next move is queued.
                                        if (stopMoving) {
                                            return;
                                        }
                                    }
                                } else {
                                    Handler handler = floatCursorLite.handler;
                                    if (handler != null) {
                                        handler.removeMessages(0);
                                    }
                                }
                                // Re-arms the step after moveInterval, which keeps the cursor
                                // moving while an axis is non-zero.
                                sendEmptyMessageDelayed(0, floatCursorLite.moveInterval);
                                return;
                            }
                            return;
                        } else if (cursorCommand == 1) {
                            FloatCursorLite.refreshCursor(floatCursorLite);
                            return;
                        } else if (cursorCommand == 255) {
                            floatCursorLite.hideCursor();
                            return;
                        } else if (cursorCommand == 256) {
                            ControllerServiceImpl controllerServiceImpl = floatCursorLite.service;
                            if (controllerServiceImpl != null) {
                                floatCursorLite.applySettings(controllerServiceImpl.settings);
                                return;
                            }
                            return;
                        } else if (cursorCommand == 1024) {
                            int targetX = message.arg1;
                            int targetY = message.arg2;
                            // obj must be a Boolean. When it is true, arg1 and arg2 are added to
                            // the current position. Jumps are not clamped to the screen.
                            boolean relative = ((Boolean) message.obj).booleanValue();
                            Handler handler = floatCursorLite.handler;
                            if (handler != null) {
                                WindowManager.LayoutParams layoutParams = floatCursorLite.layoutParams;
                                ViewManager viewManager = floatCursorLite.viewManager;
                                // With the layout params, the view or the view manager missing,
                                // queued jumps are cancelled and this one is dropped.
                                if (layoutParams == null || floatCursorLite.cursorView == null || viewManager == null) {
                                    handler.removeMessages(1024);
                                    return;
                                }
                                int currentX = layoutParams.x;
                                int currentY = layoutParams.y;
                                if (relative) {
                                    targetX += currentX;
                                    targetY += currentY;
                                }
                                layoutParams.x = targetX;
                                layoutParams.y = targetY;
                                viewManager.updateViewLayout(floatCursorLite.cursorView, layoutParams);
                                floatCursorLite.onCursorMoved();
                                ControllerServiceImpl controllerServiceImpl = floatCursorLite.service;
                                if (controllerServiceImpl != null && controllerServiceImpl.cursorListener != null) {
                                    controllerServiceImpl.cursorListener.setCursorX(targetX);
                                    controllerServiceImpl.cursorListener.setCursorY(targetY);
                                    return;
                                }
                                return;
                            }
                            return;
                        } else {
                            return;
                        }
                    }
                }
                return;
            case 9:
                // Handler's own handleMessage does nothing, so only what 1024 has an effect here.
                super.handleMessage(message);
                switch (message.what) {
                    case 1024:
                        ((BrisatoControllerService) obj).scheduleTimedCheck();
                        return;
                    default:
                        return;
                }
            case 10:
                // what 1 calls a() on the broadcast manager. Any other what goes to Handler's
                // default handleMessage, which does nothing.
                if (message.what != 1) {
                    super.handleMessage(message);
                    return;
                } else {
                    ((LocalBroadcastManager) obj).a();
                    return;
                }
            default:
                // Soft keyboard control for a Cocos2dxGLSurfaceView; this branch serves any type
                // outside 0 to 10. what 2 shows the keyboard with preset text, what 3 hides it,
                // and other values are ignored.
                int inputWhat = message.what;
                Cocos2dxGLSurfaceView cocos2dxGLSurfaceView = (Cocos2dxGLSurfaceView) obj;
                if (inputWhat != 2) {
                    if (inputWhat == 3 && cocos2dxGLSurfaceView.mCocos2dxEditText != null) {
                        // The text watcher is removed and not re-added here, so later edits to the
                        // field do not reach it until a what 2 message attaches it again.
                        cocos2dxGLSurfaceView.mCocos2dxEditText.removeTextChangedListener(Cocos2dxGLSurfaceView.sCocos2dxTextInputWraper);
                        ((InputMethodManager) Cocos2dxGLSurfaceView.mCocos2dxGLSurfaceView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(cocos2dxGLSurfaceView.mCocos2dxEditText.getWindowToken(), 0);
                        // The input method manager and the activity come from the static
                        // mCocos2dxGLSurfaceView's context, not from the target view. That context
                        // must be a Cocos2dxActivity for the hideVirtualButton cast.
                        cocos2dxGLSurfaceView.requestFocus();
                        ((Cocos2dxActivity) Cocos2dxGLSurfaceView.mCocos2dxGLSurfaceView.getContext()).hideVirtualButton();
                        Log.d("GLSurfaceView", "HideSoftInput");
                        return;
                    }
                    return;
                } else if (cocos2dxGLSurfaceView.mCocos2dxEditText != null && cocos2dxGLSurfaceView.mCocos2dxEditText.requestFocus()) {
                    // The watcher is detached while the text is replaced, so it is not notified of
                    // the clear and the append done here. It is then reattached after
                    // setOriginText records the starting text taken from obj, which must be a
                    // String.
                    cocos2dxGLSurfaceView.mCocos2dxEditText.removeTextChangedListener(Cocos2dxGLSurfaceView.sCocos2dxTextInputWraper);
                    cocos2dxGLSurfaceView.mCocos2dxEditText.setText("");
                    String text = (String) message.obj;
                    cocos2dxGLSurfaceView.mCocos2dxEditText.append(text);
                    Cocos2dxGLSurfaceView.sCocos2dxTextInputWraper.setOriginText(text);
                    cocos2dxGLSurfaceView.mCocos2dxEditText.addTextChangedListener(Cocos2dxGLSurfaceView.sCocos2dxTextInputWraper);
                    ((InputMethodManager) Cocos2dxGLSurfaceView.mCocos2dxGLSurfaceView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(cocos2dxGLSurfaceView.mCocos2dxEditText, 0);
                    Log.d("GLSurfaceView", "showSoftInput");
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public boolean sendMessageAtTime(Message message, long uptimeMillis) {
        // For type 0, each message queued through here is stamped before it enters the queue. The
        // bundle gets the media class loader, and the current Binder calling uid and pid are
        // written over any values the sender supplied. When a Messenger delivers a message from
        // another process, this runs on the binder thread, so these are the remote caller's ids
        // that case 1 checks.
        int type = this.type;
        switch (type) {
            case 0:
                Bundle data = message.getData();
                data.setClassLoader(MediaBrowserCompat.class.getClassLoader());
                data.putInt("data_calling_uid", Binder.getCallingUid());
                data.putInt("data_calling_pid", Binder.getCallingPid());
                return super.sendMessageAtTime(message, uptimeMillis);
            default:
                return super.sendMessageAtTime(message, uptimeMillis);
        }
    }
}
