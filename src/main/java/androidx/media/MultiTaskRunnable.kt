/*
 * Packs many small deferred actions into one Runnable. Each instance holds an optional target and
 * an integer task type, and run() switches on the type, casts the target to the class that branch
 * expects and calls one operation on it. The branches cover view and adapter refreshes, analytics
 * and settings callbacks, file and cache cleanup, service lifecycle steps, scheduled iterations,
 * closing and timing out futures, and two controller actions. Many branches are wrapped in
 * CrashShieldHandler checks, so a throwable goes to that handler instead of escaping the executing
 * thread. The caller must pair each task type with a target of the matching class.
 */
package androidx.media

import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log

import androidx.fragment.app.o0_2
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.facebook.FacebookSdk
import com.facebook.ads.MediaView
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.appevents.UserDataStore
import com.facebook.bolts.CancellationTokenSource
import com.facebook.bolts.TaskCompletionSource
import com.facebook.internal.FacebookWebFallbackDialog
import com.facebook.internal.FetchedAppGateKeepersManager
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.FileLruCache
import com.facebook.internal.ImageDownloader
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.DeviceAuthDialog
import com.google.android.gms.ads.internal.util.zzb
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.zaaw
import com.google.android.gms.common.api.internal.zabq
import com.google.android.gms.common.api.internal.zact
import com.google.android.gms.internal.ads.r9
import com.google.common.base.Preconditions
import com.google.common.util.concurrent.AbstractExecutionThreadService
import com.google.common.util.concurrent.AbstractScheduledService
import com.google.common.util.concurrent.ClosingFuture
import com.google.common.util.concurrent.R1_2
import com.google.common.util.concurrent.u0_2
import com.loopj.android.http.BaseJsonHttpResponseHandler
import com.brisato.lib.controller.ControllerServiceImpl

import cz.msebera.android.httpclient.Header

import java.io.Closeable
import java.io.File
import java.io.IOException
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.logging.Level

/**
 * target is a var because task 26 clears it after reading it, while taskType is fixed and chooses
 * the branch. Any value other than 0 to 28 falls to the else branch, which expects a
 * FullScreenTask target.
 */
