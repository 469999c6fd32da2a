/*
 * Holds the state for one of several unrelated roles, and which role it plays depends on the
 * constructor that built it; the methods then cast the shared fields back to the types that
 * constructor stored. In the camera-observer role, a() receives open and close states: an opening
 * state starts a chain of futures on the main-thread executor and keeps it in pending, and a
 * closing state resets the stream to IDLE and cancels that chain. setStreamState passes a new
 * value to stateLiveData only when it differs from the current one. In the connection role,
 * onReport posts work to the manager's handler and deliverResult hands the outcome to the
 * connection stored under the client key. The zoom constructor picks a ratio-based or crop-based
 * zoom model and seeds the zoom values from it.
 */
package app.camera.state

import adapters.FunctionAdapter
import android.app.Activity
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.util.Range
import androidx.camera.core.impl.c0
import androidx.camera.core.impl.d0_2
import androidx.camera.core.impl.l1_2
import androidx.core.app.v_2
import androidx.lifecycle.l0
import api.ApiManager
import api.ClientKey
import api.ConnectionHandle
import callbackfutures.CallbackFutures
import callbacks.StreamFutureCallback
import capture.CaptureControl
import capture.ZoomCaptureListener
import capture.ZoomRange
import clients.ApiClient
import compat.CharacteristicsCompat
import crop.CropZoom
import defaults.DefaultAction
import execution.SequenceExecutor
import executors.ExecutorProvider
import functions.ActionCallback
import futures.ChainableFuture
import futures.FutureUtils
import futures.ListenerRunnable
import handlers.IndexedHandler
import logging.LogHelper
import model.Background
import model.Border
import model.Margin
import model.Position
import model.Size
import monitor.ActivityMonitor
import preview.StreamStartResolver
import queries.FloatStateHolder
import queries.IntStateHolder
import reporting.ConnectionReportCallback
import results.ConnectionOutcome
import sampling.SampleWindow
import snapshot.ZoomSnapshot
import stream.StreamState
import stream.StreamTransition
import tasks.IndexedRunnable
import zoom.RatioZoom
import zoomstate.ZoomValues
import java.util.Objects
import java.util.concurrent.Future

/**
 * Holder reused for several roles; which fields are meaningful depends on
 * the constructor that created the instance.
 */
class CameraStateHandler : l1_2<Any?>, ConnectionReportCallback {
    /**
     * Holds the client, size, activity, owner, camera info or capture control, depending on the
     * constructor used.
     */
    val camera: Any?
    val stateLiveData: Any?
    var streamState: Any? = null
    /**
     * Its type also depends on the role: ApiManager, the running stream future, Background, an
     * ActionCallback, SampleWindow or ZoomCaptureListener.
     */
    var pending: Any? = null
    /**
     * In the observer role this is true while a start chain is live, so repeated opening states do
     * not start a second chain.
     */
    var isRegistered = false
    var auxiliary: Any? = null

    /**
     * requireNonNull throws for a null manager before any field is set; the manager goes into
     * pending, where onReport and deliverResult expect it.
     */
    constructor(manager: ApiManager?, client: ApiClient?, key: ClientKey?) {
        Objects.requireNonNull(manager)
        this.pending = manager
        streamState = null
        auxiliary = null
        isRegistered = false
        this.camera = client
        this.stateLiveData = key
    }

    /**
     * Any state not listed in either check is ignored; an opening state does nothing while a chain
     * is already registered.
     */
    override fun a(o: Any?) {
        val newState = o as d0_2?
        if (newState != d0_2.CLOSING &&
            newState != d0_2.CLOSED &&
            newState != d0_2.RELEASING &&
            newState != d0_2.RELEASED
        ) {
            // Start tracking the stream once the camera begins opening
            if ((newState == d0_2.OPENING ||
                    newState == d0_2.OPEN ||
                    newState == d0_2.PENDING_OPEN) && !isRegistered
            ) {
                // Only the observer constructor stores a c0 here, so this branch needs an instance
                // built by that constructor.
                val cameraInfo = this.camera as c0
                // Set before the chain starts, so the value reported while the chain runs is IDLE.
                setStreamState(StreamState.IDLE)
                // The same list instance goes to both StreamStartResolver and
                // StreamFutureCallback, so the callback sees what the resolver put in it.
                val list = ArrayList<Any?>()
                val chained = FutureUtils.transformAsync(
                    ChainableFuture.from(CallbackFutures.getFuture(StreamStartResolver(cameraInfo, list, this))),
                    StreamTransition(this),
                    ExecutorProvider.mainThreadExecutor(),
                )
                val transition = StreamTransition(this)
                val executor = ExecutorProvider.mainThreadExecutor()
                // Runs a second StreamTransition step, wrapped in FunctionAdapter, after the first
                // chain completes on the main thread.
                val future: ChainableFuture<*> = FutureUtils.transformAsync(chained, FunctionAdapter(transition), executor)
                // Kept so that a later closing state or onError can cancel the chain.
                this.pending = future
                val callback = StreamFutureCallback(cameraInfo, list, this)
                val callbackExecutor = ExecutorProvider.mainThreadExecutor()
                // The callback runs on the main thread once the future completes, whether it
                // succeeds, fails or is cancelled.
                future.addListener(ListenerRunnable(0, future, callback), callbackExecutor)
                isRegistered = true
                return
            }
        } else {
            // Closing states always reset to IDLE, even when no chain was registered.
            setStreamState(StreamState.IDLE)
            if (isRegistered) {
                isRegistered = false
                val future: Future<*>? = this.pending as ChainableFuture<*>?
                if (future != null) {
                    // cancel(false) does not interrupt work that is already running; clearing
                    // pending afterwards keeps a later onError from cancelling the same future a
                    // second time.
                    future.cancel(false)
                    this.pending = null
                }
            }
        }
    }

