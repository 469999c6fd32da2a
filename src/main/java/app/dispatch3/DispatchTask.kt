/*
 * Runs one small, self-contained action chosen by an integer kind, casting the two stored values
 * to the types that action needs. The actions cover several areas: wiring camera and GL surfaces
 * into rendering steps, throttled snapshot and event logging, persisting and restoring tokens in
 * SharedPreferences, one-shot provider hand-off, and fan-out of configuration updates to
 * listeners. Each instance is immutable, so it can be posted to any executor or handler and run
 * later. Any kind outside 0 to 28, including negative values, reaches the capture-result branch.
 */
package app.dispatch3

import android.content.SharedPreferences
import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.os.Bundle
import android.os.Process
import android.os.StrictMode
import android.util.ArrayMap
import android.util.LongSparseArray
import android.view.Surface
import android.view.View
import androidx.core.util.Consumer
import app.activity.result.Completer
import app.activity.result.SettableResult
import app.appcheck.AppCheckManager
import app.appcheck.StoredToken
import app.appcheck.TokenType
import app.appevents.AppEventsBridge
import app.appevents.EventCategory
import app.appevents.EventSender
import app.callbacks.BoundTask
import app.support.FrameRequest
import app.camera.state.ResultEvent
import app.capture.CameraSessionController
import app.capture.CaptureCallback
import app.chains.FutureChains
import app.components.LazySet
import app.components.OptionalProvider
import app.concurrent.DelegatingFuture
import app.concurrent.PriorityRunnableFactory
import app.config.ConfigUpdate
import app.core3.Preconditions
import app.coroutines3.ResumableTask
import app.coroutines3.ResumableTaskImpl
import app.coroutines3.TaskDispatcher
import app.belvera.BelveRa
import app.dualsurface.DualSurfaceStep
import app.events.EventBridge
import app.events.SnapshotScheduler
import app.events.SnapshotTask
import app.executors.DirectExecutors
import app.futures.FutureHolder
import app.holders.StateHolder
import app.inject.ValueProvider
import app.listeners.BindingCallback
import app.listeners.ListenerSet
import app.listeners.UpdateListener
import app.notify.UpdateNotifier
import app.platform.AppInstance
import app.preview.PreviewController
import app.preview.SurfaceRequestTracker
import app.reactevents.ReactEventDispatcher
import app.render.RenderChecks
import app.results.CaptureResultListener
import app.sdk.SdkContext
import app.state.StateRestorer
import app.support.binding.ServiceBinding
import app.support.util.AppEvent
import app.support.util.EventLogger
import app.support.util.FutureCalls
import app.tasks.TaskCompletion
import app.tokens.TokenStore
import app.transition.ViewTagger
import app.value.ValueUtils
import app.waiters.RequestWaiter
import app.work.IndexedTask
import com.facebook.react.bridge.queue.MessageQueueThreadImpl
import com.facebook.react.common.futures.SimpleSettableFuture
import com.facebook.react.uimanager.events.Event
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Timer
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONException
import org.json.JSONObject

