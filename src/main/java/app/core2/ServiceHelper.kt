/*
 * Gathers many unrelated callbacks and helpers into one class whose behavior is chosen by the
 * integer kind and the object stored in payload. Each secondary constructor fixes kind and stores
 * the payload that a group of methods expects, and those methods cast payload to that type, so
 * calling a method on an instance built for a different kind fails at the cast. The kind-25
 * HashMap of EventsState serves persistEvents, getOrCreateQueue, getTokenState, getKeys and
 * countEvents, all of which lock this instance. Other groups wrap a CountDownLatch, a
 * Continuation, a BitmapCache, a camera quirk, an array of springs or sign-in storage, and some
 * Task and binder callbacks branch on kind.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.core2

import address.UserAddressRequest
import addressclient.AddressClient
import addressclient.AddressService
import addressclient.AddressStatusCallback
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.o_2
import androidx.appcompat.widget.w3_2
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.RecyclerView
import animation.AnimationSet
import animation.FloatAnimation
import animation.FloatSpring
import animation.ThresholdVector
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import appevents.EventsState
import com.facebook.appevents.PersistedEvents as PersistedEventBatch
import com.google.android.gms.appset.AppSetIdClient
import com.facebook.internal.AttributionIdentifiers
import automation.ExecutionContext
import automation.ExecutionResult
import automationdata.AutomationSchedule
import collection.LongSparseMap
import com.adyen.checkout.core.exception.CheckoutException
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.evdarex.diy.R
import com.urbanairship.UALog
import com.urbanairship.push.PushMessage
import com.urbanairship.push.fcm.FcmPushProvider
import db.BitmapCache
import db.CachedBitmap
import com.facebook.appevents.AppEventsLogger
import androidx.emoji2.text.EmojiCompat
import emojistate.ConstantState
import emojistate.LoadCallback
import futures.ResultCallback
import holders.Holder
import http.HttpCall
import http.HttpCallback
import http.HttpResponse
import input.PointerChanges
import layout.PositionMapper
import maps.MapCopies
import org.json.JSONException
import pointer.PointerChange
import pointer.PointerEventData
import pointer.PointerState
import profile.ResultListener
import pushjob.IncomingPushJob
import pushsupport.NotificationHelpers
import remote.RemoteTask
import reporting.ReportDefaults
import reporting.ReportSource
import reporting.Reporter
import reports.ReportDispatch
import app.belvera.BelveRa
import com.facebook.FacebookSdk as SdkContext
import servicecall.ServiceClient
import servicecall.ServiceStub
import servicecallback.ResultCallbackBinder
import servicecallback.ServiceCaller
import servicerequest.ServiceRequest
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.Continuation
import startup.ContextInitializer
import support.callSuspending
import taskapi.CancelListener
import taskapi.FailureListener
import taskapi.SuccessListener
import taskapi.TaskContinuation
import taskapi.TaskImpl
import taskapi.TaskSource
import com.google.android.gms.common.api.internal.TaskUtil as TaskResults
import unnamed.CompletionCounter
import work.PendingWork
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeoutException

/**
 * kind selects the branch in accept and onSuccess, and payload is var so that the secondary
 * constructors can fill it after delegating with null; a payload of the wrong type or a null
 * payload makes the casting methods throw.
 */