class MultiTaskRunnable(
    var target: Any?,
    val taskType: Int
) : Runnable {

    /**
     * Leaves target null. Only branches 4, 6 and 26 cast target to a nullable type; every other
     * branch fails on the cast.
     */
    constructor(taskType: Int) : this(null, taskType)

    /**
     * Shortcut for image downloads: the key becomes the target, and type 14 sends run() to
     * ImageDownloader.download.
     */
    constructor(key: ImageDownloader.RequestKey) : this(key, 14)

    override
    fun run() {
        // A target of the wrong class throws ClassCastException. In the shielded branches that
        // exception goes to CrashShieldHandler instead of propagating.
        when (taskType) {
            0 -> {
                val obj = target as f_2
                // The binder is reached through d, so the cast of d to v_2 must also hold or the
                // removal never happens.
                obj.g.c.remove((obj.d as v_2).a.binder)
            }

            1 -> {
                val obj = target as androidx.room.s_2
                val hasActiveObservers = obj.hasActiveObservers()
                // compareAndSet lets only the run that moves q from false to true go on, and later
                // runs skip. hasActiveObservers is read first, so q becomes true even when there
                // are no observers and nothing is executed.
                if (obj.q.compareAndSet(false, true)) {
                    if (hasActiveObservers) {
                        // m chooses the transaction executor over the query executor, and obj.t is
                        // the task handed to whichever one is chosen.
                        val executor: Executor =
                            if (obj.m) obj.l.transactionExecutor else obj.l.queryExecutor
                        executor.execute(obj.t)
                    }
                }
            }

            2 -> {
                val obj = target as FragmentStateAdapter
                // p is set to false before b() is called, so b() always sees the flag already
                // cleared.
                obj.p = false
                obj.b()
            }

            3 -> {
                val obj = target as MediaView
                // The old children and component API are dropped first, so the newly created media
                // view API is the only one attached.
                obj.removeAllViews()
                obj.mAdComponentViewApi = null
                // A new loader is built from the constructor context on every run, so running this
                // task again replaces the API instead of reusing it.
                obj.mMediaViewApi = DynamicLoaderFactory.makeLoader(
                    obj.mConstructorParams
                        .context
                ).createMediaViewApi()
                obj.attachAdComponentViewApi(obj.mMediaViewApi)
                // initialize runs only after the API is attached to the view.
                obj.mMediaViewApi.initialize(obj.mConstructorParams, obj)
            }

            4 -> {
                // An object already flagged as crashing skips the task. The else return has the
                // same effect as falling through.
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        val lock = com.facebook.appevents.a_2.a
                        // The write lock keeps readers of the stored ID out while the static field
                        // and the preference are updated together.
                        lock.writeLock().lock()
                        try {
                            // target may be null, so a null user ID can be stored.
                            com.facebook.appevents.a_2.b = target as String?
                            val edit =
                                PreferenceManager.getDefaultSharedPreferences(
                                    FacebookSdk.getApplicationContext()
                                )
                                    .edit()
                            edit.putString(
                                "com.facebook.appevents.AnalyticsUserIDStore.userID",
                                com.facebook.appevents.a_2.b
                            )
                            // apply() writes to disk asynchronously, so the disk write can finish
                            // after the lock is released.
                            edit.apply()
                        } catch (t: Throwable) {
                            // On failure the lock is released here and the throwable is rethrown
                            // to the outer catch; on success it is released after the try. Either
                            // path unlocks once.
                            com.facebook.appevents.a_2.a.writeLock().unlock()
                            throw t
                        }
                        lock.writeLock().unlock()
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, this)
                    }
                } else {
                    return
                }
            }

            5 -> {
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        // The inner check repeats the outer one. A failure in flushAndWait is
                        // caught and reported once, by the inner catch.
                        if (!CrashShieldHandler.isObjectCrashing(this)) {
                            try {
                                AppEventQueue.flushAndWait(target as FlushReason)
                            } catch (inner: Throwable) {
                                CrashShieldHandler.handleThrowable(inner, this)
                            }
                        }
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, this)
                    }
                } else {
                    return
                }
            }

            6 -> {
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        // If the store is not yet set up, a warning is logged and
                        // UserDataStore.b() is called, and execution still goes on to apply the
                        // bundle.
                        if ((!UserDataStore.a().get())) {
                            Log.w(
                                (if (CrashShieldHandler.isObjectCrashing(UserDataStore::class.java)) null else "UserDataStore"),
                                "initStore should have been called before calling setUserData"
                            )
                            UserDataStore.b()
                        }
                        // The bundle may be null and is passed to g unchanged.
                        val bundle = target as Bundle?
                        if (!CrashShieldHandler.isObjectCrashing(UserDataStore::class.java)) {
                            try {
                                UserDataStore.g(bundle)
                            } catch (inner: Throwable) {
                                CrashShieldHandler.handleThrowable(
                                    inner,
                                    UserDataStore::class.java
                                )
                            }
                        }
                        // When UserDataStore is flagged as crashing, null is serialized instead of
                        // the map c.
                        val userDataJson = Utility.mapToJsonStr(
                            if (CrashShieldHandler.isObjectCrashing(UserDataStore::class.java)) null else UserDataStore.c
                        )
                        if (!CrashShieldHandler.isObjectCrashing(UserDataStore::class.java)) {
                            try {
                                // Each of the two writes is shielded on its own, so a failed
                                // userData write does not stop internalUserData from being
                                // serialized and stored.
                                UserDataStore.h("com.facebook.appevents.UserDataStore.userData", userDataJson)
                            } catch (inner: Throwable) {
                                CrashShieldHandler.handleThrowable(
                                    inner,
                                    UserDataStore::class.java
                                )
                            }
                        }
                        val internalUserDataJson = Utility.mapToJsonStr(
                            if (CrashShieldHandler.isObjectCrashing(UserDataStore::class.java)) null else UserDataStore.d
                        )
                        if (!CrashShieldHandler.isObjectCrashing(UserDataStore::class.java)) {
                            try {
                                UserDataStore.h(
                                    "com.facebook.appevents.UserDataStore.internalUserData",
                                    internalUserDataJson
                                )
                            } catch (inner: Throwable) {
                                CrashShieldHandler.handleThrowable(
                                    inner,
                                    UserDataStore::class.java
                                )
                            }
                        }
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, this)
                    }
                } else {
                    return
                }
            }

            7 -> {
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        if (!CrashShieldHandler.isObjectCrashing(this)) {
                            try {
                                val tokenSource = target as CancellationTokenSource
                                // f is set to null while holding the monitor on b, so cancel()
                                // runs with f already null.
                                synchronized(tokenSource.b) { tokenSource.f = null }
                                tokenSource.cancel()
                            } catch (inner: Throwable) {
                                CrashShieldHandler.handleThrowable(inner, this)
                            }
                        }
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, this)
                    }
                } else {
                    return
                }
            }

            8 -> {
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    // trySetResult reports an already completed task through its return value,
                    // which is ignored here, so a repeated run does not throw for that reason.
                    try {
                        (target as TaskCompletionSource).trySetResult(null)
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, this)
                    }
                } else {
                    return
                }
            }

            9 -> {
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        // The static helper c receives the dialog itself as its argument.
                        FacebookWebFallbackDialog.c(target as FacebookWebFallbackDialog)
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, this)
                    }
                } else {
                    return
                }
            }

            10 -> {
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        if (!CrashShieldHandler.isObjectCrashing(this)) {
                            try {
                                (target as FetchedAppGateKeepersManager.Callback).onCompleted()
                            } catch (inner: Throwable) {
                                CrashShieldHandler.handleThrowable(inner, this)
                            }
                        }
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, this)
                    }
                } else {
                    return
                }
            }

            11 -> {
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        if (!CrashShieldHandler.isObjectCrashing(this)) {
                            try {
                                (target as FetchedAppSettingsManager.FetchedAppSettingsCallback).onError()
                            } catch (inner: Throwable) {
                                CrashShieldHandler.handleThrowable(inner, this)
                            }
                        }
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, this)
                    }
                } else {
                    return
                }
            }

            12 -> {
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        if (!CrashShieldHandler.isObjectCrashing(this)) {
                            try {
                                for (file in (target as Array<File>)) {
                                    // delete() returns false on failure and that value is ignored,
                                    // so files that cannot be deleted stay and the loop continues.
                                    file.delete()
                                }
                            } catch (inner: Throwable) {
                                CrashShieldHandler.handleThrowable(inner, this)
                            }
                        }
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, this)
                    }
                } else {
                    return
                }
            }

            13 -> {
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        if (!CrashShieldHandler.isObjectCrashing(this)) {
                            try {
                                (target as FileLruCache).trim()
                            } catch (inner: Throwable) {
                                CrashShieldHandler.handleThrowable(inner, this)
                            }
                        }
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, this)
                    }
                } else {
                    return
                }
            }

            14 -> {
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        if (!CrashShieldHandler.isObjectCrashing(this)) {
                            try {
                                // The request key from the secondary constructor is the whole
                                // input to the download.
                                ImageDownloader.download(target as ImageDownloader.RequestKey)
                            } catch (inner: Throwable) {
                                CrashShieldHandler.handleThrowable(inner, this)
                            }
                        }
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, this)
                    }
                } else {
                    return
                }
            }

            15 -> {
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    // Unlike types 5 and 7, this branch has a single shield layer.
                    try {
                        (target as DeviceAuthDialog).p()
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, this)
                    }
                } else {
                    return
                }
            }

            16 -> {
                val task = target as zzb
                task.zza()
            }

            17 -> {
                val availabilityTask = target as zaaw
                // Cancels the availability error notifications for c through d.
                availabilityTask.d.cancelAvailabilityErrorNotifications(availabilityTask.c)
            }

            18 -> {
                (target as zabq).f()
            }

            19 -> {
                (target as zact).i.zae(ConnectionResult(4))
            }

            20 -> {
                val connection = target as com.google.android.gms.common.api.internal.b
                // The lock is taken through o and released in finally, so d runs while holding it
                // and the lock is freed even if d throws.
                connection.o.lock()
                try {
                    com.google.android.gms.common.api.internal.b.d(connection)
                } finally {
                    connection.o.unlock()
                }
            }

            21 -> {
                val serviceDelegate = target as com.google.common.util.concurrent.e_2
                try {
                    (serviceDelegate.q as AbstractExecutionThreadService).startUp()
                    // The order is startUp, notifyStarted, run, shutDown, notifyStopped. An
                    // exception from startUp or from the normal shutDown reaches the outer catch
                    // and becomes notifyFailed.
                    serviceDelegate.notifyStarted()
                    // If the service stopped running after notifyStarted, run is skipped but
                    // shutDown and notifyStopped still happen.
                    if (serviceDelegate.isRunning) {
                        try {
                            (serviceDelegate.q as AbstractExecutionThreadService).run()
                        } catch (t: Throwable) {
                            // If run throws, shutdown is still attempted and its own exception is
                            // only logged. notifyFailed receives the original throwable from run.
                            try {
                                (serviceDelegate.q as AbstractExecutionThreadService).shutDown()
                            } catch (e: Exception) {
                                AbstractExecutionThreadService.b.log(
                                    Level.WARNING,
                                    "Error while attempting to shut down the service after failure.",
                                    e
                                )
                            }
                            serviceDelegate.notifyFailed(t)
                            // Returns so that notifyStopped is not sent after a failure.
                            return
                        }
                    }
                    (serviceDelegate.q as AbstractExecutionThreadService).shutDown()
                    serviceDelegate.notifyStopped()
                } catch (t: Throwable) {
                    serviceDelegate.notifyFailed(t)
                }
            }

            22 -> {
                val scheduledTask = target as com.google.common.util.concurrent.C_2
                // The lock r is held for the whole iteration and released in finally, including on
                // the early return.
                scheduledTask.r.lock()
                try {
                    val future = scheduledTask.p
                    // A null p throws here inside the try, so it takes the failure path, and
                    // shutDown and notifyFailed follow.
                    Objects.requireNonNull(future)
                    if (future.isCancelled) {
                        // A cancelled schedule skips the iteration and does not call
                        // runOneIteration.
                        return
                    }
                    scheduledTask.t.runOneIteration()
                } catch (t: Throwable) {
                    try {
                        scheduledTask.t.shutDown()
                    } catch (e: Exception) {
                        AbstractScheduledService.b.log(
                            Level.WARNING,
                            "Error while attempting to shut down the service after failure.",
                            e
                        )
                    }
                    scheduledTask.notifyFailed(t)
                    val failedFuture = scheduledTask.p
                    Objects.requireNonNull(failedFuture)
                    // cancel(false) stops later iterations without interrupting a thread that is
                    // already running one.
                    failedFuture.cancel(false)
                } finally {
                    scheduledTask.r.unlock()
                }
            }

            23 -> {
                try {
                    (target as Closeable).close()
                } catch (e: IOException) {
                    // IOException and RuntimeException from close() are logged and swallowed. An
                    // Error is not caught and propagates.
                    ClosingFuture.d.log(Level.WARNING, "thrown by close()", e)
                } catch (e: RuntimeException) {
                    ClosingFuture.d.log(Level.WARNING, "thrown by close()", e)
                }
            }

            24 -> {
                val willClose = u0_2.WILL_CLOSE
                val closing = u0_2.CLOSING
                // The first check fails with IllegalStateException when d returns false for the
                // move from WILL_CLOSE to CLOSING, and then b() never runs.
                Preconditions.checkState(
                    (target as ClosingFuture).d(
                        willClose,
                        closing
                    ),
                    "Expected state to be %s, but it was %s",
                    willClose,
                    closing
                )
                (target as ClosingFuture).b()
                // If b() throws, this second check for CLOSING to CLOSED never runs.
                val closed = u0_2.CLOSED
                Preconditions.checkState(
                    (target as ClosingFuture).d(
                        closing,
                        closed
                    ),
                    "Expected state to be %s, but it was %s",
                    closing,
                    closed
                )
            }

            25 -> {
                (target as Future<*>).cancel(false)
            }

            26 -> {
                val abstractFuture = target as R1_2?
                if (abstractFuture != null) {
                    val listenableFuture = abstractFuture.j
                    if (listenableFuture != null) {
                        // target is cleared before completing, so a second run finds null and does
                        // nothing. If j is null, target is kept and nothing happens.
                        target = null
                        when {
                            listenableFuture.isDone -> {
                                // When j has already completed, its outcome is copied into
                                // abstractFuture instead of reporting a timeout.
                                abstractFuture.setFuture(listenableFuture)
                            }

                            else -> {
                                try {
                                    val delayed = abstractFuture.k
                                    // k is taken and cleared, so its delay is read only once.
                                    abstractFuture.k = null
                                    var str = "Timed out"
                                    val message = try {
                                        if (delayed != null) {
                                            val delay = Math.abs(
                                                delayed.getDelay(
                                                    TimeUnit.MILLISECONDS
                                                )
                                            )
                                            // Lateness of 10 ms or less is not mentioned. For
                                            // example, a delay of -25 gives abs 25, so the message
                                            // becomes "Timed out (timeout delayed by 25 ms after
                                            // scheduled time): " followed by the future's text; a
                                            // delay of 7 gives just "Timed out: " and the future's
                                            // text.
                                            if (delay > 10) {
                                                str =
                                                    ("Timed out" + " (timeout delayed by "
                                                            ) + delay.toString() + " ms after scheduled time)"
                                            }
                                        }
                                        (str + ": ") + listenableFuture.toString()
                                    } catch (t: Throwable) {
                                        // If building the message throws, for example in toString,
                                        // the exception is set with the shorter text and the
                                        // throwable is rethrown.
                                        abstractFuture.setException(
                                            r9(
                                                str,
                                                1
                                            )
                                        )
                                        throw t
                                    }
                                    abstractFuture.setException(
                                        r9(
                                            message,
                                            1
                                        )
                                    )
                                } finally {
                                    // cancel(true) interrupts j on every path after the timeout,
                                    // including when setting the exception fails.
                                    listenableFuture.cancel(true)
                                }
                            }
                        }
                    }
                }
            }

            27 -> {
                val failure = target as o0_2
                (failure.h as BaseJsonHttpResponseHandler<Any?>).onFailure(
                    failure.c,
                    failure.f as Array<Header>?,
                    failure.g as Throwable?,
                    failure.d as String?,
                    null
                )
            }

            28 -> {
                ((target as com.facebook.appevents.InputEventTask).payload as com.brisato.lib.controller.HideCursorTask).cursorService.hideCursor()
            }

            else -> {
                (target as ControllerServiceImpl.FullScreenTask).service.handleFullScreenMode()
            }
        }
    }
}