    /**
     * Compares and swaps under the lock, then reports outside it. Example: two calls with IDLE in
     * a row; the second returns early without logging or reporting.
     */
    fun setStreamState(newState: StreamState?) {
        synchronized(this) {
            // Needs streamState to hold a StreamState already, which the observer constructor
            // reads from stateLiveData.
            if ((streamState as StreamState) == newState) {
                return
            }
            streamState = newState
        }
        Objects.toString(newState)
        LogHelper.log(3, "StreamStateObserver")
        (stateLiveData as l0<Any?>).k(newState)
    }

    /**
     * Does not handle the outcome on the calling thread; the runnable is posted to the manager's
     * handler and runs there.
     */
    override fun onReport(result: ConnectionOutcome?) {
        val task = IndexedRunnable(16, this, result, false)
        (pending as ApiManager).handler.post(task)
    }

    /**
     * Looks up the connection by the stored ClientKey; if none is registered, the result is
     * dropped.
     */
    fun deliverResult(result: ConnectionOutcome?) {
        val connection = (pending as ApiManager).clients.get(stateLiveData as ClientKey) as ConnectionHandle?
        if (connection != null) {
            connection.handleResult(result)
        }
    }

    /**
     * Cancels and clears any pending chain before resetting the state, the same steps a closing
     * state takes.
     */
    override fun onError(e: Throwable) {
        val future: Future<*>? = this.pending as ChainableFuture<*>?
        if (future != null) {
            future.cancel(false)
            this.pending = null
        }
        setStreamState(StreamState.IDLE)
    }

    /**
     * Only stores the layout values; none of the stream or connection methods apply to an instance
     * built this way.
     */
    constructor(
        size: Size?,
        margin: Margin?,
        position: Position?,
        flag: Boolean,
        border: Border?,
        background: Background?,
    ) {
        this.camera = size
        this.stateLiveData = margin
        this.streamState = position
        this.isRegistered = flag
        this.auxiliary = border
        this.pending = background
    }

    /**
     * Null callbacks are replaced with DefaultAction instances, so auxiliary and pending are never
     * null in this role.
     */
    constructor(
        activity: Activity?,
        activityMonitor: ActivityMonitor,
        first: ActionCallback?,
        second: ActionCallback?,
        flag: Boolean,
    ) {
        this.camera = activity
        this.stateLiveData = activityMonitor
        this.isRegistered = flag
        streamState = IndexedHandler(22, this)
        auxiliary = first ?: DefaultAction(26)
        pending = second ?: DefaultAction(27)
    }

    /**
     * count feeds both IntStateHolder and SampleWindow; isRegistered stays false and auxiliary
     * stays null.
     */
    constructor(count: Int, value: Float, owner: StateOwner?) {
        this.camera = owner
        stateLiveData = IntStateHolder(count)
        streamState = FloatStateHolder(value)
        pending = SampleWindow(count, 30, 100)
    }

    /**
     * Reads the current value from stateLiveData under the lock, so the first setStreamState call
     * compares against the real state.
     */
    constructor(cameraInfo: c0?, stateLiveData: l0<Any?>, extra: v_2?) {
        isRegistered = false
        this.camera = cameraInfo
        this.stateLiveData = stateLiveData
        this.auxiliary = extra
        synchronized(this) {
            streamState = stateLiveData.d() as StreamState?
        }
    }

    constructor(control: CaptureControl, characteristics: CharacteristicsCompat, executor: SequenceExecutor?) {
        isRegistered = false
        pending = ZoomCaptureListener(this)
        this.camera = control
        // An AssertionError while reading the key is logged and treated as if no ratio range
        // existed, which leads to CropZoom.
        val range: Range<*>? = try {
            characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE) as Range<*>?
        } catch (e: AssertionError) {
            LogHelper.log(5, "ZoomControl")
            null
        }
        val zoom: ZoomRange
        if (range != null) {
            val ratioZoom = RatioZoom()
            zoom = ratioZoom
            var supported = false
            ratioZoom.overrideSupported = false
            ratioZoom.ratioRange = characteristics.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE) as Range<Float>?
            if (Build.VERSION.SDK_INT >= 34) {
                val holder = characteristics.impl
                val key = CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES
                // A null override list leaves supported false; only the value 1 sets it.
                val overrides = (holder.characteristics as CameraCharacteristics).get(key)
                if (overrides != null) {
                    for (override in overrides) {
                        if (override == 1) {
                            supported = true
                            break
                        }
                    }
                }
            }
            ratioZoom.overrideSupported = supported
        } else {
            zoom = CropZoom(characteristics)
        }
        auxiliary = zoom
        // reset() runs before the snapshot is built, so the snapshot holds the values after reset
        // rather than any earlier ones.
        stateLiveData = ZoomValues(zoom.maxRatio(), zoom.minRatio())
        (stateLiveData as ZoomValues).reset()
        streamState = l0(
            ZoomSnapshot(
                (stateLiveData as ZoomValues).zoomRatio(),
                (stateLiveData as ZoomValues).maxZoomRatio(),
                (stateLiveData as ZoomValues).minZoomRatio(),
                (stateLiveData as ZoomValues).linearZoom(),
            )
        )
        // Registered last, so every field is already set if the listener calls back into this
        // object.
        control.addCaptureListener(pending as ZoomCaptureListener)
    }
}
