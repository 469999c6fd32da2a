package app.adapters

import a0.DeviceQuirks

import app.codec.ValueHolder

import am.CompletionSource
import am.RemoteCall
import am.TaskHandle

import an.TaskContinuation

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
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.Observable
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.camera.core.internal.utils.ImageUtil.CodecFailedException
import androidx.core.util.Consumer

import ab.LogLevel
import ab.Logging

import app.core.AnimationEvent

import bh.DialogAction
import bh.ServerEndpoints
import bh.UriUtils

import bp.ReportController
import bp.ReportTrigger

import app.animation2.AnimationState
import app.animation2.AnimationStates
import app.animation2.AnimationVector1D
import app.animation2.DecayAnimationSpec
import app.animation2.VectorConverters

import app.coroutines3.StateHolder

import app.ui.AppearanceBinder

import com.adyen.checkout.components.core.internal.analytics.AnalyticsManager
import com.google.android.gms.internal.measurement.BaseProxy
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.gson.StringSupplier

import ui.pager.IconView

import d7.DiffConfig
import d7.DiffLists
import d7.ItemCallback

import app.support.ImageProxy

import eg.DependencyHolder

import logging.StateListener

import app.holder2.JpegInput

import app.checkout.payment.ScrollScope

import app.ui.util2.ListenableFuture

import g0.Exif

import g1.DecayFling
import g1.FlingBehavior
import g1.FlingResult

import g8.NetworkRequestController

import app.imaging.ImageEncoding

import h50.StringHelper

import h6.ExifInterface

import h8.ConstraintController
import h8.NetworkConnectedController
import h8.NetworkMeteredController
import h8.TrackerConstraintController

import i0.AsyncFunction
import i0.Futures

import i8.Trackers

import ia0.Call
import ia0.Callback
import ia0.CallFuture
import ia0.Response

import iq.DependentService

import j4.Density

import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.charset.Charset
import java.util.Arrays
import java.util.Date
import java.util.Objects

import je.SdkSettings

import app.serial2.AnimationListener
import app.serial2.AnimationTarget

import jp.Settings

import app.share.Handler
import app.share.HandlerList

import k50.CoroutineScope
import k50.Coroutines

import kl.ParcelUtils
import kl.ResultCallback
import kl.ServiceClient
import kl.ServiceProxy

import kq.Provider

import app.graph.Snapshots

import app.dispatch3.Packet

import scroll.fling.OffsetAnimationJob
import scroll.fling.OffsetDefaults

import nk.RequestParams

import oa.DefaultAnalyticsManager

import om.EnabledView

import org.json.JSONException
import org.json.JSONObject

import app.internal.QuirkHolder

import app.form.StateResolver

import t.Mapper

import tk.ViewSize

import ua.ThreeDSRequestData

import app.core3.BaseClient

import app.inapp.IconSpec

import v40.Base64Encoding

import vp.Dependency

import view.render.Appearance
import view.render.AppearanceListener

import x10.IconAsset

import ya.CameraLogger