// Runs one of several small tasks, selected by kind, on the two captured values.
class DispatchTask(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {
    /**
     * Selects kind 17, storing the listener list as first and the update as second; the notifier
     * argument is not kept.
     */
    constructor(notifier: UpdateNotifier, listeners: ArrayList<*>, update: ConfigUpdate) : this(17, listeners, update)

    /**
     * Each branch trusts that first and second were built for its kind; a mismatched pair fails
     * with ClassCastException at the first cast.
     */
    override fun run() {
        when (kind) {
            // Adds the provider to the step's providers collection; duplicate handling depends on
            // that collection's type.
            0 -> (first as NorvaTraStep).providers.add(second as CoroutineScopeProvider)

            1 -> {
                val step = first as NorvaTraStep
                val frameRequest = second as Result
                // Acquires an output surface on the step's executor with a releaser that knows
                // both the step and the request, so it can undo this registration later.
                val session = frameRequest.acquireSurface(step.executor, app.camera.flash.SurfaceReleaser(1, step, frameRequest))
                step.session.registerOutputSurface(session)
                // The map is keyed by the request, so the surface acquired here can be found again
                // for that same request.
                step.outputSurfaces[frameRequest] = session
            }

            2 -> {
                val step = first as NorvaTraStep
                val frameRequest = second as FrameRequest
                // Counts this input before any check runs, so the count still rises even if a
                // state or thread check below throws.
                step.inputCount++
                val surfaceSession = step.session
                // The GL session must already be initialized and this must run on its GL thread,
                // because the SurfaceTexture below binds to a texture owned by that GL context.
                RenderChecks.checkState(surfaceSession.initialized as AtomicBoolean, true)
                RenderChecks.checkThread(surfaceSession.glThread as Thread)
                val textureId = surfaceSession.textureId
                val surfaceTexture = SurfaceTexture(textureId)
                val size = frameRequest.resolution
                // The buffer size follows the request resolution, for example 1920 by 1080, so
                // producers write frames of the requested size.
                surfaceTexture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(surfaceTexture)
                val handler = step.executor
                // IndexedTask(26, ...) is a separate task type, not kind 26 of this class.
                frameRequest.setUpdateListener(handler, IndexedTask(26, step, frameRequest))
                // The release callback receives the texture and surface so both can be freed once
                // the consumer gives the surface back.
                frameRequest.provideSurface(surface, handler, SurfaceReleaseCallback(step, frameRequest, surfaceTexture, surface))
                // The frame listener is attached last and is delivered on the step's GL handler,
                // where texture updates have to happen.
                surfaceTexture.setOnFrameAvailableListener(step, step.glHandler)
            }

            3 -> {
                val item = first as Result
                ((second as AtomicReference<*>).get() as Consumer<Any>).accept(ResultEvent(item))
            }

            4 -> {
                val eventName = first as String
                val parameters = second as Bundle
                // When BelveRa has disabled this feature, the event is dropped without logging.
                if (BelveRa.isDisabled(EventBridge::class.java)) {
                    return
                }

                try {
                    val context = SdkContext.getApplicationContext()
                    // A fresh logger is built for each event from the application context; any
                    // failure is reported rather than thrown to the caller's executor.
                    EventLogger(context, null).logEvent(parameters, eventName)
                } catch (th: Throwable) {
                    BelveRa.report(th, EventBridge::class.java)
                }
            }

            5 -> {
                val checkUpdateWorker = first as SnapshotScheduler
                val snapshotTask = second as SnapshotTask

                // Like case 4, a disabled feature returns before any timer is touched.
                if (BelveRa.isDisabled(SnapshotScheduler::class.java)) {
                    return
                }

                try {
                    val previousTimer = checkUpdateWorker.timer
                    // Cancelling the old timer first ensures only one periodic snapshot task runs
                    // per worker.
                    previousTimer?.cancel()
                    // Clearing the stored digest forces the next kind-6 run to send, even if its
                    // content matches what was sent before.
                    checkUpdateWorker.previousDigest = null
                    val schedule = Timer()
                    try {
                        // Runs the snapshot task right away and then every 1000 ms. If scheduling
                        // throws, the new timer is cancelled and the worker keeps its old, already
                        // cancelled timer reference.
                        schedule.scheduleAtFixedRate(snapshotTask, 0, 1000)
                    } catch (e: Exception) {
                        schedule.cancel()
                        BelveRa.report(e, SnapshotScheduler::class.java)
                        return
                    }
                    checkUpdateWorker.timer = schedule
                } catch (e: Exception) {

                } catch (th: Throwable) {
                    BelveRa.report(th, SnapshotScheduler::class.java)
                }
            }

            6 -> {
                val query = first as String
                val checkUpdateWorker2 = second as SnapshotScheduler

                if (BelveRa.isDisabled(SnapshotScheduler::class.java)) {
                    return
                }

                try {
                    // The digest is computed over the UTF-8 bytes, so equal strings always give
                    // equal hashes.
                    val bytes = query.toByteArray(Charsets.UTF_8)
                    var messageDigest: MessageDigest? = null
                    try {
                        // If the platform lacks this algorithm the digest stays null, and the send
                        // below then happens unconditionally.
                        messageDigest = MessageDigest.getInstance("MD5")
                    } catch (e: NoSuchAlgorithmException) {
                        // Without a digest the hash stays null
                    }

                    var msgMD5: String? = null
                    if (messageDigest != null) {
                        messageDigest.update(bytes)
                        val hash = messageDigest.digest()
                        val hexString = StringBuilder()
                        for (b in hash) {
                            // Each byte becomes two lowercase hex digits, high nibble first.
                            // Masking with 15 after the shift removes sign extension: byte -1
                            // gives f then f, and byte 10 gives 0 then a, so a 16-byte digest
                            // yields 32 characters.
                            hexString.append(Integer.toHexString(b.toInt() shr 4 and 15))
                            hexString.append(Integer.toHexString(b.toInt() and 15))
                        }
                        msgMD5 = hexString.toString()
                    }

                    val token = TokenStore.currentToken()

                    // Sends only when the content changed since the stored digest or no digest
                    // could be made; repeated identical queries after the first are skipped.
                    if (msgMD5 == null || msgMD5 != checkUpdateWorker2.previousDigest) {
                        checkUpdateWorker2.send(
                            com.bumptech.glide.e_2.f(query, token, SdkContext.getAppId()),
                            msgMD5,
                        )
                    }

                } catch (th: Throwable) {
                    BelveRa.report(th, SnapshotScheduler::class.java)
                }
            }

            7 -> {
                val serviceBinding = first as ServiceBinding
                val callback = second as BindingCallback
                val client = serviceBinding.client

                // Shutdown is checked again after initialize, because the client may shut down
                // while the callback is initializing; registration happens only while the client
                // is still live.
                if (!client.isShutdown()) {
                    callback.initialize(serviceBinding.descriptor.key, serviceBinding.extras)
                    if (!client.isShutdown()) {
                        client.getRegistry().register(callback)
                    }
                }
            }

            8 -> {
                val surfaceReleaser = first as DualSurfaceStep
                val frameRequest = second as FrameRequest
                // Counted before the state and thread checks, as in kind 2.
                surfaceReleaser.inputCount++
                val renderer = surfaceReleaser.renderer
                val usesPrimary = frameRequest.usesPrimaryTexture
                val size = frameRequest.resolution
                RenderChecks.checkState(renderer.initialized as AtomicBoolean, true)
                RenderChecks.checkThread(renderer.glThread as Thread)
                // The request picks which of the renderer's two textures backs its surface; for
                // example, a primary request binds the primary texture id.
                val texture = if (usesPrimary) renderer.primaryTextureId else renderer.secondaryTextureId
                val surfaceTexture = SurfaceTexture(texture)
                surfaceTexture.setDefaultBufferSize(size.width, size.height)
                val surface = Surface(surfaceTexture)
                frameRequest.provideSurface(
                    surface,
                    surfaceReleaser.executor,
                    app.dualsurface.SurfaceReleaseCallback(surfaceReleaser, surfaceTexture, surface)
                )
                // Only the secondary texture gets a frame-available listener here; the primary
                // texture is only stored on the step.
                if (usesPrimary) {
                    surfaceReleaser.primaryTexture = surfaceTexture
                } else {
                    surfaceReleaser.secondaryTexture = surfaceTexture
                    surfaceTexture.setOnFrameAvailableListener(surfaceReleaser, surfaceReleaser.glHandler)
                }
            }

            9 -> {
                val surfaceReleaser2 = first as DualSurfaceStep
                val frameRequest2 = second as Result
                val session2 =
                    frameRequest2.acquireSurface(surfaceReleaser2.executor, app.camera.flash.SurfaceReleaser(2, surfaceReleaser2, frameRequest2))
                surfaceReleaser2.renderer.registerOutputSurface(session2)
                surfaceReleaser2.outputSurfaces[frameRequest2] = session2
            }

            10 -> {
                (first as ReactEventDispatcher).dispatchEvent(second as Event<*>)
            }

            11 -> {
                // Passes the future and callable straight through; the result depends entirely on
                // that call.
                MessageQueueThreadImpl.a(
                    first as SimpleSettableFuture<Any?>,
                    second as Callable<Any?>,
                )
            }

            12 -> {
                val appInstance = first as AppInstance
                val completion = second as TaskCompletion
                // Fails fast if the instance was deleted, before any storage is touched.
                appInstance.checkNotDeleted()
                val context = appInstance.applicationContext
                val persistenceKey = appInstance.getPersistenceKey()
                Preconditions.checkNotNull(context)
                Preconditions.checkNotEmpty(persistenceKey)
                // Uses a per-instance preference file named by the persistence key, so two
                // instances with different keys keep separate secrets.
                val sharedPreferences = context.getSharedPreferences("com.google.firebase.appcheck.debug.store.$persistenceKey", 0)
                var string = sharedPreferences.getString("com.google.firebase.appcheck.debug.DEBUG_SECRET", null)
                // On first use a random UUID is generated and saved; apply writes asynchronously,
                // but the value is returned at once. Later runs read and return that same saved
                // string.
                if (string == null) {
                    string = UUID.randomUUID().toString().also {
                        sharedPreferences.edit().putString("com.google.firebase.appcheck.debug.DEBUG_SECRET", it).apply()
                    }
                }
                completion.setResult(string)
            }

            13 -> {
                // Delegates restoration of the holder's state from the sparse array entirely to
                // StateRestorer.
                StateRestorer.restore(first as StateHolder, second as LongSparseArray<*>)
            }

            14 -> {
                val manager = first as AppCheckManager
                val completion = second as TaskCompletion
                val storage = manager.storage
                val preferences = storage.preferences
                val tokenType = (preferences.get() as SharedPreferences)
                    .getString("com.google.firebase.appcheck.TOKEN_TYPE", null)
                val serializedToken = (preferences.get() as SharedPreferences)
                    .getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null)
                // A token is parsed only when both the type and the payload are present; if either
                // is missing, nothing changes.
                val storedToken: StoredToken? = if (tokenType != null && serializedToken != null) {
                    try {
                        // valueOf throws IllegalArgumentException for an unknown type name, which
                        // the outer catch handles by clearing both stored keys.
                        when (TokenType.valueOf(tokenType)) {
                            TokenType.DEFAULT_APP_CHECK_TOKEN -> {
                                try {
                                    // Reads the same three JSON fields that kind 15 writes. A
                                    // malformed payload yields null but, unlike an unknown type,
                                    // leaves the stored keys in place.
                                    val jsonObject = JSONObject(serializedToken)
                                    val token = jsonObject.getString("token")
                                    val receivedAt = jsonObject.getLong("receivedAt")
                                    val expiresIn = jsonObject.getLong("expiresIn")
                                    StoredToken(token, expiresIn, receivedAt)
                                } catch (e: JSONException) {
                                    e.message
                                    null
                                }
                            }

                            TokenType.UNKNOWN_APP_CHECK_TOKEN -> {
                                StoredToken.parse(serializedToken)
                            }

                            else -> null
                        }
                    } catch (e: IllegalArgumentException) {
                        e.message
                        (preferences.get() as SharedPreferences).edit().remove("com.google.firebase.appcheck.APP_CHECK_TOKEN")
                            .remove("com.google.firebase.appcheck.TOKEN_TYPE").apply()
                        null
                    }
                } else {
                    null
                }
                // A missing or unreadable token never overwrites a token already cached in memory.
                if (storedToken != null) {
                    manager.cachedToken = storedToken
                }
                // The completion always resolves with null, whether or not a token was loaded, so
                // waiters only learn that loading has finished.
                completion.setResult(null)
            }

            15 -> {
                val manager = first as AppCheckManager
                val token = second as StoredToken
                val preferences = manager.storage.preferences
                // Serializes the token as JSON with token, receivedAt and expiresIn, the format
                // kind 14 parses back for the default type.
                if (token is StoredToken) {
                    val editor = (preferences.get() as SharedPreferences).edit()
                    var serialized: String? = null
                    try {
                        val jsonObject = JSONObject()
                        jsonObject.put("token", token.token)
                        jsonObject.put("receivedAt", token.receivedAt)
                        jsonObject.put("expiresIn", token.expiresIn)
                        serialized = jsonObject.toString()
                    } catch (e: JSONException) {
                        e.message
                    }
                    // If serialization failed, serialized is null, and putString with null removes
                    // the payload key while the type is still written.
                    editor.putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", serialized)
                        .putString("com.google.firebase.appcheck.TOKEN_TYPE", TokenType.DEFAULT_APP_CHECK_TOKEN.name)
                        .apply()
                } else {
                    (preferences.get() as SharedPreferences).edit()
                        .putString("com.google.firebase.appcheck.APP_CHECK_TOKEN", token.token)
                        .putString("com.google.firebase.appcheck.TOKEN_TYPE", TokenType.UNKNOWN_APP_CHECK_TOKEN.name)
                        .apply()
                }
            }

            16 -> {
                val task = first as ResumableTask
                val dispatcher = second as TaskDispatcher
                (task as ResumableTaskImpl).resumeOn(dispatcher, Unit)
            }

            17 -> {
                val list = first as ArrayList<*>
                val update = second as ConfigUpdate
                val count = list.size
                // Walks the list by index and delivers the update to each set's listeners in
                // order; sets with no listeners are skipped.
                for (index in 0 until count) {
                    val listeners = ValueUtils.toList((list[index] as ListenerSet).listeners)
                    if (listeners.isNotEmpty()) {
                        val listenerCount = listeners.size
                        for (listenerIndex in 0 until listenerCount) {
                            (listeners[listenerIndex] as UpdateListener).onUpdate(update)
                        }
                    }
                }
            }

            18 -> {
                ((first as BoundTask).target as PreviewController).requestListener.onRequest(second as FrameRequest)
            }

            19 -> {
                val cameraCaptureSession = first as SurfaceRequestTracker
                val captureRequest = second as FrameRequest
                val currentRequest = cameraCaptureSession.currentRequest
                // Clears the current request and its info only when it is this exact instance
                // (identity, not equality), so a newer request that replaced it stays untouched.
                if (currentRequest != null && currentRequest === captureRequest) {
                    cameraCaptureSession.currentRequest = null
                    cameraCaptureSession.currentInfo = null
                }
                val activeSurface = cameraCaptureSession.activeSurface
                // The active surface is handled and dropped whether or not the request matched.
                if (activeSurface != null) {
                    activeSurface.d()
                    cameraCaptureSession.activeSurface = null
                }
            }

            20 -> {
                val tagger = first as ViewTagger
                val views = second as Array<View>
                // A key of -1 disables that tagging. When both keys are set, every view first gets
                // a nanoTime timestamp, then has the clear key set to null.
                if (tagger.timestampTagKey != -1) {
                    for (view in views) {
                        view.setTag(tagger.timestampTagKey, System.nanoTime())
                    }
                }
                if (tagger.clearTagKey != -1) {
                    for (view in views) {
                        view.setTag(tagger.clearTagKey, null)
                    }
                }
            }

            21 -> {
                val optionalProvider = first as OptionalProvider
                val provider = second as ValueProvider
                // A second call throws before any state changes, so only the first provider is
                // ever installed.
                if (optionalProvider.delegate !== OptionalProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending handler is taken and the delegate swapped under the lock, but the
                // handler is called after the lock is released.
                val handler = synchronized(optionalProvider) {
                    val pending = optionalProvider.pendingHandler
                    optionalProvider.pendingHandler = null
                    optionalProvider.delegate = provider
                    pending
                }
                handler.handle(provider)
            }

            22 -> {
                val lazySet = first as LazySet
                val provider = second as ValueProvider
                synchronized(lazySet) {
                    // Until the set is resolved, providers are queued; afterwards each provider is
                    // resolved at once with get() and its value added, all under the same lock.
                    if (lazySet.resolvedValues == null) {
                        lazySet.pendingProviders.add(provider)
                    } else {
                        lazySet.resolvedValues.add(provider.get())
                    }
                }
            }

            23 -> {
                val handlerSource = first as com.google.firebase.messaging.t_2
                val runnable = second as Runnable
                try {
                    // Any throwable from the runnable is handed to handlerSource.x along with the
                    // current thread instead of escaping to the caller.
                    runnable.run()
                } catch (th: Throwable) {
                    handlerSource.x(Thread.currentThread(), th)
                }
            }

            24 -> {
                val applicationId = first as String
                val event = second as AppEvent
                if (BelveRa.isDisabled(AppEventsBridge::class.java)) {
                    return
                }
                try {
                    val events = listOf(event)
                    // There are two gates: if the bridge is disabled, nothing happens; if only the
                    // sender is disabled, the event is silently dropped. A send failure is
                    // reported against the sender, not the bridge.
                    if (!BelveRa.isDisabled(EventSender::class.java)) {
                        try {
                            EventSender.INSTANCE.send(EventCategory.CUSTOM_APP_EVENTS, applicationId, events)
                        } catch (th: Throwable) {
                            BelveRa.report(th, EventSender::class.java)
                        }
                    }
                } catch (th: Throwable) {
                    BelveRa.report(th, AppEventsBridge::class.java)
                }
            }

            25 -> {
                val factory = first as PriorityRunnableFactory
                val runnable = second as Runnable
                // Priority and the optional StrictMode policy are set on the current thread before
                // the runnable runs, and they stay in effect on that thread afterwards.
                Process.setThreadPriority(factory.priority)
                factory.threadPolicy?.let { StrictMode.setThreadPolicy(it) }
                runnable.run()
            }

            26 -> {
                val callable = first as Callable<*>
                val result: SettableResult = (second as FutureHolder).future as DelegatingFuture
                // Completes the result with the callable's value or its failure
                try {
                    // Only Exception subclasses are caught and stored as the error; an Error
                    // thrown by the callable propagates to the running thread.
                    result.setValue(callable.call())
                } catch (ex: Exception) {
                    result.setError(ex)
                }
            }

            27 -> {
                val controller = first as CameraSessionController
                val callback = second as androidx.camera.core.impl.j_2
                val registry = controller.callbackRegistry
                (registry.callbacks as HashSet<Any?>).remove(callback)
                (registry.callbackExecutors as ArrayMap<Any?, Any?>).remove(callback)
            }

            28 -> {
                val controller = first as CameraSessionController
                val completer = second as Completer
                // A fresh request id is taken first, so the waiter watches exactly this request.
                // Its outcome is passed to the completer on a direct executor, on whichever thread
                // completes it.
                val requestId = controller.nextRequestId()
                FutureChains.propagate(
                    true,
                    FutureCalls.submit(RequestWaiter(requestId, controller)),
                    completer,
                    DirectExecutors.direct()
                )
            }

            else -> {
                val resultListener = first as CaptureResultListener
                val captureResult = second as TotalCaptureResult
                val completedCaptures = HashSet<CaptureCallback>()
                val pendingCaptures = resultListener.pendingCaptures as HashSet<CaptureCallback>
                // Captures that report completion are collected during the loop and removed
                // afterwards, because removing from the set while iterating it would throw
                // ConcurrentModificationException.
                for (capture in pendingCaptures) {
                    if (capture.onCaptureResult(captureResult)) {
                        completedCaptures.add(capture)
                    }
                }

                // When no capture completed, the pending set is left as it is.
                if (!completedCaptures.isEmpty()) {
                    pendingCaptures.removeAll(completedCaptures)
                }
            }
        }
    }
}
