/*
 * Runs one of many deferred actions chosen by the integer what, using callback and result as that
 * action's two inputs. run casts both fields to the types the chosen case expects. It then either
 * works on them directly, as in the provider, executor, latch and view-tag cases, or passes them
 * to a static method. Some cases hand work on: case 0 posts a ContextRunnable to the main looper,
 * and case 23 wraps its callable's value in a new TaskRunnable with code 24. No state is kept
 * between runs beyond the objects the fields point to, and any code without its own case falls to
 * the dispatch-queue branch.
 */
package app.util

import android.app.ApplicationExitInfo
import android.app.job.JobParameters
import android.content.Context
import android.database.SQLException
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.view.View
import android.view.WindowInsets

import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.lifecycle.DispatchQueue
import androidx.profileinstaller.ProfileInstallerInitializer

import com.gameanalytics.sdk.utilities.TaskRunner
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.ForcedSender
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.inmobi.media.a1_2
import com.inmobi.media.b2_2
import com.inmobi.media.b7
import com.inmobi.media.b8
import com.inmobi.media.b9
import com.inmobi.media.c9
import com.inmobi.media.e5_2
import com.inmobi.media.f2_2
import com.inmobi.media.g_2
import com.inmobi.media.h2
import com.inmobi.media.h9
import com.inmobi.media.ib
import com.inmobi.media.ie
import com.inmobi.media.j8
import com.inmobi.media.k6
import com.inmobi.media.kd
import com.inmobi.media.l9
import com.inmobi.media.n6
import com.inmobi.media.q3_2
import com.inmobi.media.rb
import com.inmobi.media.s0_2
import com.inmobi.media.tb
import com.inmobi.media.v7
import com.inmobi.media.w0_2
import com.inmobi.media.z1_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.unity3d.services.store.core.api.Store

import components.DeferredProvider
import components.LazyProviderSet
import executors.LimitedExecutor
import executors.PriorityThreadFactory
import executors.ResultFuture
import future.Completer
import transport.ReportFlusher

import java.util.Random
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

/**
 * Runnable that performs one of several deferred tasks, selected by [what],
 * on the two objects it was created with.
 */
