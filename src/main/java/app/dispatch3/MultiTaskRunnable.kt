/*
 * Runs one of several deferred jobs that each need a target and two arguments, picked by an
 * integer task code, so one Runnable class can be posted for camera opening, WebView media
 * loading, billing queries through reflection and dynamic proxies, surface setup, bridge script
 * assembly and capture timeouts. run() casts target, firstArg and secondArg to the types its code
 * expects, so all three must match the code. Codes 0 to 10 have their own branches and any other
 * code is treated as the capture-pipeline timeout job. Type 2 reads the cancelled flag that
 * ActionRunnable type 6 sets on the same CameraOpener, so the order of those two jobs picks which
 * runnable runs.
 */
package app.dispatch3

import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import androidx.camera.core.impl.j_2
import androidx.camera.core.impl.u0
import app.camera.flash.ScreenFlashTask
import app.belvera.BelveRa
import app.support.CameraRequest
import app.support.FrameRequest
import assets.AssetReader
import billing.BillingClient
import billing.BillingFeature
import billing.ProductType
import billing.ProxyRelay
import billing.PurchaseListener
import billing.PurchaseRequest
import billing.ReflectionUtils2
import billing.ReflectiveCallTarget
import billing.ReflectiveTarget
import camera.preview.SurfaceProvider
import camera.surface.CameraOpener
import camera2.CameraSessionHost
import camera2.CapturePipeline
import com.facebook.react.bridge.Callback
import com.facebook.react.modules.dialog.DialogModule
import com.urbanairship.UALog
import com.urbanairship.iam.view.MediaView
import dialog.DialogModuleHost
import events.EventDispatcher
import futures.Completer
import logging.CameraLog
import media.MediaContent
import media.MediaType
import proxy.ProxyHandler
import scripts.BridgeScripts
import app.animation.Strings
import app.payments.googlepay.ScriptResultCallback
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref

class MultiTaskRunnable(
    @JvmField val target: Any?,
    @JvmField val firstArg: Any?, @JvmField val secondArg: Any?,
    @JvmField val taskType: Int
) : Runnable {

    /**
     * Builds a type 1 job that hands the request to the opener's delegate and completes the given
     * completer.
     */
    constructor(
        opener: CameraOpener, request: CameraRequest, completer: Completer<*>
    ) : this(opener, request, completer, taskType = 1) {
        val emptyMap = Collections.EMPTY_MAP
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (taskType) {
            0 -> {
                (target as EventDispatcher).handleEntry(
                    firstArg as CheckoutFormState,
                    secondArg as Map.Entry<*, *>
                )
            }
            1 -> {
                val opener = target as CameraOpener
                val request = firstArg as CameraRequest
                val emptyMap = Collections.EMPTY_MAP
                val completer = secondArg as Completer<Any?>
                try {
                    // Success completes with null and a RuntimeException completes exceptionally;
                    // any other Throwable leaves the completer untouched and propagates.
                    opener.delegate.handle(request)
                    completer.set(null)
                } catch (e: RuntimeException) {
                    completer.setException(e)
                }
            }
            2 -> {
                val opener = target as CameraOpener
                val runnable = firstArg as Runnable
                val fallback = secondArg as Runnable
                // Exactly one of the two runnables runs, chosen by the opener's cancelled flag at
                // run time.
                if (opener.cancelled) {
                    runnable.run()
                } else {
                    fallback.run()
                }
            }
            3 -> {
                val webViewRef = target as WeakReference<WebView>
                val content = firstArg as MediaContent
                val mediaView = secondArg as MediaView
                val contentWebView = webViewRef.get()
                // The WebView is held weakly, so once it has been collected nothing is loaded.
                if (contentWebView != null) {
                    val mediaType = content.mediaType
                    val url = content.url
                    if (MediaType.VIDEO == mediaType) {
                        val baseUrl = Strings.concat("http://", mediaView.context.packageName)
                        val videoTemplate = "<body style=\"margin:0\"><video playsinline controls height=\"100%%\" width=\"100%%\" src=\"%s\"></video></body>"
                        // String.format turns %% into %, so a url of movie.mp4 yields a video
                        // element with height="100%", width="100%" and src="movie.mp4"; any other
                        // media type loads the url directly.
                        val data = String.format(Locale.ROOT, videoTemplate, url)
                        contentWebView.loadDataWithBaseURL(
                            baseUrl,
                            data,
                            "text/html",
                            "UTF-8",
                            null
                        )
                    } else {
                        contentWebView.loadUrl(url)
                    }
                }
            }
            4 -> {
                DialogModule.a(
                    target as DialogModuleHost,
                    firstArg as Bundle,
                    secondArg as Callback
                )
            }
            5 -> {
                // The client is read from the shared ObjectRef when the job runs, so a client
                // assigned after posting is the one queried.
                val clientRef = target as Ref.ObjectRef<*>
                val purchaseRequest = firstArg as PurchaseRequest
                val context = secondArg as Context
                // Once BelveRa tracks BillingFeature, the query is skipped. A failure here is
                // reported under that class, which can turn later runs off.
                if (!BelveRa.isTracked(BillingFeature::class.java)) {
                    try {
                        (clientRef.element as BillingClient).query(ProductType.SUBS, PurchaseListener(
                            purchaseRequest, context, 1
                        ))
                    } catch (ex: Throwable) {
                        BelveRa.report(ex, BillingFeature::class.java)
                    }
                }
            }
            6 -> {
                val reflectiveTarget = target as ReflectiveTarget
                val productType = firstArg as ProductType
                val updater = secondArg as Runnable
                // Two levels of tracking guard this call: the whole ReflectiveTarget class, and
                // the single instance for reading its receiver.
                if (!BelveRa.isTracked(ReflectiveTarget::class.java)) {
                    try {
                        val proxyInterface = reflectiveTarget.proxyInterface
                        val interfaces = arrayOf(proxyInterface)
                        // The dynamic proxy implements proxyInterface and routes every call on it
                        // to a ProxyHandler built from the target, product type and updater.
                        val listenerProxy = Proxy.newProxyInstance(
                            proxyInterface.classLoader, interfaces, ProxyHandler(
                                reflectiveTarget, productType, updater
                            )
                        )
                        val targetClass = reflectiveTarget.targetClass
                        val method = reflectiveTarget.method
                        var receiver: Any? = null
                        // If the receiver cannot be read it is reported under this instance and
                        // stays null, and the invoke below still runs with a null receiver.
                        if (!BelveRa.isTracked(reflectiveTarget)) {
                            try {
                                receiver = reflectiveTarget.receiver
                            } catch (ex: Throwable) {
                                BelveRa.report(ex, reflectiveTarget)
                            }
                        }
                        // Invokes the target method with the product type's name and the proxy as
                        // the listener argument; any failure from here is reported under the
                        // ReflectiveTarget class.
                        ReflectionUtils2.invoke(targetClass, receiver, method, productType.typeName(), listenerProxy)
                    } catch (ex: Throwable) {
                        BelveRa.report(ex, ReflectiveTarget::class.java)
                    }
                }
            }
            7 -> {
                val callTarget = target as ReflectiveCallTarget
                val productType = firstArg as ProductType
                val onComplete = secondArg as Runnable
                if (!BelveRa.isTracked(ReflectiveCallTarget::class.java)) {
                    try {
                        val proxyInterface = callTarget.proxyInterface
                        val interfaces = arrayOf(proxyInterface)
                        // The relay is given the product type and completion runnable as an array,
                        // so calls made on the proxy reach them through it.
                        val listenerProxy = Proxy.newProxyInstance(proxyInterface.classLoader, interfaces, ProxyRelay(
                            callTarget, arrayOf<Any?>(
                                productType, onComplete
                            ), 1
                        ))
                        val targetClass = callTarget.targetClass
                        val method = callTarget.method
                        var receiver: Any? = null
                        if (!BelveRa.isTracked(callTarget)) {
                            try {
                                receiver = callTarget.receiver
                            } catch (ex: Throwable) {
                                BelveRa.report(ex, callTarget)
                            }
                        }
                        val bridgeClass = callTarget.bridgeClass
                        var params: Any? = null
                        // Tracking is checked again before this step, after the receiver lookup
                        // may have reported.
                        if (!BelveRa.isTracked(callTarget)) {
                            try {
                                // Parameters are built as a chain: a static factory call, then a
                                // product call on its result with the type name, then a state call
                                // on that builder; if any step throws, params stays null.
                                val factory = ReflectionUtils2.invoke(callTarget.factoryClass, null, callTarget.factoryMethod)
                                val builder = ReflectionUtils2.invoke(bridgeClass, factory, callTarget.productMethod, productType.typeName())
                                params = ReflectionUtils2.invoke(bridgeClass, builder, callTarget.stateMethod)
                            } catch (ex: Throwable) {
                                BelveRa.report(ex, callTarget)
                            }
                        }
                        // Runs even when receiver or params is null; only a throw here or earlier
                        // in the outer try is reported under the ReflectiveCallTarget class.
                        ReflectionUtils2.invoke(targetClass, receiver, method, params, listenerProxy)
                    } catch (ex: Throwable) {
                        BelveRa.report(ex, ReflectiveCallTarget::class.java)
                    }
                }
            }
            8 -> {
                val provider = target as SurfaceProvider
                val frameRequest = firstArg as FrameRequest
                val outputConfig = secondArg as u0
                val holderState = provider.surfaceHolder
                val previous = holderState.frameRequest
                // Any earlier frame request is cancelled first, so at most one request is
                // outstanding for the holder.
                if (previous != null) {
                    Objects.toString(previous)
                    CameraLog.isLoggable(3, "SurfaceViewImpl")
                    holderState.frameRequest.cancel()
                }
                // A set closing flag consumes the new request: the flag is cleared, the request
                // cancelled and its completer completed with null, and nothing is stored.
                if (holderState.closing) {
                    holderState.closing = false
                    frameRequest.cancel()
                    frameRequest.completer.set(null)
                } else {
                    holderState.frameRequest = frameRequest
                    holderState.surfaceOutput = outputConfig
                    val size = frameRequest.size
                    // The size comes from the request and sizeChanged is reset, so a later size
                    // change is judged against this value.
                    holderState.surfaceSize = size
                    holderState.sizeChanged = false
                    // The fixed size is applied to the SurfaceView's holder only while the holder
                    // is not ready.
                    if (!holderState.isReady()) {
                        CameraLog.isLoggable(3, "SurfaceViewImpl")
                        holderState.surfaceViewHolder.surfaceView.holder.setFixedSize(
                            size.width, size.height
                        )
                    }
                }
            }
            9 -> {
                val resultCallback = target as ScriptResultCallback
                val bridgeScripts = firstArg as BridgeScripts
                val context = secondArg as Context
                // The script starts with an empty _Airship object, then each bridge script in
                // order, then the native bridge read from assets.
                val builder = StringBuilder("var _Airship = {};")
                for (script in bridgeScripts.scripts) {
                    builder.append(script)
                }
                // If the native bridge asset cannot be read, the error is logged and the callback
                // gets an empty string, so scripts already collected are not delivered either.
                resultCallback.deliver(try {
                    val nativeBridge = AssetReader.readNativeBridge(context)
                    builder.append(nativeBridge)
                    builder.toString()
                } catch (ignored: IOException) {
                    UALog.e("Failed to read native bridge.")
                    ""
                })
            }
            10 -> {
                val host = target as CameraSessionHost
                val executor = firstArg as Executor
                val callback = secondArg as j_2
                val callbacks = host.callbacks
                // The callback is added to the listener list and mapped to its executor, so later
                // events for it are dispatched on that executor.
                callbacks.listeners.add(callback)
                callbacks.executors.put(callback, executor)
            }
            else -> {
                // Every code other than 0 to 10 comes here, so the target must be a
                // CapturePipeline.
                val pipeline = target as CapturePipeline
                val flashTaskRef = firstArg as AtomicReference<ScreenFlashTask>
                val completer = secondArg as Completer<Void?>
                CameraLog.isLoggable(3, "Camera2CapturePipeline")
                val scheduler = pipeline.timeoutScheduler
                val currentTimeMillis = System.currentTimeMillis()
                // The deadline is absolute wall-clock time three seconds ahead: at 1,000,000 ms it
                // is 1,003,000 ms. The flash task is read from the AtomicReference when the job
                // runs.
                scheduler.schedule(TimeUnit.SECONDS.toMillis(3L) + currentTimeMillis, flashTaskRef.get())
                // The completer is completed as soon as the timeout is scheduled, without waiting
                // for the flash task.
                completer.set(null)
            }
        }
    }

}
