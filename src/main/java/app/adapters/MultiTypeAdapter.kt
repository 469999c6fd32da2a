/*
 * Gathers many unrelated callback and adapter roles into one class that keeps a single untyped
 * value in wrapped. Each constructor fills wrapped for one role, and each method casts wrapped to
 * the type its role expects. A method called on an instance built for another role fails with a
 * ClassCastException. The roles cover camera image packets turned into JPEG byte packets, DiffUtil
 * comparisons over two item lists, floating-button size reporting, icon view state, Retrofit
 * results completing a future, a binder request, task continuation, decay flings and a spring
 * offset animation. The code also builds a Base64 SDK-data payload, a dialog URI and a list of
 * WorkManager constraint controllers.
 */
package app.adapters

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks

import app.codec.ValueHolder

import com.google.android.gms.tasks.TaskCompletionSource as CompletionSource
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.tasks.Task as TaskHandle

import com.google.android.gms.tasks.SuccessContinuation as TaskContinuation

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.util.Size
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.ViewCallback
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.Observable
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.camera.core.internal.utils.ImageUtil.CodecFailedException
import androidx.core.util.Consumer

import checkoutlog.LogLevel
import checkoutlog.CheckoutLogger as Logging

import app.core.AnimationEvent

import com.facebook.internal.GamingAction
import com.facebook.internal.ServerProtocol
import com.facebook.internal.Utility

import bp.ReportController
import bp.ReportTrigger

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.copy

import androidx.compose.runtime.State as StateHolder

import app.ui.AppearanceBinder

import com.adyen.checkout.components.core.internal.analytics.AnalyticsManager
import com.google.android.gms.internal.measurement.BaseProxy
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.floatingactionbutton.extendedPaddingEnd
import com.google.android.material.floatingactionbutton.extendedPaddingStart
import com.google.gson.StringSupplier

import ui.pager.IconView

import d7.DiffConfig
import d7.DiffLists
import androidx.recyclerview.widget.DiffUtil.ItemCallback

import androidx.camera.core.ImageProxy

import eg.DependencyHolder

import logging.StateListener

import app.holder2.JpegInput

import androidx.compose.foundation.gestures.ScrollScope

import com.google.common.util.concurrent.ListenableFuture

import androidx.camera.core.impl.utils.Exif

import g1.DecayFling
import g1.FlingBehavior
import g1.FlingResult

import androidx.work.impl.constraints.NetworkRequestConstraintController

import androidx.camera.core.internal.utils.ImageUtil

import androidx.work.impl.constraints.controllers.BatteryChargingController
import androidx.work.impl.constraints.controllers.BatteryNotLowController
import androidx.work.impl.constraints.controllers.ConstraintController
import androidx.work.impl.constraints.controllers.NetworkConnectedController
import androidx.work.impl.constraints.controllers.NetworkMeteredController
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController
import androidx.work.impl.constraints.controllers.StorageNotLowController

import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.Futures

import androidx.work.impl.constraints.trackers.Trackers

import retrofit2.Call
import retrofit2.Callback
import java.util.concurrent.CompletableFuture
import retrofit2.Response

import iq.DependentService

import androidx.compose.ui.unit.Density

import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.charset.Charset
import java.util.Arrays
import java.util.Date
import java.util.Objects

import com.facebook.FacebookSdk

import app.serial2.AnimationListener
import app.serial2.AnimationTarget

import jp.Settings

import app.share.Handler
import app.share.HandlerList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kl.ParcelUtils
import kl.ResultCallback
import kl.ServiceClient
import kl.ServiceProxy

import kq.Provider

import androidx.compose.runtime.snapshots.Snapshot

import androidx.camera.core.processing.Packet

import scroll.fling.SpringOffsetAnimation
import scroll.fling.OffsetDefaults

import nk.RequestParams

import oa.DefaultAnalyticsManager

import om.EnabledView

import org.json.JSONException
import org.json.JSONObject

import app.internal.QuirkHolder

import app.form.StateResolver

import androidx.arch.core.util.Function as Mapper

import tk.ViewSize

import ua.ThreeDSRequestData

import app.core3.BaseClient

import app.inapp.IconSpec

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

import vp.Dependency

import view.render.Appearance
import view.render.AppearanceListener

import x10.IconAsset

