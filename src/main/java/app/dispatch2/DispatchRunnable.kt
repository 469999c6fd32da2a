/*
 * Packs many unrelated deferred actions into one Runnable: a caller builds a DispatchRunnable with
 * an integer case and two untyped arguments, hands it to an executor or handler, and run() casts
 * the arguments back to the types that case expects. The camera capture cases check whether the
 * request callback was aborted and, if not, post further work to the request's app executor, so
 * cases 2 and 4 lead into cases 8 and 7. Other cases chain serial executors, add jobs to a
 * controller, apply refreshed auth tokens, queue and persist app events, and requeue items for
 * retry. Any type outside 0 to 28 falls into the retry branch.
 */
package app.dispatch2

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Pair
import android.view.View
import android.widget.EditText
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.u0
import arrays.ArrayHelpers
import cancellation.WorkCancellation
import capture.CaptureCallbackHolder
import capture.CaptureRequestCallback
import capture.CaptureRequestQueue
import capture.CaptureResultTask
import capture.PhotoRequest
import com.bumptech.glide.f_2
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.modules.blob.BlobCollector
import com.facebook.react.modules.blob.BlobModule
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.messaging.t_2
import com.urbanairship.webkit.AirshipWebView
import common.StateChecks
import common.WorkRegistry
import common.WorkToken
import constraints.StateListener
import datapoints.DataPointJob
import events.AppEvent
import events.AppEventLogger
import events.AppTokenKey
import events.EventPersistence
import events.EventQueue
import events.EventQueueManager
import events.FlushMode
import events.FlushTrigger
import executor.SequentialExecutor
import futures.CancellableFuture
import futures.ResultCompleter
import graph.AuthToken
import graph.RequestBatch
import graph.RequestCallback
import graph.ServerResponse
import graph.TokenManager
import graph.TokenRefreshCallback
import holders.ObjectHolder
import image.CaptureOutput
import image.CapturedImage
import inputs.TextInputTracker
import jobapi.JobParams
import jobapi.QueuedJob
import jobapi.TaskJob
import jobrunner.JobPhase
import jobrunner.JobState
import jobrunner.TrackerJob
import jobs.JobController
import kotlin.jvm.functions.Function1
import launch.WorkLauncher
import logging.Logs
import login.LoginEventLogger
import priority.UploadPriority
import reports.ReportQueue
import results.ResultEvent
import results.ResultListener
import retry.RetryQueue
import app.belvera.BelveRa
import screens.StateHolder
import screenstate.StateUpdate
import app.session.SerialExecutor
import settings.EventSettings
import tasks.JobTask
import threads.ThreadHandlers
import timing.TimeUtil
import tracker.JobContext
import trackers.StateTracker
import uploads.UploadContext
import uploads.UploadRuntime
import java.io.File
import java.util.ArrayList
import java.util.Date
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Runs one of several small deferred tasks, selected by [type], on the two captured arguments.
 */
