/*
 * Dispatches camera callbacks from one object whose two untyped payloads, first and second, are
 * cast to whatever the invoked interface method expects, so callers must pair payload types with
 * the method they call. The integer kind picks the branch only in attach and apply; onFile, create
 * and handle ignore it and cast the same way each time. attach starts asynchronous work tied to a
 * Completer and returns a label string. A wrong pairing fails with ClassCastException at the first
 * cast.
 */
package app.camera.callback

import adapters.FunctionAdapter
import android.view.Surface
import androidx.camera.core.impl.c0
import androidx.camera.core.impl.c1_2
import app.support.util.FutureUtils
import app.ui.util.ModelListener
import app.ixdanex.ModelSpec
import async.AsyncResult
import callbacks.CompleterCallback
import camera2.CapturePipeline
import capture.CaptureStage
import capture.DependencyContainer
import chain.CompletedFuture
import chain.FileCallback
import chain.FutureOps
import chain.FutureSequence
import chain.ListenerTask
import components.ChannelRegistry
import components.ComponentFactory
import concurrent.Completer
import concurrent.SignalCallback
import concurrent.TaskNamer
import executors.CameraExecutors
import flash.FlashTask
import listeners.ListenerRegistry
import listeners.ListenerToken
import logging.CameraLog
import markers.CallbackMarker
import platform.PlatformApp
import preview.CaptureResultCallback
import preview.TextureViewPreview
import results.ResultCallback
import runtime.CameraRuntime
import services.ComponentService
import tasks.RuntimeTask
import timeouts.TimeoutCallable
import transform.Transformer
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/** Dispatches a set of small camera and component callbacks, selected by [kind]. */
class CameraCallbackAdapter(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : TaskNamer, ComponentFactory, Transformer, ListenerRegistry, FileCallback {

    /**
     * Fixes kind at 2, so attach on an instance built here takes the branch that casts first to c0
     * and second to the list.
     */
    constructor(first: c0, second: ArrayList<*>, marker: CallbackMarker?) : this(2, first, second)

    override fun onFile(file: File) {
        val spec = first as ModelSpec
        val listener = second as ModelListener
        // Listener and file are stored before the callback runs, so it sees both; with no callback
        // they are still stored and nothing else happens.
        spec.listener = listener
        spec.file = file
        val callback = spec.callback ?: return
        callback.run()
    }

    override fun apply(input: Any?): AsyncResult {
        when (kind) {
            7 -> {
                val stage = first as CaptureStage
                val other = second as c1_2
                // The stage is prepared and a() is called on the c1_2 value before start, whose
                // result is returned unchanged.
                stage.prepare()
                other.a()
                return stage.start()
            }
            else -> {
                val pipeline = first as CapturePipeline
                val signal = second as SignalCallback
                // Every kind other than 7 lands here; 3 seconds becomes 3000 ms, passed with the
                // pipeline's scheduler to TimeoutCallable.
                val toMillis = TimeUnit.SECONDS.toMillis(3L)
                val scheduler = pipeline.scheduler
                return FutureUtils.toFuture(TimeoutCallable(signal, scheduler, toMillis, 4))
            }
        }
    }

    override fun create(container: DependencyContainer): Any? {
        val primary = first as ChannelRegistry
        val secondary = second as ChannelRegistry
        // The primary registry qualifies the second constructor argument and the secondary the
        // third, so swapping first and second swaps the executors.
        return ComponentService(
            container.get(PlatformApp::class.java) as PlatformApp,
            container.getQualified(primary) as Executor,
            container.getQualified(secondary) as Executor,
        )
    }

    override fun handle(token: ListenerToken) {
        val primary = first as ListenerRegistry
        val secondary = second as ListenerRegistry
        // Primary handles the token first; if it throws, the secondary is never reached.
        primary.handle(token)
        secondary.handle(token)
    }

    override fun attach(completer: Completer): Any? {
        when (kind) {
            0 -> {
                val provider = first as ProcessCameraHost
                val runtime = second as CameraRuntime
                // Building the chain and adding its listener happen under the provider's lock, so
                // they cannot interleave with other code holding it.
                synchronized(provider.lock) {
                    // The chain starts from CompletedFuture.EMPTY, RuntimeTask is its transform
                    // step, and CompleterCallback receives the outcome through the listener.
                    val chain = FutureSequence.from(CompletedFuture.EMPTY)
                    val task = RuntimeTask(2, runtime)
                    val transformed = FutureOps.transform(chain, FunctionAdapter(20, task), CameraExecutors.directExecutor())
                    val callback = CompleterCallback(10, completer, runtime)
                    val executor = CameraExecutors.directExecutor()
                    transformed.addListener(ListenerTask(0, transformed, callback), executor)
                }
                return "ProcessCameraProvider-initializeCameraX"
            }
            2 -> {
                val control = first as c0
                @Suppress("UNCHECKED_CAST")
                val callbacks = second as ArrayList<Any?>
                val callback = CaptureResultCallback(completer, control)
                // The same callback is appended to the caller's list and also registered through
                // d() on the direct executor.
                callbacks.add(callback)
                control.d(CameraExecutors.directExecutor(), callback)
                return "waitForCaptureResult"
            }
            3 -> {
                val preview = first as TextureViewPreview
                val surface = second as Surface
                CameraLog.isLoggable(3, "TextureViewImpl")
                preview.surfaceRequest.provideSurface(surface, CameraExecutors.directExecutor(), ResultCallback(3, completer))
                // The label embeds the request and surface through their toString values.
                return "provideSurface[request=" + preview.surfaceRequest + " surface=" + surface + "]"
            }
            else -> {
                val pipeline = first as CapturePipeline
                val flashState = second as AtomicReference<*>
                // Any kind other than 0, 2 and 3 lands here; the flash task is posted to the
                // main-thread executor and the label returns without waiting for it.
                CameraExecutors.mainThreadExecutor().execute(FlashTask(pipeline, flashState, completer, 11))
                return "OnScreenFlashStart"
            }
        }
    }
}