class TaskRunnable(
    @JvmField val what: Int,
    @JvmField val callback: Any?,
    @JvmField val result: Any?
) : Runnable {

    /**
     * Fixes what at 18 and stores target as callback and context as result, the positions case 18
     * reads them back from.
     */
    constructor(context: Context?, target: w0_2.c?) : this(18, target, context)

    private fun addProviderToSet() {
        val set = callback as LazyProviderSet
        val provider = result as Provider<*>
        // Under the set's lock, a set whose values are still null queues the provider itself; once
        // values exist, the provider is resolved at once with get() and its value is stored
        // instead. Holding the lock makes the null check and the add one step for any code
        // synchronized on the same set.
        synchronized(set) {
            if (set.values == null) {
                set.providers.add(provider)
            } else {
                set.values.add(provider.get())
            }
        }
    }

    override fun run() {
        when (what) {
            0 -> {
                val handler: Handler = if (Build.VERSION.SDK_INT >= 28) AsyncHandlers.create(Looper.getMainLooper())
                else Handler(Looper.getMainLooper())
                // Random delay between 5 and 6 seconds
                val delay = Random().nextInt(1000)
                // nextInt(1000) gives 0 to 999, so the delay spans 5000 to 5999 ms; a draw of 437
                // posts the ContextRunnable after 5437 ms.
                handler.postDelayed(ContextRunnable(result as Context?, 0), (delay + 5000).toLong())
            }
            1 -> {
                val deferred = callback as DeferredProvider
                val provider = result as Provider<Any?>
                // A delegate other than the NOT_PROVIDED marker means a provider was already set,
                // so a repeated call throws before the handler is touched.
                if (deferred.delegate !== DeferredProvider.NOT_PROVIDED) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending handler is taken and cleared and the provider installed in one
                // locked step, then handle() runs outside the lock; if no handler was pending, the
                // !! throws NullPointerException after the provider is already in place.
                val handler: Deferred.DeferredHandler<Any?>? = synchronized(deferred) {
                    val pending = deferred.handler
                    deferred.handler = null
                    deferred.delegate = provider
                    pending
                }
                handler!!.handle(provider)
            }
            2 -> addProviderToSet()
            // The entry's key is the handler, and result is the event it receives.
            3 -> ((callback as Map.Entry<*, *>).key as EventHandler<Any?>).handle(result as Event<Any?>?)
            // Cases 4 to 18 only cast the two fields and forward them; a field of another type
            // makes the cast throw ClassCastException, while null passes the nullable casts.
            4 -> a1_2.b(callback as g_2?, result as String?)
            5 -> b7.a(callback as b7?, result as Context?)
            6 -> b8.a(callback as b8?, result as ie?)
            7 -> h2.a(callback as f2_2?, result as e5_2?)
            8 -> ib.a(callback as ib?, result as String?)
            9 -> j8.a(callback, result as j8?)
            10 -> k6.a(callback as k6?, result as h9?)
            11 -> kd.a(callback as kd?, result)
            12 -> l9.a(callback as b9?, result as c9?)
            13 -> n6.a(callback as n6?, result as b2_2?)
            14 -> q3_2.a(callback as WindowInsets?, result as Context?)
            15 -> rb.a(callback as rb?, result as tb?)
            16 -> s0_2.a(callback as s0_2?, result as ApplicationExitInfo?)
            17 -> v7.a(callback as z1_2?, result as v7?)
            18 -> w0_2.c.a(result as Context?, callback as w0_2.c?)
            19 -> {
                val factory = callback as PriorityThreadFactory
                // The priority and the optional StrictMode policy are applied to the thread
                // running this case before the wrapped runnable runs, so it runs with both; with
                // no policy the thread keeps its current one.
                Process.setThreadPriority(factory.threadPriority)
                val policy = factory.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (result as Runnable).run()
            }
            20 -> {
                val task = callback as Callable<*>
                val completer = result as Completer
                // The callable's value or its Exception completes the completer's future; a thrown
                // Error is not caught and leaves the future unset.
                try {
                    val value = task.call()
                    (completer.future as ResultFuture).set(value)
                } catch (e: Exception) {
                    (completer.future as ResultFuture).setException(e)
                }
            }
            21 -> {
                val task = result as Runnable
                val executor = callback as LimitedExecutor
                val permits = executor.permits
                try {
                    task.run()
                } finally {
                    permits.release()
                    executor.scheduleNext()
                }
            }
            22 -> InMobiSdk.c(callback as SdkInitializationListener?, result as String?)
            23 -> {
                val task = callback as Callable<*>
                var value: Any? = null
                // A failing callable is only logged, so the callback still gets a result, null in
                // that case, through a code-24 TaskRunnable posted to TaskRunner.b.
                try {
                    value = task.call()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                TaskRunner.b.post(TaskRunnable(24, result as TaskRunner.Callback<Any?>?, value))
            }
            24 -> {
                // A null callback drops the result.
                val safeCallback = callback as TaskRunner.Callback<Any?>?
                safeCallback?.onComplete(result)
            }
            25 -> {
                val flusher = callback as ReportFlusher
                try {
                    // Only SQLException is caught, so a send that fails that way still reaches the
                    // countDown; any other exception skips it and the latch stays up.
                    ForcedSender.sendBlocking(flusher.transport, Priority.HIGHEST)
                } catch (ignored: SQLException) {
                }
                (result as CountDownLatch).countDown()
            }
            26 -> Store.a(callback as Int?, result as String?)
            // Passing false tells JobScheduler the job needs no reschedule.
            27 -> (callback as JobInfoSchedulerService).jobFinished(result as JobParameters?, false)
            28 -> {
                val transition = callback as ViewTransition
                val views = result as Array<View>
                // A tag key of -1 skips that step; otherwise every view gets System.nanoTime()
                // under p and null under q.
                if (transition.p != -1) {
                    for (view in views) {
                        view.setTag(transition.p, System.nanoTime())
                    }
                }
                if (transition.q != -1) {
                    for (view in views) {
                        view.setTag(transition.q, null)
                    }
                }
            }
            else -> {
                // Every code not matched above lands here; when offer on queue.d refuses the
                // runnable, the exception is thrown before drainQueue, otherwise the queue is
                // drained at once.
                val queue = callback as DispatchQueue
                val runnable = result as Runnable
                if (!queue.d.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                queue.drainQueue()
            }
        }
    }
}