class DispatchRunnable(
    val type: Int,
    val arg1: Any?,
    val arg2: Any?
) : Runnable {

    /**
     * No state is kept between calls; each case works only on objects reached through arg1, arg2
     * or shared singletons, and a cast throws ClassCastException when the arguments do not fit the
     * case chosen by type.
     */
    override fun run() {
        when (type) {
            0 -> {
                // The limiter's launcher must be a WorkLauncher, or the cast fails before any work
                // is stopped.
                val timeLimiter = arg1 as WorkTimeLimiter
                val token = arg2 as WorkToken
                (timeLimiter.launcher as WorkLauncher).stopWork(token, 3)
            }
            // Passing false tells the job scheduler the job is finished and does not need
            // rescheduling.
            1 -> (arg1 as JobInfoSchedulerService).jobFinished(arg2 as JobParameters, false)
            // Capture error path: when the callback is aborted nothing is delivered; otherwise the
            // callback is marked complete and case 8 delivers the exception on the request's app
            // executor.
            2 -> {
                val holder = arg1 as CaptureCallbackHolder
                val imageCaptureException = arg2 as ImageCaptureException
                val requestCallback = holder.requestCallback
                f_2.j()
                if (!requestCallback.isAborted) {
                    // Ordering rule shared by cases 2 to 4: the capture completer's future must
                    // already be done, or checkState fails and nothing is posted.
                    StateChecks.checkState(
                        "onImageCaptured() must be called before onFinalResult()",
                        requestCallback.captureCompleter.future.isDone
                    )
                    // markComplete runs on this thread before the hand-off, so it has happened
                    // before the posted task starts.
                    requestCallback.markComplete()
                    f_2.j()
                    val request = requestCallback.request
                    request.appExecutor.execute(DispatchRunnable(8, request, imageCaptureException))
                }
            }
            // Capture success path for an in-memory image, following the same abort check and
            // ordering rule as case 2.
            3 -> {
                val holder = arg1 as CaptureCallbackHolder
                val image = arg2 as CapturedImage
                val requestCallback = holder.requestCallback
                f_2.j()
                if (requestCallback.isAborted) {
                    // No task receives the image on the aborted path, so it is closed here.
                    image.close()
                } else {
                    StateChecks.checkState(
                        "onImageCaptured() must be called before onFinalResult()",
                        requestCallback.captureCompleter.future.isDone
                    )
                    requestCallback.markComplete()
                    val request = requestCallback.request
                    // The image goes on to CaptureResultTask on the app executor; this branch does
                    // not close it.
                    request.appExecutor.execute(CaptureResultTask(request, image, 0))
                }
            }
            // Capture success path for saved output; the result is delivered by case 7 on the
            // request's app executor.
            4 -> {
                val holder = arg1 as CaptureCallbackHolder
                val output = arg2 as CaptureOutput
                val requestCallback = holder.requestCallback
                f_2.j()
                if (!requestCallback.isAborted) {
                    StateChecks.checkState(
                        "onImageCaptured() must be called before onFinalResult()",
                        requestCallback.captureCompleter.future.isDone
                    )
                    requestCallback.markComplete()
                    val request = requestCallback.request
                    request.appExecutor.execute(DispatchRunnable(7, request, output))
                }
            }
            5 -> {
                val holder = arg1 as CaptureCallbackHolder
                val bitmap = arg2 as Bitmap
                val requestCallback = holder.requestCallback
                f_2.j()
                // Unlike cases 2 to 4, the bitmap path has no ordering check and no markComplete;
                // it only checks for abort before posting the bitmap.
                if (!requestCallback.isAborted) {
                    val request = requestCallback.request
                    request.appExecutor.execute(CaptureResultTask(request, bitmap, 1))
                }
            }
            // Removes the finished callback from the queue's pending requests.
            6 -> (arg1 as CaptureRequestQueue).pendingRequests.remove(arg2 as CaptureRequestCallback)
            7 -> {
                val request = arg1 as PhotoRequest
                val output = arg2 as CaptureOutput
                // The callback is a triple: its first element is the success function and its
                // second the output File passed to it.
                val callback = request.callback
                // These checks throw NullPointerException before anything is logged when the
                // request has no callback or the output is null.
                Objects.requireNonNull(callback)
                Objects.requireNonNull(output)
                val tree = Logs.tree
                tree.tag("Take Photo Action")
                tree.log("Take photo success: %s", output.toString())
                (callback.first as Function1<Any?, Any?>).invoke(callback.second as File)
            }
            // Failure delivery: a request with no callback throws IllegalStateException; otherwise
            // the error is logged and the triple's third element receives the exception.
            8 -> {
                val request = arg1 as PhotoRequest
                val exception = arg2 as ImageCaptureException
                val callback = request.callback
                    ?: throw IllegalStateException("One and only one callback is allowed.")
                val tree = Logs.tree
                tree.tag("Camera Fragment")
                tree.error(exception, "Image Capture: Error taking picture")
                (callback.third as Function1<Any?, Any?>).invoke(exception)
            }
            9 -> {
                val r = arg1 as Runnable
                val e = arg2 as SerialExecutor
                // The finally lets the serial executor start its next task even when r throws, so
                // one failing task does not stall the tasks queued after it.
                try {
                    r.run()
                } finally {
                    e.runNext()
                }
            }
            10 -> AirshipWebView.a(arg1 as AirshipWebView, arg2 as String)
            11 -> BlobCollector.a(arg1 as ReactApplicationContext, arg2 as BlobModule)
            // The completer is completed with null first, and only then is the future cancelled.
            12 -> {
                (arg1 as ResultCompleter).complete(null)
                (arg2 as CancellableFuture).cancel(true)
            }
            13 -> {
                // currentState is read again for each listener, so a change during the loop can
                // give later listeners a different value.
                for (listener in arg1 as List<StateListener>) {
                    listener.onStateChanged((arg2 as StateTracker).currentState)
                }
            }
            // Asks for an upload at the highest priority; any exception is swallowed so the latch
            // is counted down in both outcomes and a thread waiting on it is released.
            14 -> {
                val reportQueue = arg1 as ReportQueue
                val latch = arg2 as CountDownLatch
                try {
                    val transport = reportQueue.transport
                    val priority = UploadPriority.HIGHEST
                    val context = (transport.context as UploadContext).withPriority(priority)
                    UploadRuntime.getInstance().uploader.upload(context, 1)
                } catch (ignored: Exception) {
                }
                latch.countDown()
            }
            // Under the controller lock, any job with the same id is removed before the new one is
            // added, keeping one job per id. If the controller has not started, the return inside
            // the inline synchronized block leaves run() at once: the job stays in the list
            // unattached and updateState and runPending are skipped.
            15 -> {
                val controller = arg1 as JobController
                val job = arg2 as QueuedJob
                synchronized(controller.lock) {
                    controller.removeJob((job as DataPointJob).id)
                    controller.jobs.add(job)
                    if (!controller.started) {
                        return
                    }
                    val context = controller.context
                    (job as DataPointJob).attach(context)
                }
                // State refresh and running pending jobs happen after the lock is released and the
                // job is attached.
                controller.updateState()
                controller.runPending()
            }
            // Same flow as case 15, but the job is added through addJob with no removal by id and
            // is attached as a TrackerJob.
            16 -> {
                val controller = arg1 as JobController
                val job = arg2 as TaskJob
                synchronized(controller.lock) {
                    controller.addJob(job)
                    if (!controller.started) {
                        return
                    }
                    val context = controller.context
                    (job as TrackerJob).attach(context)
                }
                controller.updateState()
                controller.runPending()
            }
            17 -> {
                val listener = arg1 as ResultListener?
                val event = arg2 as ResultEvent
                // A null listener means the event is dropped without error.
                if (listener != null) {
                    listener.onResult(event.resultCode, event.payload)
                }
            }
            18 -> {
                // First every callback receives its paired response, in list order; only after all
                // of them are the token refresh callbacks processed.
                val it = (arg1 as ArrayList<*>).iterator()
                val batch = arg2 as RequestBatch
                while (it.hasNext()) {
                    val pair = it.next() as Pair<*, *>
                    val callback = pair.first as RequestCallback
                    val response = pair.second as ServerResponse
                    callback.onCompleted(response)
                }
                // Apply the refreshed token data, always clearing the in-progress flag afterwards
                val it2 = batch.batchCallbacks.iterator()
                while (it2.hasNext()) {
                    val refreshCallback = it2.next() as TokenRefreshCallback
                    val result = refreshCallback.refreshResult
                    val token = refreshCallback.token
                    val permissionsFetched = refreshCallback.permissionsFetched
                    val granted = refreshCallback.grantedPermissions
                    val declined = refreshCallback.declinedPermissions
                    val expired = refreshCallback.expiredPermissions
                    // The flag is read before the try, so the finally can clear it even when
                    // building or storing the token throws.
                    val refreshInProgress = refreshCallback.manager.refreshInProgress
                    val newAccessToken = result.accessToken as String?
                    val expiresAt = result.expiresAt
                    val dataAccessExpiration = result.dataAccessExpirationTime as Long?
                    val graphDomain = result.graphDomain as String?
                    try {
                        val tokenManager = TokenManager.shared
                        // The refreshed token replaces the current one only when a current token
                        // exists, its userId matches the refreshed token's, and the response
                        // brought something: fetched permissions, a new access token, or a nonzero
                        // expiresAt.
                        if (tokenManager.getInstance().currentToken != null) {
                            val current = tokenManager.getInstance().currentToken
                            if (current?.userId === token.userId &&
                                (permissionsFetched.get() || newAccessToken != null || expiresAt != 0)
                            ) {
                                // Expiry choice: an absolute expiresAt in seconds wins, else
                                // expiresIn seconds from now, else the old expiry is kept.
                                // Example: expiresAt 0, expiresIn 3600 at time T ms gives Date(T +
                                // 3,600,000).
                                var expires = token.expires
                                if (result.expiresAt != 0) {
                                    expires = Date(result.expiresAt * 1000L)
                                } else if (result.expiresIn != 0) {
                                    val time = Date().time
                                    expires = Date(result.expiresIn * 1000L + time)
                                }
                                // Values missing from the response keep the old token's values;
                                // the three permission sets are replaced only when permissions
                                // were fetched, and the current time is passed right after the
                                // expiry.
                                val refreshed = AuthToken(
                                    newAccessToken ?: token.token,
                                    token.applicationId,
                                    token.userId,
                                    if (!permissionsFetched.get()) token.permissions else granted,
                                    if (!permissionsFetched.get()) token.declinedPermissions else declined,
                                    if (!permissionsFetched.get()) token.expiredPermissions else expired,
                                    token.source,
                                    expires,
                                    Date(),
                                    if (dataAccessExpiration != null) Date(dataAccessExpiration * 1000L) else token.dataAccessExpirationTime,
                                    graphDomain ?: token.graphDomain
                                )
                                tokenManager.getInstance().setCurrentToken(refreshed, true)
                            }
                        }
                    } finally {
                        refreshInProgress.set(false)
                    }
                }
            }
            19 -> {
                val loginLogger = arg1 as LoginEventLogger
                val bundle = arg2 as Bundle
                // Nothing runs once BelveRa reports this class as crashing, and any throwable from
                // logging goes to BelveRa.handle instead of escaping run(); cases 21, 22 and 27
                // follow the same pattern.
                if (!BelveRa.isCrashing(LoginEventLogger::class.java)) {
                    try {
                        loginLogger.eventLogger.logEvent(bundle, "fb_mobile_login_heartbeat")
                    } catch (e: Throwable) {
                        BelveRa.handle(e, LoginEventLogger::class.java)
                    }
                }
            }
            // Starts a tracker job only if it is still Pending, resetting its tasks and result
            // before marking it Running.
            20 -> {
                val job = arg1 as TrackerJob
                val context = arg2 as JobContext
                val lock = TrackerJob.lock
                val isPending = synchronized(lock) {
                    val pending = job.state == JobState.Pending
                    if (pending) {
                        job.startedAt = 0L
                        job.state = JobState.Pending
                        job.runningTask?.cancel()
                        job.runningTask = null
                        job.delayTask?.cancel()
                        job.delayTask = null
                        job.lastResult = null
                        job.startedAt = System.currentTimeMillis()
                        job.state = JobState.Running
                    }
                    pending
                }
                // The Pending check, reset and switch to Running share one lock hold, so only one
                // caller starts the job; the lock is not held across the rest of the start.
                if (isPending) {
                    // After the first lock is released the start is logged and the job initialized
                    // with the context params; a second lock hold then builds the task and stores
                    // it as runningTask.
                    job.logger.info(
                        "Started at " + job.secondsSinceStart() + " seconds since SDK start and " +
                            TimeUtil.secondsSince(job.createdAt) + " seconds since created"
                    )
                    job.initialize(context.params as JobParams)
                    synchronized(lock) {
                        val phase = JobPhase.Start
                        val startCallback = u0(job, context, phase, 14)
                        val holder = ObjectHolder(startCallback)
                        val dispatcher = context.dispatcher as t_2
                        val taskConfig = job.taskConfig
                        val completion = u0(job, holder, context, 15)
                        val handlers = dispatcher.w0 as ThreadHandlers
                        val callbackHandler = handlers.callbackHandler
                        val workerHandler = handlers.workerHandler
                        // Without a shared thread pool the start ends with RuntimeException and
                        // runningTask is not set.
                        val threadPool = ThreadHandlers.threadPool
                            ?: throw RuntimeException("Failed to start threadpool")
                        val task = JobTask(callbackHandler, workerHandler, threadPool, taskConfig, dispatcher, holder, completion)
                        // The task is scheduled with no delay.
                        task.schedule(0L)
                        job.runningTask = task
                    }
                }
            }
            // The event is added under the store lock; a key with no queue drops it. Unless the
            // flush mode is explicit-only, more than 100 stored events trigger an immediate flush,
            // so the 101st event flushes. In all other cases a flush is scheduled 15 seconds later
            // if none is scheduled yet.
            21 -> {
                val key = arg1 as AppTokenKey
                val event = arg2 as AppEvent
                if (!BelveRa.isCrashing(EventQueueManager::class.java)) {
                    try {
                        val store = EventQueueManager.eventStore
                        synchronized(store) {
                            val queue = store.getQueue(key)
                            queue?.add(event)
                        }
                        if (EventSettings.flushMode() != FlushMode.EXPLICIT_ONLY &&
                            EventQueueManager.eventStore.eventCount() > 100
                        ) {
                            EventQueueManager.flush(FlushTrigger.EVENT_THRESHOLD)
                        } else if (EventQueueManager.scheduledFlush == null) {
                            EventQueueManager.scheduledFlush = EventQueueManager.scheduler.schedule(
                                EventQueueManager.flushRunnable, 15L, TimeUnit.SECONDS
                            )
                        }
                    } catch (e: Throwable) {
                        BelveRa.handle(e, EventQueueManager::class.java)
                    }
                }
            }
            // Writes the given queue for this key to persistent storage, with crash handling as in
            // case 19.
            22 -> {
                val key = arg1 as AppTokenKey
                val queue = arg2 as EventQueue
                if (!BelveRa.isCrashing(EventQueueManager::class.java)) {
                    try {
                        EventPersistence.persistQueue(key, queue)
                    } catch (e: Throwable) {
                        BelveRa.handle(e, EventQueueManager::class.java)
                    }
                }
            }
            // Builds a report of which listed classes are present. The two arrays are paired by
            // index: each class that loads sets its bundle flag to 1 and bit i of the mask.
            // Example: if only the first two classes load, bitmask is 0b11, which is 3.
            23 -> {
                val context = arg1 as Context
                val logger = arg2 as AppEventLogger
                val bundle = Bundle()
                var bitmask = 0
                val otherSdkClassNames = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val otherSdkBundleFlags = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )
                for (i in otherSdkClassNames.indices) {
                    val className = otherSdkClassNames[i]
                    val key = otherSdkBundleFlags[i]
                    try {
                        Class.forName(className)
                        bundle.putInt(key, 1)
                        bitmask = bitmask or (1 shl i)
                    } catch (ignored: ClassNotFoundException) {
                    }
                }
                // The event is logged only when the mask differs from the stored one, defaulting
                // to 0, so it is sent once per change; if no class loads and nothing is stored,
                // nothing is logged.
                val sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                if (sharedPreferences.getInt("kitsBitmask", 0) != bitmask) {
                    // apply() stores the new mask without blocking this thread.
                    sharedPreferences.edit().putInt("kitsBitmask", bitmask).apply()
                    logger.logEvent(bundle, "fb_sdk_initialize")
                }
            }
            24 -> {
                val executor = arg1 as SequentialExecutor
                val r = arg2 as Runnable
                // As in case 9, the finally starts the next task even when r throws.
                try {
                    r.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            // A null update is passed through unchanged.
            25 -> (arg1 as StateHolder).update(arg2 as StateUpdate?)
            26 -> {
                val registry = arg1 as WorkRegistry
                // The work is cancelled by the UUID's string form.
                val cachedUUID = (arg2 as UUID).toString()
                WorkCancellation.cancelById(registry, cachedUUID)
            }
            27 -> {
                val view = arg1 as View
                val tracker = arg2 as TextInputTracker
                if (!BelveRa.isCrashing(TextInputTracker::class.java)) {
                    try {
                        // Views that are not EditText are ignored.
                        if (view is EditText) {
                            tracker.track(view)
                        }
                    } catch (e: Throwable) {
                        BelveRa.handle(e, TextInputTracker::class.java)
                    }
                }
            }
            28 -> {
                val runnable = arg2 as Runnable
                try {
                    // The priority change is best effort: any failure is ignored and the runnable
                    // still runs on the current thread.
                    android.os.Process.setThreadPriority(10)
                } catch (ignored: Throwable) {
                }
                runnable.run()
            }
            else -> {
                // Any other type treats arg1 as a result code and arg2 as items. A code in
                // retryCodes and not in skippedCodes puts the items back at the front of the
                // pending list and increments retryCount. Once retryCount reaches 5, the next such
                // code clears the pending list and resets the count to 0 instead.
                val code = arg1 as Int?
                val items = arg2 as List<Nothing>
                if (!ArrayHelpers.contains(RetryQueue.skippedCodes, code) &&
                    ArrayHelpers.contains(RetryQueue.retryCodes, code)
                ) {
                    if (RetryQueue.retryCount >= 5) {
                        RetryQueue.pending().clear()
                        RetryQueue.retryCount = 0
                    } else {
                        // Inserting at index 0 places the returned items before anything queued
                        // since.
                        RetryQueue.pending().addAll(0, items)
                        RetryQueue.retryCount++
                    }
                }
            }
        }
    }
}