class ServiceHelper(@JvmField val kind: Int, @JvmField var payload: Any?) : o_2, ResultListener, RemoteTask, AnimationSet,
    ResultCallback, SuccessListener, FailureListener, CancelListener, HttpCallback, TaskContinuation,
    OnApplyWindowInsetsListener, ContextInitializer {

    /**
     * Holds one shared instance, created lazily through the Context constructor, so its payload is
     * the SignInStorage that clear uses.
     */
    companion object {
        @JvmField
        var instance: ServiceHelper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ServiceHelper {
            // Only the application context reaches the constructor, so the stored instance keeps
            // no reference to the Context passed in.
            val applicationContext = context.applicationContext
            return synchronized(ServiceHelper::class.java) {
                // Creation happens at most once, and later calls return the existing instance
                // whatever context they pass.
                instance ?: ServiceHelper(applicationContext).also { instance = it }
            }
        }
    }

    /**
     * The Char only selects this overload; payload stays null until a caller assigns it.
     */
    constructor(kind: Int, tag: Char) : this(kind, null)

    /**
     * Fügt die events den Zuständen der jeweiligen AccessToken hinzu
     * @param eventsToPersist Objekt of sessionEvents
     */
    @Synchronized
    fun persistEvents(eventsToPersist: PersistedEventBatch) {
        // entries stays null when BelveRa.isTracked reports the batch or when entrySet throws (the
        // throwable goes to BelveRa.report), and the elvis return then leaves without adding
        // anything.
        var entries: Set<Map.Entry<AccessTokenAppIdPair, List<AppEvent>>>? = null
        if (!BelveRa.isTracked(eventsToPersist)) {
            try {
                entries = eventsToPersist.entrySet()
            } catch (th: Throwable) {
                BelveRa.report(th, eventsToPersist)
            }
        }

        // Each access-token key is handled independently; a batch with no entries adds nothing.
        for ((accessTokenAppId, appEvents) in entries ?: return) {
            // getOrCreateQueue returns null when no attribution identifiers are available, and the
            // events for that key are then skipped.
            val accumulatePersistedEvents = this.getOrCreateQueue(accessTokenAppId)
            if (accumulatePersistedEvents != null) {
                for (event in appEvents) {
                    accumulatePersistedEvents.addEvent(event)
                }
            }
        }
    }

    /**
     * Sends a request over a binder with a callback that later completes the TaskSource; kind 7
     * handles the address request and every other kind uses the generic ServiceRequest path.
     */
    override fun accept(client: Any?, source: Any?) {
        when (kind) {
            7 -> {
                val webTextView = client as AddressClient
                val taskCompletionSource = source as TaskSource
                val userAddress = payload as UserAddressRequest
                val iStatusCallback = AddressStatusCallback(taskCompletionSource, 0)
                try {
                    val iGoogleNowAuthService = webTextView.getService() as AddressService
                    val bundle = webTextView.buildExtras()
                    // The parcel is written as interface token, presence flag 1 plus the request,
                    // presence flag 1 plus the extras bundle, then the callback binder, and the
                    // receiving side must read the same order.
                    val obtain = Parcel.obtain()
                    obtain.writeInterfaceToken(iGoogleNowAuthService.i)
                    val iBinder = iStatusCallback
                    val iBinder2: Parcel? = null
                    obtain.writeInt(1)
                    userAddress.writeToParcel(obtain, 0)
                    obtain.writeInt(1)
                    bundle.writeToParcel(obtain, 0)
                    obtain.writeStrongBinder(iBinder)
                    try {
                        // Flag 1 is Binder FLAG_ONEWAY, so no reply parcel is passed and the
                        // outcome arrives only through iStatusCallback.
                        iGoogleNowAuthService.h.transact(14, obtain, iBinder2, 1)
                    } finally {
                        // Recycling in finally returns the parcel to the pool even when transact
                        // throws.
                        obtain.recycle()
                    }
                } catch (e: RemoteException) {
                    // On a RemoteException the callback's task source is completed with
                    // Status.RESULT_INTERNAL_ERROR through setResultOrApiException, so the waiting
                    // task does not stay pending.
                    val bundle2 = Bundle.EMPTY
                    val isConversionAvailable = false
                    val iBinder3 = iStatusCallback.taskSource
                    val isSelectAccountMode = Status.RESULT_INTERNAL_ERROR
                    TaskResults.setResultOrApiException(isSelectAccountMode, isConversionAvailable, iBinder3)
                }
            }
            else -> {
                // This branch writes the callback binder before the request and catches nothing,
                // so any exception from the stub call reaches the caller of accept.
                val serviceClient = client as ServiceClient
                val taskCompletionSource = source as TaskSource
                val callback = ResultCallbackBinder(taskCompletionSource, 0)
                val stub = serviceClient.getService() as ServiceStub
                val request = payload as ServiceRequest
                val obtain = Parcel.obtain()
                obtain.writeInterfaceToken(stub.descriptor)
                obtain.writeStrongBinder(callback)
                obtain.writeInt(1)
                request.writeToParcel(obtain, 0)
                stub.transactOneWay(obtain, 1)
            }
        }
    }

    /**
     * Returns FINISHED in both cases; the report is sent only when the trigger has reporting
     * enabled, and payload must then be a Reporter.
     */
    suspend fun runAutomation(schedule: AutomationSchedule, trigger: ExecutionContext): ExecutionResult {
        if (!trigger.reportingEnabled) {
            return ExecutionResult.FINISHED
        }
        val reporter = payload as Reporter
        // The schedule metadata map is passed through MapCopies.copyOf before ReportDispatch.send
        // receives it.
        ReportDispatch.send(reporter, MapCopies.copyOf(schedule.metadata().data), ReportSource.AUTOMATION)
        return ExecutionResult.FINISHED
    }

    /** A push message (kind 1): shown as dispatchPushMessage hands it on (CoroutineLambda case 2). */
    override fun initialize(context: Context, continuation: Continuation<*>): Any? =
        callSuspending(continuation) { showNotification(context) }

    /**
     * Builds an IncomingPushJob from the payload PushMessage and runs it once; failures are only
     * logged, so the suspend call returns normally even when processing times out or throws.
     */
    suspend fun showNotification(context: Context) {
        // CompletionCounter is created with a count of 1 and handed to the job.
        val deferred = CompletionCounter(1)
        val applicationContext = context.applicationContext
        val compat = NotificationManagerCompat.from(context)
        val runtimeConfig = b4_2.s(context)
        val notificationStatus = NotificationHelpers.notificationStatus(context)
        val pushMessage = payload as PushMessage
        // The provider is passed as the string form of the FcmPushProvider class, not as an
        // instance.
        val pushProviderClass_ = FcmPushProvider::class.java.toString()
        val pushProcessJob = IncomingPushJob(applicationContext, pushMessage, pushProviderClass_, false,
            false, deferred, compat, runtimeConfig, notificationStatus)

        try {
            pushProcessJob.process()
        } catch (e: TimeoutException) {
            UALog.e(e, "Application took too long to process push. App may get closed.")
        } catch (e: Exception) {
            UALog.e(e, "Failed to wait for notification")
        }
    }

    /**
     * Every result code, including 6, 7 and 8, is forwarded unchanged to the
     * ProfileInstallReceiver held in payload.
     */
    override fun onResult(resultCode: Int, data: Any?) {
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            val exception = data as Throwable
        }
        (payload as ProfileInstallReceiver).setResultCode(resultCode)
    }

    /**
     * Plain lookup in the kind-25 map; unlike getOrCreateQueue it never creates a state and
     * returns null for an unknown key.
     */
    @Synchronized
    fun getTokenState(accessTokenAppId: AccessTokenAppIdPair): EventsState? {
        val state = (payload as HashMap<AccessTokenAppIdPair, EventsState>)[accessTokenAppId]
        return state
    }

    /**
     * Returns the task unchanged when it succeeded, was canceled or failed with something other
     * than ApiException; otherwise maps the ApiException status code. For example, a failure with
     * status 15 yields a new failed task carrying the timeout message.
     */
    override fun then(task: Task<Any?>): Any {
        val result: Any =
        (payload as Holder).let {
            // When the task has not succeeded, it must be a TaskImpl, because the cast runs before
            // the exception check.
            if (task.isSuccessful || (task as TaskImpl).isCanceled || task.exception !is ApiException)
                task
            else {
                val apiException = task.exception as ApiException
                when (apiException.statusCode) {
                    // These four codes retry by returning a fresh appSetIdInfo task from the
                    // AppSetIdClient stored as the holder's second value.
                    43001, 43002, 43003, 17 -> {
                        (it.second as AppSetIdClient).appSetIdInfo
                    }
                    43000 -> {
                        Tasks.forException(Exception("Failed to get app set ID due to an internal error. Please try again later."))
                    }
                    15 -> {
                        Tasks.forException(Exception("The operation to get app set ID timed out. Please try again later."))
                    }
                    else -> task
                }
            }
        }
        return result
    }

    /**
     * Sums the accumulated event counts of every stored state; for example, states holding 3 and 5
     * events give 8.
     */
    @Synchronized
    fun countEvents(): Int {
        var size = 0
        for (`val` in (payload as HashMap<*, *>).values) {
            val accumulatePersistedEvents = `val` as EventsState
            // Each state is locked while its size is read, in addition to the lock on this from
            // @Synchronized.
            val count = synchronized(accumulatePersistedEvents) {
                // A tracked state, or one whose read throws (the throwable is reported), counts as
                // 0 rather than failing the whole sum.
                if (BelveRa.isTracked(accumulatePersistedEvents)) {
                    0
                } else {
                    try {
                        accumulatePersistedEvents.accumulatedEvents.size
                    } catch (th: Throwable) {
                        BelveRa.report(th, accumulatePersistedEvents)
                        0
                    }
                }
            }
            size += count
        }
        return size
    }

    /**
     * payload is the array built by the spring constructor; an index outside its size throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun get(i: Int): FloatAnimation {
        return (payload as Array<*>)[i] as FloatAnimation
    }

    /**
     * Returns a state that is true at once when EmojiCompat reports load state 1; otherwise
     * returns a mutable state starting at false and registers a LoadCallback holding that state
     * and this helper.
     */
    fun getSessionFuture(): State<Boolean> {
        val surface = EmojiCompat.get()

        if (surface.getLoadState() == 1) {
            return ConstantState(true)
        } else {
            val future = mutableStateOf(false)

            surface.registerInitCallback(LoadCallback(future, this))
            return future
        }
    }

    /**
     * Liefert die gespeicherten AccessToken
     */
    @Synchronized
    fun getKeys(): Set<AccessTokenAppIdPair> {
        // HashMap.keys is a live view, so entries added or removed later show up in the returned
        // set, and the lock covers only obtaining the view.
        return (payload as HashMap<AccessTokenAppIdPair, EventsState>).keys
    }

    /**
     * Erstellt ein neues EventsState Objekt für den AccessToken oder holt existierende Daten
     * @param accessTokenAppId AccessTokenAppId
     */
    fun getOrCreateQueue(accessTokenAppId: AccessTokenAppIdPair?): EventsState? {
        // Lookup, creation and the store back into the map happen under the same lock, so two
        // callers for the same key get one state.
        synchronized(this) {
            var state = (payload as HashMap<AccessTokenAppIdPair?, EventsState?>)[accessTokenAppId]
            if (state == null) {
                // A new state needs attribution identifiers from the SDK application context; when
                // they are null nothing is created and the method returns null.
                val applicationContext = SdkContext.getApplicationContext()

                val finder = AttributionIdentifiers.getAttributionIdentifiers(applicationContext)

                if (finder != null) {
                    state = EventsState(finder, AppEventsLogger.getAnonymousAppDeviceGUID(applicationContext))
                }

            }

            // An existing state is put back under the same key, which leaves the map unchanged; a
            // null key is allowed because payload is a HashMap.
            if (state != null) {
                (payload as HashMap<AccessTokenAppIdPair?, EventsState?>)[accessTokenAppId] = state
                return state
            }
        }
        return null
    }

    // When the quirk applies, returns the offset just past the JPEG end-of-image marker; otherwise the data size
    fun findJpegEnd(data: ByteArray) : Int {
        // The scan runs only when the kind-27 quirk exists and either flags the data or the data
        // is larger than 10000000 bytes; otherwise the full size is returned.
        if ((payload as LargeJpegImageQuirk?) != null &&
            ((payload as LargeJpegImageQuirk).shouldCheckInvalidJpegData(data) || data.size > 10000000)){

            var endPos = -1
            // Scanning starts at offset 2, just after the two-byte start-of-image marker that
            // every JPEG begins with.
            var i = 2

            // Requiring i + 4 bytes guarantees that the marker and its two length bytes can be
            // read.
            while (i + 4 <= data.size){
                if (data.get(i) == 0xFF.toByte()){
                    // The segment length is big-endian; bytes 0x00 0x10 give 16, so the next
                    // marker is looked for at i + 2 + 16.
                    val length = ((data.get(i+2).toInt() and 0xFF) shl 8) or ((data.get(i+3).toInt() and 0xFF))
                    // At the 0xFF 0xDA start-of-scan marker the segment walk stops, and the
                    // compressed data after it is searched byte by byte for 0xFF 0xD9.
                    if (data.get(i) == 0xFF.toByte() && data.get(i+1) == 0xDA.toByte()){
                        var j = i + 2
                        while (j + 2 <= data.size){
                            if (data.get(j) == 0xFF.toByte() && data.get(j + 1) == 0xD9.toByte()){
                                // endPos points one past the two end-of-image bytes, so data
                                // before it can be kept and anything after it dropped.
                                endPos = j + 2
                                break
                            }
                            j++
                        }
                        break
                    } else {
                        i = i + 2 + length
                    }
                } else {
                    // A byte other than 0xFF where a marker should be ends the scan, and the full
                    // data size is returned.
                    break
                }
            }

            return if (endPos != -1) endPos else data.size

        } else {
            return data.size
        }
    }

    /**
     * Pairs each current pointer event with its previous values from the cache and updates the
     * cache for the next call; results are keyed by pointer id.
     */
    fun buildStates(holder: Holder, positionMapper: PositionMapper): PointerChanges {
        val cache = payload as LongSparseMap
        val r: List<PointerEventData> = holder.first as List<PointerEventData>
        val states = LongSparseMap(r.size)

        for (element1 in r) {
            val key = element1.id
            // The cache entry is null for a pointer seen for the first time or one released in an
            // earlier call.
            val state = cache.get(key) as PointerState?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            if (state == null) {
                // Not cached: take the previous values from the event data.
                previousDown = false
                previousUptime = element1.uptime
                previousPosition = element1.position
            }
            else {
                // Cached: take the previous values from the cached state.
                previousUptime = state.uptime
                previousDown = state.down
                // The cached position is stored in screen coordinates and converted through
                // positionMapper.toLocal, so the previous and current positions share one
                // coordinate space.
                previousPosition = positionMapper.toLocal(state.screenPosition)
            }

            states.put(element1.id, PointerChange(element1.id, element1.uptime, element1.position, element1.down, element1.pressure, previousUptime, previousPosition, previousDown, element1.type, element1.historical, element1.scrollDelta, element1.originalPosition))

            // Only pointers that are down stay cached; releasing a pointer removes its entry, so
            // its next press starts fresh with previousDown false.
            if (element1.down) {
                cache.put(key, PointerState(element1.uptime, element1.screenPosition, element1.down))
            }
            else {
                cache.remove(key)
            }
        }
        return PointerChanges(states, holder)
    }

    /**
     * Detaches the child through RecyclerViewChildren and clears its animation before removal; a
     * null child skips that step, but removeViewAt still runs with the index.
     */
    fun removeChildAt(i: Int) {
        val recyclerView = payload as RecyclerView
        val view = recyclerView.getChildAt(i)

        if(view != null){
            androidx.recyclerview.widget.RecyclerViewChildren.detach(recyclerView, view)
            view.clearAnimation()
        }
        recyclerView.removeViewAt(i)
    }

    fun putBitmap(key: String, bitmap: Bitmap) {
        // When allocationByteCount throws, the size is estimated from the pixel format: 1 byte per
        // pixel for ALPHA_8, 2 for RGB_565 and ARGB_4444, 8 for RGBA_F16 and 4 for the rest. A 100
        // by 50 RGB_565 bitmap counts as 10000 bytes.
        val byteCount = try {
            bitmap.allocationByteCount
        } catch (e: Exception) {
            if (bitmap.config == Bitmap.Config.ALPHA_8) {
                bitmap.height * bitmap.width
            } else if (bitmap.config == Bitmap.Config.RGB_565 || bitmap.config == Bitmap.Config.ARGB_4444) {
                2 * bitmap.height * bitmap.width
            } else if (bitmap.config == Bitmap.Config.RGBA_F16) {
                8 * bitmap.height * bitmap.width
            } else {
                4 * bitmap.height * bitmap.width
            }
        }

        (payload as BitmapCache).put(key, CachedBitmap(bitmap, byteCount))
    }

    /**
     * Sets N0's top, left and right margins from the insets as mapped by w3_2.a with T0, creates
     * or resizes V0 to match the top margin, and may pass the insets on with a changed top.
     */
    override fun onApplyWindowInsets(view: View, insetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        // top keeps the incoming value, while top2 may be changed below; comparing the two at the
        // end decides whether new insets are built.
        val top = insetsCompat.systemWindowInsetTop
        val appCompatDelegateImpl = payload as androidx.appcompat.app.a_2
        val context: Context? = appCompatDelegateImpl.C0
        var top2 = insetsCompat.systemWindowInsetTop
        val visible: Boolean
        if (appCompatDelegateImpl.N0 != null && appCompatDelegateImpl.N0!!.layoutParams is ViewGroup.MarginLayoutParams) {
            val marginLayoutParams = appCompatDelegateImpl.N0!!.layoutParams as ViewGroup.MarginLayoutParams
            val changed: Boolean
            if (appCompatDelegateImpl.N0!!.isShown) {
                // v1 and w1 are created together on first use and reused for later inset passes.
                if (appCompatDelegateImpl.v1 == null) {
                    appCompatDelegateImpl.v1 = Rect()
                    appCompatDelegateImpl.w1 = Rect()
                }
                val rect = appCompatDelegateImpl.v1
                val rect2 = appCompatDelegateImpl.w1
                rect!!.set(insetsCompat.systemWindowInsetLeft, insetsCompat.systemWindowInsetTop, insetsCompat.systemWindowInsetRight, insetsCompat.systemWindowInsetBottom)
                w3_2.a(appCompatDelegateImpl.T0, rect, rect2)
                val insetTop = rect.top
                val insetLeft = rect.left
                val insetRight = rect.right
                val rootInsets = ViewCompat.getRootWindowInsets(appCompatDelegateImpl.T0)
                val rootLeft = rootInsets?.systemWindowInsetLeft ?: 0
                val rootRight = rootInsets?.systemWindowInsetRight ?: 0
                // Layout params are reassigned only when a margin actually changed, tracked by
                // changed, so unchanged insets set no new layout params.
                if (marginLayoutParams.topMargin == insetTop && marginLayoutParams.leftMargin == insetLeft && marginLayoutParams.rightMargin == insetRight) {
                    changed = false
                } else {
                    marginLayoutParams.topMargin = insetTop
                    marginLayoutParams.leftMargin = insetLeft
                    marginLayoutParams.rightMargin = insetRight
                    changed = true
                }
                // V0 is created only for a positive top inset, starts GONE, and is added to T0
                // with the top margin as its height and the root insets as side margins.
                if (insetTop > 0 && appCompatDelegateImpl.V0 == null) {
                    appCompatDelegateImpl.V0 = View(context)
                    appCompatDelegateImpl.V0!!.visibility = View.GONE
                    val layoutParams = FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51)
                    layoutParams.leftMargin = rootLeft
                    layoutParams.rightMargin = rootRight
                    appCompatDelegateImpl.T0.addView(appCompatDelegateImpl.V0, -1, layoutParams)
                } else if (appCompatDelegateImpl.V0 != null) {
                    val marginLayoutParams2 = appCompatDelegateImpl.V0!!.layoutParams as ViewGroup.MarginLayoutParams
                    val guardHeight = marginLayoutParams2.height
                    val newTopMargin = marginLayoutParams.topMargin
                    // An existing V0 is resized only when its height or side margins differ from
                    // the new values.
                    if (guardHeight != newTopMargin || marginLayoutParams2.leftMargin != rootLeft || marginLayoutParams2.rightMargin != rootRight) {
                        marginLayoutParams2.height = newTopMargin
                        marginLayoutParams2.leftMargin = rootLeft
                        marginLayoutParams2.rightMargin = rootRight
                        appCompatDelegateImpl.V0!!.layoutParams = marginLayoutParams2
                    }
                }
                val hasGuard = appCompatDelegateImpl.V0 != null
                if (hasGuard && appCompatDelegateImpl.V0!!.visibility != View.VISIBLE) {
                    val view2 = appCompatDelegateImpl.V0
                    // The background color follows whether the light status bar flag is set on
                    // V0's window.
                    val color: Int = if ((ViewCompat.getWindowSystemUiVisibility(view2) and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0) {
                        context!!.getColor(R.color.abc_decor_view_status_guard_light)
                    } else {
                        context!!.getColor(R.color.abc_decor_view_status_guard)
                    }
                    view2!!.setBackgroundColor(color)
                }
                // The status guard consumes the top inset unless overlay mode is on
                if (!appCompatDelegateImpl.a1 && hasGuard) {
                    top2 = 0
                }
                visible = hasGuard
            } else if (marginLayoutParams.topMargin != 0) {
                marginLayoutParams.topMargin = 0
                changed = true
                visible = false
            } else {
                changed = false
                visible = false
            }
            if (changed) {
                appCompatDelegateImpl.N0!!.layoutParams = marginLayoutParams
            }
        } else {
            visible = false
        }
        // V0's visibility is set last from visible, so it becomes GONE whenever N0 is hidden or
        // has no margin layout params.
        if (appCompatDelegateImpl.V0 != null) {
            val view3 = appCompatDelegateImpl.V0
            val visibility = if (visible) View.VISIBLE else View.GONE
            view3!!.visibility = visibility
        }
        // New insets are built only when top2 differs from top; for example, an incoming top of 63
        // with a guard present outside overlay mode is dispatched with top 0.
        return ViewCompat.onApplyWindowInsets(view, if (top != top2) insetsCompat.replaceSystemWindowInsets(insetsCompat.systemWindowInsetLeft, top2, insetsCompat.systemWindowInsetRight, insetsCompat.systemWindowInsetBottom) else insetsCompat)
    }

    /**
     * With the kind-15 latch of count 1, any one of cancel, failure or success releases the
     * waiting thread.
     */
    override fun onCanceled() {
        (payload as CountDownLatch).countDown()
    }

    override fun onFailure(exception: Exception) {
        (payload as CountDownLatch).countDown()
    }

    /**
     * Kind 14 runs the PendingWork in payload; every other kind counts down the latch.
     */
    override fun onSuccess(result: Any?) {
        when(kind) {
            14 -> (payload as PendingWork).run()
            else -> (payload as CountDownLatch).countDown()
        }

    }

    /**
     * Resumes the suspended call with the IOException as a failure result; onResponse resumes the
     * same continuation with success.
     */
    override fun onFailure(call: HttpCall, e: java.io.IOException) {
        (payload as Continuation<Any?>).resumeWith(Result.failure(e))
    }

    /**
     * Clears all stored sign-in preferences while holding the storage lock as well as the monitor
     * of this; apply writes the change asynchronously.
     */
    @Synchronized
    fun clear() {
        val storage = payload as SignInStorage
        val lock = storage.lock
        lock.lock()
        try {
            storage.prefs.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    override fun onResponse(call: HttpCall, response: HttpResponse) {
        (payload as Continuation<Any?>).resumeWith(Result.success(response))
    }

    /**
     * Failures reported through this overload are ignored.
     */
    override fun onFailure(e: Throwable) {}

    /**
     * Only the request is stored, under kind 17; caller selects this overload and is not kept.
     */
    constructor(caller: ServiceCaller, request: ServiceRequest) : this(17, request)

    /**
     * Kind 13 holds the BitmapCache that putBitmap fills, bounded by maxSize.
     */
    constructor(maxSize: Int) : this(13, BitmapCache(maxSize))

    /**
     * Kind 0 holds the SignInStorage; the default account is loaded first, then its stored options
     * are parsed under the key built by SignInStorage.keyFor.
     */
    constructor(context: Context) : this(0, null) {

        val preferences = SignInStorage.getInstance(context)
        preferences.loadDefaultAccount()

        payload = preferences

        // Liest die gespeicherten GoogleSignInOptions des Standardkontos
        val userID = preferences.read("defaultGoogleSignInAccount")

        // With no stored default account id, the options are not read at all.
        if (!TextUtils.isEmpty(userID)) {

            val googleSignInOptionsCompact = preferences.read(SignInStorage.keyFor("googleSignInOptions", userID))
            if (googleSignInOptionsCompact != null) {

                try {

                    // A JSONException from GoogleSignInOptions.zaa is swallowed, so bad stored
                    // data never makes the constructor fail.
                    GoogleSignInOptions.zaa(googleSignInOptionsCompact)

                } catch (ignored: JSONException) {
                }

            }
        }
    }

    /**
     * Kind 28 keeps the CheckoutException as payload.
     */
    constructor(exception: CheckoutException) : this(28, null) {
        payload = exception
    }

    constructor(kind: Int, marker: Byte) : this(kind, null) {
        // The byte only selects this overload; each listed kind gets its own payload, and any kind
        // not listed gets the camera2 ExtraCroppingQuirk lookup, which can be null.
        when(kind){
            // A latch of count 1 means a single countDown from onCanceled, onFailure or onSuccess
            // releases waiters.
            15 -> payload = CountDownLatch(1)
            18 -> payload = LongSparseMap(null)
            19 -> payload = LinkedHashSet<Any>()
            20 -> payload = ReportDefaults.DEFAULT
            23 -> payload = SdkContext.getApplicationContext()
                .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
            // Kind 25 creates the map shared by the event-state methods.
            25 -> payload = HashMap<AccessTokenAppIdPair, EventsState>()
            // Null when the device has no LargeJpegImageQuirk, in which case findJpegEnd returns
            // the full data size.
            27 -> payload = androidx.camera.core.internal.compat.quirk.DeviceQuirks.getAll().get(LargeJpegImageQuirk::class.java) as LargeJpegImageQuirk?
            else -> payload = androidx.camera.camera2.internal.compat.quirk.DeviceQuirks.getAll().get(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
        }
    }

    /**
     * Kind 8 builds one FloatSpring per threshold, all with the same damping ratio and stiffness,
     * and get reads them by index.
     */
    constructor(dampingRatio: Float, stiffness: Float, thresholds: ThresholdVector) : this(8, null) {
        payload = Array<FloatSpring>(thresholds.size()){
                i: Int -> FloatSpring(dampingRatio, stiffness, thresholds.valueAt(i))
        }

    }

}