open class MultiTypeAdapter : TaskContinuation, Observable.Observer<Any?>, RemoteCall, StringSupplier,
    AppearanceListener, FlingBehavior, AsyncFunction, Callback, Provider, AnimationListener, HandlerList,
    ViewSize, ViewCallback, StateListener, EnabledView {

    @JvmField
    var wrapped: Any? = null

    // The kind selects which wrapped value this instance starts with.
    constructor(kind: Int) {
        when (kind) {
            4 -> wrapped = DeviceQuirks.quirks.get(SmallDisplaySizeQuirk::class.java)
            21 -> wrapped = arrayOf<Handler>()
            27 -> {
                wrapped = AnimationState(
                    VectorConverters.FloatConverter,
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

    override fun onNewData(value: Any?) {
        (wrapped as Consumer<Any?>).accept(value)
    }

    /**
     * The callback binder is written before the request. The parcel is read back in the same
     * order.
     */
    override fun accept(client: Any?, completionSource: Any?) {
        val baseClient: BaseClient = client as ServiceClient
        val source = completionSource as CompletionSource
        val callback = ResultCallback(source, 1)
        val proxy: BaseProxy = baseClient.getService() as ServiceProxy
        val request = wrapped as RequestParams
        val parcel = proxy.obtainParcel()
        parcel.writeStrongBinder(callback)
        ParcelUtils.writeParcelable(parcel, request)
        proxy.transact(parcel, 1)
    }

    override fun apply(input: Any?): ListenableFuture<*> {
        return Futures.immediateFuture((wrapped as Mapper).apply(input))
    }

    @Throws(Exception::class)
    fun process(input: Any?): Any? {
        val jpegInput = input as JpegInput
        val packet = jpegInput.packet
        val format: Int
        // Reading the format can throw. The image is closed first so a failed read does not leak
        // it.
        try {
            format = packet.format
        } catch (e: Throwable) {
            (packet.data as ImageProxy).close()
            throw e
        }
        val data = packet.data
        val result: Packet
        try {
            // Format 35 is re-encoded to JPEG. 256 and 4101 only get the metadata pass. Any other
            // format is rejected before any bytes are read.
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
     * The regular paddings are swapped for the extended ones. Measured 200, padding 16/16 and
     * extended 20/20 give 208.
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
        val animationState = AnimationStates.create(28, 0.0f, velocity)
        // The decay starts at 0 and heads in the direction of the velocity, using the magnitude of
        // the distance. A distance of -300 with a velocity of 1200 targets +300.
        val absDistance = Math.abs(distance)
        return DecayFling.animateDecay(
            scope,
            Math.signum(velocity) * absDistance,
            distance,
            animationState,
            wrapped as DecayAnimationSpec,
            onRemainingDistanceUpdated
        ) as FlingResult
    }

    fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val lists = wrapped as DiffLists
        val oldItem = (lists.oldItems as List<*>)[oldPosition]
        val newItem = (lists.newItems as List<*>)[newPosition]
        // Both null counts as the same item. Exactly one null is treated as an impossible state
        // and throws.
        if (oldItem != null && newItem != null) {
            return ((lists.config as DiffConfig).callbackHolder.callback as ItemCallback).areItemsTheSame(oldItem, newItem)
        }
        if (oldItem != null || newItem != null) {
            throw AssertionError()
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
            return ((lists.config as DiffConfig).callbackHolder.callback as ItemCallback).areContentsTheSame(oldItem, newItem)
        }
        // Unlike areItemsTheSame, a single null here yields false instead of throwing.
        return oldItem == null && newItem == null
    }

    override fun getLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(-2, -2)
    }

    override fun then(result: Any?): TaskHandle {
        val settings = result as Settings?
        val controller = (wrapped as ReportTrigger).controller
        // With no settings, nothing is sent or uploaded and a task already completed with null is
        // returned.
        if (settings == null) {
            return Tasks.forResult(null)
        }
        // The returned task completes only after both the send and the upload complete, and it
        // fails if either fails.
        return Tasks.whenAll(
            Arrays.asList<Task<*>>(
                ReportController.sendReports(controller),
                controller.uploader.upload(null, controller.workers.executor)
            )
        )
    }

    override fun onError(t: Throwable) {
        CameraLogger.warn("ObserverToConsumerAdapter")
    }

    override fun onFailure(call: Call, t: Throwable) {
        (wrapped as CallFuture<Any?>).completeExceptionally(t)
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

    fun encodeSdkData(kDoc: String?): String? {
        val threeDSRequestData: ThreeDSRequestData?
        if (kDoc != null) {
            threeDSRequestData = ThreeDSRequestData(kDoc)
        } else {
            threeDSRequestData = null
        }
        val checkoutAttemptId = (wrapped as AnalyticsManager as DefaultAnalyticsManager).getCheckoutAttemptId()
        val createdAt = Date().time
        try {
            // putOpt skips null values. A null checkoutAttemptId or a null kDoc therefore drops
            // that key instead of writing null.
            val json = JSONObject()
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
            val codec = Base64Encoding.DEFAULT
            val jsonString = json.toString()
            val bytes = jsonString.toByteArray(Charsets.UTF_8)
            // The JSON is Base64-encoded from its UTF-8 bytes. A JSONException yields null rather
            // than a partial string.
            return Base64Encoding.encode(codec, bytes)
        } catch (e: JSONException) {
            val level = LogLevel.ERROR
            if (Logging.logger.isLoggable(level)) {
                val name = MultiTypeAdapter::class.java.name
                val outerName = StringHelper.beforeChar('$', name)
                val simpleName = StringHelper.afterLastChar('.', outerName, outerName)
                // The log tag is "CO." plus a trimmed form of this class's name. The full class
                // name is used if trimming leaves nothing.
                val tag = "CO." + (if (simpleName.length != 0) StringHelper.removeEnding(simpleName, "Kt") else name)
                Logging.logger.log(level, tag, "Unable to serialize SdkData", e)
            }
            return null
        }
    }

    fun requireState() {
        wrapped as StateHolder
    }

    fun getChangePayload(oldPosition: Int, newPosition: Int): Any? {
        val lists = wrapped as DiffLists
        val oldItem = (lists.oldItems as List<*>)[oldPosition]
        val newItem = (lists.newItems as List<*>)[newPosition]
        // Payloads are only asked for non-null pairs, so any null here throws.
        if (oldItem == null || newItem == null) {
            throw AssertionError()
        }
        return ((lists.config as DiffConfig).callbackHolder.callback as ItemCallback).getChangePayload(oldItem, newItem)
    }

    fun applyJpegMetadataFix(input: JpegInput, format: Int): Packet {
        val packet = input.packet
        val holder = wrapped as QuirkHolder
        val image = packet.data as ImageProxy
        val quirk = holder.quirk as IncorrectJpegMetadataQuirk?
        var startIndex = 0
        var bytes: ByteArray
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
                // A start-of-scan marker leaves startIndex at 0, so the data is only trimmed to
                // buffer.limit(), not re-based.
                if (markerIndex + 4 <= capacity && bytes[markerIndex].toInt() == -1) {
                    if (bytes[markerIndex + 1].toInt() != -38) {
                        markerIndex += ((bytes[markerIndex + 2].toInt() and 0xff) shl 8 or
                            (bytes[markerIndex + 3].toInt() and 0xff)) + 2
                        continue
                    }
                } else {
                    // The search starts at index 2, so the start-of-image marker at offset 0 is
                    // never matched. If none is found, bytes keeps the full-capacity copy.
                    while (true) {
                        val next = searchIndex + 1
                        if (next > capacity) {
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
                        break
                    }
                }
                bytes = Arrays.copyOfRange(bytes, startIndex, buffer.limit())
                break
            }
        } else {
            val buffer = image.getPlanes()[0].getBuffer()
            bytes = ByteArray(buffer.capacity())
            buffer.rewind()
            buffer.get(bytes)
        }
        val exif = packet.exif
        Objects.requireNonNull(exif)
        val size = packet.size
        val cropRect = packet.cropRect
        val rotationDegrees = packet.rotationDegrees
        val transform = packet.sensorToBufferTransform
        val captureResult = packet.cameraCaptureResult
        return Packet(bytes, exif, format, size, cropRect, rotationDegrees, transform, captureResult)
    }

    override fun onResponse(call: Call, response: Response) {
        (wrapped as CallFuture<Any?>).complete(response)
    }

    fun animateOffset(offsetPx: Float, current: Density, scope: CoroutineScope) {
        // Offsets at or below the density-scaled threshold do not start any animation.
        if (offsetPx <= current.toPx(OffsetDefaults.threshold)) return

        val snapshot = Snapshots.current()
        val readObserver = snapshot?.readObserver()
        // The current value is read outside snapshot observation, so this call does not subscribe
        // the caller to the animation state. The finally restores the previous observer even if a
        // cast throws.
        val previous = Snapshots.makeCurrentNonObservable(snapshot)
        try {
            val currentValue = ((wrapped as AnimationState).valueState.value as Number).toFloat()
            val state = wrapped as AnimationState
            // A running animation continues from its current value shifted by the offset, so the
            // motion stays continuous. An idle one restarts at -offsetPx.
            if (state.isRunning) {
                wrapped = AnimationStates.copy(state, currentValue - offsetPx, 0.0f, 30)
                // wrapped is replaced before the job is launched, and the job is given this
                // adapter, so it sees the new state.
                Coroutines.launch(scope, null, null, OffsetAnimationJob(this, null, 0), 3)
            } else {
                wrapped = AnimationState(VectorConverters.FloatConverter, -offsetPx, null, 60)
                Coroutines.launch(scope, null, null, OffsetAnimationJob(this, null, 1), 3)
            }
        } finally {
            Snapshots.restoreNonObservable(snapshot, previous, readObserver)
        }
    }

    /**
     * A null byte array reads as an empty string. Otherwise the bytes are decoded as UTF-8.
     */
    override fun get(): String {
        val bytes = wrapped as ByteArray?
        if (bytes == null) {
            return ""
        }
        return String(bytes, Charset.forName("UTF-8"))
    }

    constructor(value: Any?) {
        wrapped = value
    }

    constructor(owner: Any?, value: Any?) {
        wrapped = value
    }

    constructor(parameters: Bundle?, action: String?) {
        var params = parameters
        // A null bundle is replaced by an empty one so the URI is always built with a parameter
        // set.
        if (params == null) {
            params = Bundle()
        }
        val actions = DialogAction.values()
        val actionNames = ArrayList<Any?>(actions.size)
        for (dialogAction in actions) {
            actionNames.add(dialogAction.rawValue())
        }
        val uri: Uri
        // Known dialog actions get a fixed host and a bare "/dialog/" path. Any other action goes
        // to the dialog authority with the SDK API version prefixed.
        if (actionNames.contains(action)) {
            uri = UriUtils.buildUri(String.format("%s", "fb.gg"), "/dialog/" + action, params)
        } else {
            uri = UriUtils.buildUri(ServerEndpoints.dialogAuthority(), SdkSettings.apiVersion() + "/dialog/" + action, params)
        }
        wrapped = uri
    }

    constructor(trackers: Trackers) {
        val batteryChargingController = TrackerConstraintController(trackers.batteryChargingTracker, 0)
        val batteryNotLowController = TrackerConstraintController(trackers.batteryNotLowTracker)
        val storageNotLowController = TrackerConstraintController(trackers.storageNotLowTracker, 4)
        // One network tracker is shared by four of the controllers. Only the battery and storage
        // controllers use separate trackers.
        val networkStateTracker = trackers.networkStateTracker
        val networkController = TrackerConstraintController(networkStateTracker, 2)
        val networkVariantController = TrackerConstraintController(networkStateTracker, 3)
        val connectedController = NetworkConnectedController(networkStateTracker)
        val meteredController = NetworkMeteredController(networkStateTracker)
        val context = trackers.context
        val manager = context.getSystemService("connectivity") as ConnectivityManager
        wrapped = arrayListOf<ConstraintController>(
            batteryChargingController,
            batteryNotLowController,
            storageNotLowController,
            networkController,
            networkVariantController,
            connectedController,
            meteredController,
            NetworkRequestController(manager)
        )
    }

    constructor()

    companion object {
        @JvmStatic
        @Throws(ImageCaptureException::class)
        fun yuvToJpegPacket(input: JpegInput): Packet {
            val packet = input.packet
            val image = packet.data as ImageProxy
            val cropRect = packet.cropRect
            val bytes: ByteArray
            try {
                bytes = ImageEncoding.yuvImageToJpegBytes(image, cropRect, input.jpegQuality, packet.rotationDegrees)
            } catch (e: CodecFailedException) {
                throw ImageCaptureException("Failed to encode the image to JPEG.", e)
            }
            val exif: Exif
            try {
                val stream = ByteArrayInputStream(bytes)
                exif = Exif(ExifInterface(stream))
            } catch (e: IOException) {
                throw ImageCaptureException("Failed to extract Exif from YUV-generated JPEG", e)
            }
            // The JPEG is already cropped, so the new crop rect starts at 0,0. A crop of
            // (100,50)-(740,530) gives size 640x480, rect (0,0,640,480), and a transform shifted
            // by (-100,-50).
            val size = Size(cropRect.width(), cropRect.height())
            val rect = Rect(0, 0, cropRect.width(), cropRect.height())
            val rotationDegrees = packet.rotationDegrees
            val transform = packet.sensorToBufferTransform
            // Copied so the post-translate does not change the input packet's transform.
            val matrix = Matrix(transform)
            matrix.postTranslate((-cropRect.left).toFloat(), (-cropRect.top).toFloat())
            val captureResult = packet.cameraCaptureResult
            // The output is always tagged 256, whatever the input format was.
            return Packet(bytes, exif, 256, size, rect, rotationDegrees, matrix, captureResult)
        }
    }
}