import androidx.camera.core.Logger

/**
 * Acts as whichever listed interface the caller needs. Only the methods matching the value in
 * wrapped can succeed.
 */
open class MultiTypeAdapter : TaskContinuation<Any?, Void?>, Observable.Observer<Any?>, RemoteCall<Any, Any>, StringSupplier,
    AppearanceListener, FlingBehavior, AsyncFunction<Any?, Any?>, Callback<Any?>, Provider, AnimationListener, HandlerList,
    ViewSize, ViewCallback, StateListener, EnabledView {

    /**
     * Holds the one object this instance adapts. It is mutable and public to Java, and
     * animateOffset replaces it with a new animation state.
     */
    @JvmField
    var wrapped: Any? = null

    // The kind selects which wrapped value this instance starts with.
    constructor(kind: Int) {
        // Any kind other than the four listed ones yields a ValueHolder(1).
        when (kind) {
            4 -> wrapped = DeviceQuirks.get(SmallDisplaySizeQuirk::class.java)
            21 -> wrapped = arrayOf<Handler>()
            27 -> {
                // Starts a float animation at rest at 0 with zero velocity and not running.
                // Long.MIN_VALUE is used for both frame timestamps.
                wrapped = AnimationState(
                    Float.VectorConverter,
                    0.0f,
                    AnimationVector1D(0.0f),
                    Long.MIN_VALUE,
                    Long.MIN_VALUE,
                    false
                )
            }
            28 -> {
                wrapped = HashMap<Any?, Any?>()
                HashMap<Any?, Any?>()
            }
            else -> wrapped = ValueHolder(1)
        }
    }

    /**
     * Passes every observed value straight to the wrapped Consumer. Errors go to onError instead
     * and never reach the consumer.
     */
    override fun onNewData(value: Any?) {
        (wrapped as Consumer<Any?>).accept(value)
    }

    /**
     * Writes the callback binder first and the request after it, then sends the parcel. The result
     * arrives later through the callback, which holds the completion source, not through a return
     * value.
     */
    override fun accept(client: Any, completionSource: Any) {
        val baseClient: BaseClient = client as ServiceClient
        val source = completionSource as CompletionSource<Any?>
        val callback = ResultCallback(source, 1)
        val proxy: BaseProxy = baseClient.getService() as ServiceProxy
        val request = wrapped as RequestParams
        val parcel = proxy.obtainParcel()
        parcel.writeStrongBinder(callback)
        ParcelUtils.writeParcelable(parcel, request)
        proxy.transact(parcel, 1)
    }

    override fun apply(input: Any?): ListenableFuture<Any?> {
        // The mapper runs on the calling thread before the future exists. So an exception it
        // throws comes out of apply itself rather than as a failed future.
        return Futures.immediateFuture((wrapped as Mapper<Any?, Any?>).apply(input))
    }

    @Throws(Exception::class)
    fun process(input: Any?): Any? {
        val jpegInput = input as JpegInput
        val packet = jpegInput.packet
        val format: Int
        try {
            // Reading the format can throw. The image is closed before rethrowing so it is not
            // left open.
            format = packet.format
        } catch (e: Throwable) {
            (packet.data as ImageProxy).close()
            throw e
        }
        val data = packet.data
        val result: Packet<ByteArray>
        try {
            // Format 35 is re-encoded by yuvToJpegPacket. 256 and 4101 keep their bytes and format
            // through applyJpegMetadataFix, and any other value is rejected.
            if (format != 35) {
                if (format != 256 && format != 4101) {
                    throw IllegalArgumentException("Unexpected format: $format")
                }
                result = applyJpegMetadataFix(jpegInput, format)
            } else {
                result = yuvToJpegPacket(jpegInput)
            }
        } catch (e: Throwable) {
            (packet.data as ImageProxy).close()
            throw e
        }
        (data as ImageProxy).close()
        return result
    }

    override fun getHeight(): Int {
        return (wrapped as ExtendedFloatingActionButton).measuredHeight
    }

    /**
     * Swaps the view's current horizontal padding for its extended padding. Example: measured 200,
     * padding 16 and 16, extended padding 24 and 24 gives 200 − 32 + 48 = 216.
     */
    override fun getWidth(): Int {
        val button = wrapped as ExtendedFloatingActionButton
        return button.measuredWidth - button.paddingStart - button.paddingEnd +
            button.extendedPaddingStart + button.extendedPaddingEnd
    }

    override fun onStateChanged(state: StateResolver) {
        val view = wrapped as IconView
        val spec = view.specHolder.value as IconSpec
        val source = spec.source
        // A missing source passes a null key to the resolver. When no icon or no drawable comes
        // back, the view keeps whatever image it already shows.
        val icon = state.resolve(source?.key, spec.variant) as IconAsset?
        if (icon != null) {
            val context: Context = view.context
            val drawable = icon.toDrawable(context, view.isEnabled, null)
            if (drawable != null) {
                view.setImageDrawable(drawable)
            }
        }
    }

    override fun getPaddingEnd(): Int {
        return (wrapped as ExtendedFloatingActionButton).extendedPaddingEnd
    }

    /**
     * Builds a new DependentService on every call, around the dependency held at that moment.
     */
    override fun provide(): Any {
        val dependency = (wrapped as DependencyHolder).value as Dependency
        return DependentService(dependency)
    }

    override fun onAnimationStart(animation: Any?) {
        animation as AnimationEvent
        wrapped as AnimationTarget
    }

    override fun onAnimationUpdate(source: Any?) {
        source as AnimationEvent
        wrapped as AnimationTarget
    }

    override suspend fun performFling(
        scope: ScrollScope,
        distance: Float,
        velocity: Float,
        onRemainingDistanceUpdated: (Float) -> Unit
    ): FlingResult {
        // The decay starts from 0 at the fling velocity.
        val animationState = AnimationState(0.0f, velocity)
        val absDistance = Math.abs(distance)
        // The target takes the velocity's direction and the distance's size. Example: distance
        // −300 with velocity 1200 gives +300, and the signed distance is passed on as well.
        return DecayFling.animateDecay(
            scope,
            Math.signum(velocity) * absDistance,
            distance,
            animationState,
            wrapped as DecayAnimationSpec<Float>,
            onRemainingDistanceUpdated
        )
    }

    fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val lists = wrapped as DiffLists
        // Positions index straight into the lists, so an out-of-range position throws instead of
        // returning false.
        val oldItem = (lists.oldItems as List<*>)[oldPosition]
        val newItem = (lists.newItems as List<*>)[newPosition]
        // Both null counts as the same item. Exactly one null counts as different items.
        if (oldItem != null && newItem != null) {
            // Non-null pairs are judged by the ItemCallback stored in the diff config.
            return ((lists.config as DiffConfig).callbackHolder.diffCallback as ItemCallback<Any>).areItemsTheSame(oldItem, newItem)
        }
        if (oldItem != null || newItem != null) {
            return false
        }
        return true
    }

    override fun accept(previous: Appearance, value: Appearance) {
        AppearanceBinder.bind(wrapped as IconView, previous, value)
    }

    fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val lists = wrapped as DiffLists
        val oldItem = (lists.oldItems as List<*>)[oldPosition]
        val newItem = (lists.newItems as List<*>)[newPosition]
        if (oldItem != null && newItem != null) {
            // Uses the same ItemCallback as areItemsTheSame, but asks whether the contents match.
            return ((lists.config as DiffConfig).callbackHolder.diffCallback as ItemCallback<Any>).areContentsTheSame(oldItem, newItem)
        }
        // As in areItemsTheSame, a single null here yields false.
        return oldItem == null && newItem == null
    }

    override fun getLayoutParams(): ViewGroup.LayoutParams {
        // Returns a fresh params object on each call, so callers can change it without affecting
        // later calls.
        return ViewGroup.LayoutParams(-2, -2)
    }

    override fun then(result: Any?): TaskHandle<Void?> {
        // Wrapped is cast to ReportTrigger before the null check, so a wrongly built instance
        // fails even when settings is null.
        val settings = result as Settings?
        val controller = (wrapped as ReportTrigger).controller
        if (settings == null) {
            // Without settings nothing is sent, and the continuation finishes at once with a null
            // result.
            return Tasks.forResult<Void?>(null)
        }
        // Starts report sending and the upload together. The combined task finishes only when both
        // have finished, and it fails if either fails.
        return Tasks.whenAll(
            Arrays.asList<Task<*>>(
                ReportController.sendReports(controller),
                controller.uploader.upload(null, controller.workers.executor)
            )
        )
    }

    override fun onError(t: Throwable) {
        // Only logs. The consumer is never told about the error.
        Logger.w("ObserverToConsumerAdapter", "Unexpected error in Observable", t)
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        (wrapped as CompletableFuture<Any?>).completeExceptionally(t)
    }

    override fun setVisible(visible: Boolean) {
        (wrapped as IconView).setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    override fun getPaddingStart(): Int {
        return (wrapped as ExtendedFloatingActionButton).extendedPaddingStart
    }

    override fun onAnimationEnd(animation: Any?) {
        animation as AnimationEvent
        wrapped as AnimationTarget
    }

    override fun setEnabled(enabled: Boolean) {
        (wrapped as IconView).setEnabled(enabled)
    }

    @OptIn(ExperimentalEncodingApi::class)
    fun encodeSdkData(kDoc: String?): String? {
        val threeDSRequestData: ThreeDSRequestData?
        if (kDoc != null) {
            threeDSRequestData = ThreeDSRequestData(kDoc)
        } else {
            threeDSRequestData = null
        }
        // Wrapped must be the default analytics manager, not just any AnalyticsManager, or this
        // cast throws.
        val checkoutAttemptId = (wrapped as AnalyticsManager as DefaultAnalyticsManager).getCheckoutAttemptId()
        val createdAt = Date().time
        try {
            val json = JSONObject()
            // putOpt skips null values, so a null attempt id or missing authentication leaves that
            // key out instead of writing null.
            json.putOpt("schemaVersion", 1)
            val analytics = JSONObject()
            analytics.putOpt("checkoutAttemptId", checkoutAttemptId)
            json.putOpt("analytics", analytics)
            val authentication: JSONObject?
            if (threeDSRequestData != null) {
                authentication = JSONObject()
                authentication.putOpt("threeDS2SdkVersion", threeDSRequestData.sdkVersion)
            } else {
                authentication = null
            }
            json.putOpt("authentication", authentication)
            json.putOpt("createdAt", createdAt)
            json.putOpt("supportNativeRedirect", true)
            // Encodes with the standard padded Base64 alphabet over the UTF-8 bytes of the compact
            // JSON text.
            val codec = Base64.Default
            val jsonString = json.toString()
            val bytes = jsonString.toByteArray(Charsets.UTF_8)
            return codec.encode(bytes)
        } catch (e: JSONException) {
            val level = LogLevel.ERROR
            if (Logging.logger.shouldLog(level)) {
                val name = MultiTypeAdapter::class.java.name
                val outerName = name.substringBefore('$')
                val simpleName = outerName.substringAfterLast('.', outerName)
                // For this class the name is app.adapters.MultiTypeAdapter, which gives the tag
                // CO.MultiTypeAdapter. The Kt suffix is removed only for file-level class names.
                val tag = "CO." + (if (simpleName.length != 0) simpleName.removeSuffix("Kt") else name)
                Logging.logger.log(level, tag, "Unable to serialize SdkData", e)
            }
            return null
        }
    }

    fun requireState() {
        wrapped as StateHolder<*>
    }

    fun getChangePayload(oldPosition: Int, newPosition: Int): Any? {
        val lists = wrapped as DiffLists
        val oldItem = (lists.oldItems as List<*>)[oldPosition]
        val newItem = (lists.newItems as List<*>)[newPosition]
        // Unlike the two comparisons above, a null on either side is not accepted here.
        if (oldItem == null || newItem == null) {
            throw AssertionError()
        }
        return ((lists.config as DiffConfig).callbackHolder.diffCallback as ItemCallback<Any>).getChangePayload(oldItem, newItem)
    }

    fun applyJpegMetadataFix(input: JpegInput, format: Int): Packet<ByteArray> {
        val packet = input.packet
        val holder = wrapped as QuirkHolder
        val image = packet.data as ImageProxy
        val quirk = holder.quirk as IncorrectJpegMetadataQuirk?
        var startIndex = 0
        var bytes: ByteArray
        // The marker search runs only when the quirk is present. Otherwise the whole buffer is
        // copied unchanged below.
        if (quirk != null) {
            val buffer = image.getPlanes()[0].getBuffer()
            val capacity = buffer.capacity()
            bytes = ByteArray(capacity)
            buffer.rewind()
            buffer.get(bytes)
            var searchIndex = 2
            var markerIndex = 2
            // Walk the JPEG segments; if no start-of-scan marker is found, cut the data at the next start-of-image marker.
            while (true) {
                // In a signed Kotlin byte, −1 is the 0xFF value that starts each marker. At least
                // four bytes must remain so the two length bytes can be read.
                if (markerIndex + 4 <= capacity && bytes[markerIndex].toInt() == -1) {
                    if (bytes[markerIndex + 1].toInt() != -38) {
                        // Skips a segment using its big-endian 16-bit length plus the two marker
                        // bytes. Example: length bytes 0x00 0x10 at index 2 move markerIndex to 2
                        // + 16 + 2 = 20.
                        markerIndex += ((bytes[markerIndex + 2].toInt() and 0xff) shl 8 or
                            (bytes[markerIndex + 3].toInt() and 0xff)) + 2
                        continue
                    }
                } else {
                    // Runs when the segment walk breaks off. It scans forward from index 2 for the
                    // two-byte pair checked below.
                    while (true) {
                        val next = searchIndex + 1
                        if (next >= capacity) {
                            startIndex = -1
                            break
                        }
                        if (bytes[searchIndex].toInt() == -1 && bytes[next].toInt() == -40) {
                            startIndex = searchIndex
                            break
                        }
                        searchIndex = next
                    }
                    if (startIndex == -1) {
                        // No pair was found, so bytes stays as the full buffer copy.
                        break
                    }
                }
                // Reaching the scan marker leaves startIndex at 0, which keeps everything up to
                // the buffer limit. A found pair drops all bytes before it.
                bytes = Arrays.copyOfRange(bytes, startIndex, buffer.limit())
                break
            }
        } else {
            val buffer = image.getPlanes()[0].getBuffer()
            // Copies the buffer's full capacity after rewinding it to position 0.
            bytes = ByteArray(buffer.capacity())
            buffer.rewind()
            buffer.get(bytes)
        }
        val exif = packet.exif
        // A packet without Exif is rejected here with a NullPointerException. The Exif and every
        // other field are reused, and only the bytes change.
        Objects.requireNonNull(exif)
        val size = packet.size
        val cropRect = packet.cropRect
        val rotationDegrees = packet.rotationDegrees
        val transform = packet.sensorToBufferTransform
        val captureResult = packet.cameraCaptureResult
        return Packet.of(bytes, exif!!, format, size, cropRect, rotationDegrees, transform, captureResult)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        (wrapped as CompletableFuture<Any?>).complete(response)
    }

    fun animateOffset(offsetPx: Float, current: Density, scope: CoroutineScope) {
        // Offsets at or below the threshold, converted to pixels with the given density, are
        // ignored.
        if (offsetPx <= with(current) { OffsetDefaults.threshold.toPx() }) return

        // The current value is read outside snapshot observation, so this call does not subscribe
        // the caller to the animation state. The previous observer is restored even if a cast
        // throws.
        Snapshot.withoutReadObservation {
            val currentValue = ((wrapped as AnimationState<Float, AnimationVector1D>).value as Number).toFloat()
            // A running animation keeps going from its current value, moved back by the offset
            // with its velocity reset. Example: value 10 and offset 30 give −20 at velocity 0.
            val state = wrapped as AnimationState<Float, AnimationVector1D>
            if (state.isRunning) {
                wrapped = state.copy(value = currentValue - offsetPx, velocity = 0.0f)
                // The launched animation is given this adapter, so the new state must already be
                // stored in wrapped when it starts.
                scope.launch { SpringOffsetAnimation(this@MultiTypeAdapter).play() }
            } else {
                // With no animation running, the new state starts at −offsetPx.
                wrapped = AnimationState(Float.VectorConverter, -offsetPx, null)
                scope.launch { SpringOffsetAnimation(this@MultiTypeAdapter).play() }
            }
        }
    }

    override fun get(): String {
        // Null bytes give an empty string. Otherwise the bytes are decoded as UTF-8.
        val bytes = wrapped as ByteArray?
        if (bytes == null) {
            return ""
        }
        return String(bytes, Charset.forName("UTF-8"))
    }

    constructor(value: Any?) {
        wrapped = value
    }

    /**
     * The owner argument is not stored. Only value is kept.
     */
    constructor(owner: Any?, value: Any?) {
        wrapped = value
    }

    constructor(parameters: Bundle?, action: String?) {
        var params = parameters
        // A missing bundle becomes an empty one, so the URI is built with no query parameters.
        if (params == null) {
            params = Bundle()
        }
        val actions = GamingAction.values()
        val actionNames = ArrayList<Any?>(actions.size)
        for (dialogAction in actions) {
            actionNames.add(dialogAction.rawValue)
        }
        val uri: Uri
        // An action matching a known gaming action's raw value goes to the fixed host with an
        // unversioned path. Anything else goes to the dialog authority with the Graph API version
        // in front of the path.
        if (actionNames.contains(action)) {
            uri = Utility.buildUri(String.format("%s", "fb.gg"), "/dialog/" + action, params)
        } else {
            uri = Utility.buildUri(ServerProtocol.getDialogAuthority(), FacebookSdk.getGraphApiVersion() + "/dialog/" + action, params)
        }
        wrapped = uri
    }

    constructor(trackers: Trackers) {
        // Builds eight controllers in a fixed order. The four network controllers share one
        // network state tracker.
        val batteryChargingController = BatteryChargingController(trackers.batteryChargingTracker)
        val batteryNotLowController = BatteryNotLowController(trackers.batteryNotLowTracker)
        val storageNotLowController = StorageNotLowController(trackers.storageNotLowTracker)
        val networkStateTracker = trackers.networkStateTracker
        val networkController = NetworkUnmeteredController(networkStateTracker)
        val networkVariantController = NetworkNotRoamingController(networkStateTracker)
        val connectedController = NetworkConnectedController(networkStateTracker)
        val meteredController = NetworkMeteredController(networkStateTracker)
        val context = trackers.context
        // The last controller gets a ConnectivityManager taken from the trackers' context.
        val manager = context.getSystemService("connectivity") as ConnectivityManager
        wrapped = arrayListOf<ConstraintController>(
            batteryChargingController,
            batteryNotLowController,
            storageNotLowController,
            networkController,
            networkVariantController,
            connectedController,
            meteredController,
            NetworkRequestConstraintController(manager)
        )
    }

    constructor()

    companion object {
        @JvmStatic
        @Throws(ImageCaptureException::class)
        fun yuvToJpegPacket(input: JpegInput): Packet<ByteArray> {
            val packet = input.packet
            val image = packet.data as ImageProxy
            val cropRect = packet.cropRect
            val bytes: ByteArray
            try {
                // The cropped, rotated image is encoded at the input's JPEG quality. An encoder
                // failure is turned into an ImageCaptureException.
                bytes = ImageUtil.yuvImageToJpegByteArray(image, cropRect, input.jpegQuality, packet.rotationDegrees)
            } catch (e: CodecFailedException) {
                throw ImageCaptureException(ImageCapture.ERROR_UNKNOWN, "Failed to encode the image to JPEG.", e)
            }
            val exif: Exif
            try {
                val stream = ByteArrayInputStream(bytes)
                // Exif is read back from the newly encoded bytes, not taken from the source
                // packet.
                exif = Exif.createFromInputStream(stream)
            } catch (e: IOException) {
                throw ImageCaptureException(ImageCapture.ERROR_UNKNOWN, "Failed to extract Exif from YUV-generated JPEG", e)
            }
            // Size and crop rect now describe the cropped output, placed at its origin. Example:
            // crop (100, 50, 740, 530) gives a 640×480 size and rect (0, 0, 640, 480).
            val size = Size(cropRect.width(), cropRect.height())
            val rect = Rect(0, 0, cropRect.width(), cropRect.height())
            val rotationDegrees = packet.rotationDegrees
            val transform = packet.sensorToBufferTransform
            val matrix = Matrix(transform)
            // Shifts the sensor transform by the crop's top-left corner so sensor points map into
            // the cropped buffer. The example above gives a shift of (−100, −50).
            matrix.postTranslate((-cropRect.left).toFloat(), (-cropRect.top).toFloat())
            val captureResult = packet.cameraCaptureResult
            // The result always carries format 256, whatever the input format was.
            return Packet.of(bytes, exif, 256, size, rect, rotationDegrees, matrix, captureResult)
        }
    }
}
