/*
 * A single holder class plays many unrelated roles, chosen by the `kind` tag fixed at
 * construction. Each constructor fills the two untyped slots, `primary` and `secondary`, for one
 * role. Each method casts those slots to the types its role expects, so calling a method on a
 * holder built for another kind fails with a ClassCastException. The roles include a grouped
 * linked map of pooled buckets (kind 25), a lock-guarded list of expiring messages (kind 1),
 * per-key lock release (kind 28), a file lock (kind 3), store operations run through a TaskRunner
 * (kind 17), and several callback and adapter roles. The companion walks a layout tree to deliver
 * position callbacks.
 */
package app.holder2

import app.color.data.SuspendCaseLambda
import android.content.Context
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ProcessingException
import androidx.camera.core.impl.CaptureConfig as m0_2
import androidx.camera.core.imagecapture.RequestWithCallback as CaptureRequestState
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import appcontext.ContextHolder
import appset.AppSetClient
import appset.AppSetIdStore
import assets.AssetCache
import com.google.android.gms.common.GoogleApiAvailabilityLight
import cache.CacheEntry
import cache.EntryMap
import cache.SlotHolder
import callbacks.CallbackHolder
import capture.ErrorDispatcher
import checks.Preconditions
import clocks.ClockSource
import collection.MutableVector
import collections.CollectionSizes
import collections.ListUtils
import combiners.PairCombiner
import app.accountdeletion.CombinedFlow
import com.facebook.soloader.NoBaseApkException
import com.facebook.soloader.SoSource
import com.google.android.gms.appset.AppSetIdClient
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Task
import com.urbanairship.UALog
import com.urbanairship.automation.engine.AutomationStore
import com.urbanairship.json.JsonException
import conversion.JsonConverter
import coordination.Coordinator
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import datastore.DataStoreFactory
import derived.DerivedValue
import com.facebook.soloader.recovery.BaseApkPathHistory as ApkDiagnostics
import display.DefaultGate
import display.GatedCoordinator
import display.PassThroughCoordinator
import display.PreparedMessage
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import events.AutomationEvent
import fallback.FallbackTrimmer
import feeds.MessageFeed
import flows.StateFlows
import androidx.camera.core.processing.TargetUtils
import androidx.camera.core.impl.utils.futures.FutureCallback
import handlers.CorruptionFallback
import inapp.InAppMessage
import com.google.android.datatransport.runtime.dagger.internal.Factory as InstanceProvider
import com.urbanairship.json.JsonSerializable as JsonConvertible
import com.urbanairship.json.JsonValue as JsonElement
import com.urbanairship.json.JsonMap as JsonObject
import layout.DelegatingNode
import layout.LayoutNode
import layout.LayoutNode.LayoutState
import layout.NodeUtils
import layout.PositionAwareNode
import app.colors.LinkOpener
import listeners.ObjectListener
import locking.LockState
import locks.KeyLock
import logging.Logger
import messages.LogMessage
import androidx.compose.ui.layout.MeasurePolicy
import messages.PendingMessage
import modifier.ModifierNode
import okhttp3.Call as HttpCall
import okhttp3.Callback as HttpCallback
import okhttp3.Response as HttpResponse
import nodes.ProcessorNode
import parsed.ParsedMessage
import pool.LinkedEntry
import pool.PoolableKey
import pools.LockPool
import preconditions.Checks
import prefs.MessageDispatchers
import prefs.PreferenceStore
import androidx.camera.core.processing.util.OutConfig as OutputConfig
import androidx.camera.core.SurfaceOutput as OutputSurface
import androidx.camera.core.SurfaceProcessor
import com.google.firebase.sessions.dagger.internal.Factory
import com.facebook.soloader.recovery.RecoveryStrategy
import com.facebook.common.references.CloseableReference
import refs.ResourceReleaser
import retrofit2.Call
import retrofit2.CallAdapter
import rpc.Callback
import rpc.ExecutorCall
import rpc.Failures
import rpc.Response
import rpc.ServiceCall
import scheduling.EventStore
import scheduling.SchedulerConfig
import scheduling.UploadScheduler
import schedulers.DisplayScheduler
import sessions.SessionSerializer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import store.ScheduleData
import store.StoreBatchAction
import store.StoreKeyAction
import app.automation.StoreQueryAction
import taskadapters.TaskAdapter
import taskimpl.TaskExecutors
import com.google.android.gms.tasks.Task as TaskImpl
import app.coroutines.TaskContinuation
import text.ModelStringUtils
import timers.TimerSource
import trimming.StackTraceTrimmer
import app.modes.AutomationEventType as EventType
import util.DefaultSleeper
import util.DerivedStateFlow
import util.ExpiredFilter
import util.ExpiringEntry
import util.ExpiryConfig
import util.SuspendConversionReference
import wire.Backend
import app.invalidation.SuspendTask
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Type
import java.nio.channels.FileChannel
import java.nio.channels.spi.AbstractInterruptibleChannel
import java.util.ArrayDeque
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Provider

// One holder type for several roles; `kind` selects which role the two slots play.
public class ObjectHolder : FutureCallback<Any?>, InstanceProvider<Any?>, CallAdapter<Any?, Any?>, HttpCallback,
    Factory<Any?>, ResourceReleaser<Any?>, AppSetIdClient, StackTraceTrimmer, AutomationEvent, RecoveryStrategy {
    /**
     * Role selector, fixed for the holder's lifetime; get, onSuccess, onFailure(Throwable),
     * toString and the Int constructor branch on it.
     */
    @JvmField
    val kind: Int
    /**
     * Main slot; what it holds depends on `kind`. For kind 3 it stays null until lockFile opens
     * the channel.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second slot; as with primary, its type depends on `kind`.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Stores both slots exactly as given, in declaration order.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Same result as the three-argument constructor, with the slots given in the other order;
     * `flag` is not read.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?, flag: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Kind 14: secondary becomes an AppSet client, and primary becomes a process-wide
     * AppSetIdStore. The store is created at most once, under the class monitor, from the
     * application context, so every kind-14 holder shares it.
     */
    constructor(context: Context) {
        kind = 14
        val availability = GoogleApiAvailabilityLight.getInstance()
        secondary = AppSetClient(context, availability)
        val store = synchronized(AppSetIdStore::class.java) {
            if (AppSetIdStore.instance == null) {
                AppSetIdStore.instance = AppSetIdStore(context.applicationContext)
            }
            AppSetIdStore.instance
        }
        primary = store
    }

    /**
     * The first argument goes to `secondary` and the second to `primary`; `third` is not stored.
     */
    constructor(primary: Any?, secondary: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.secondary = primary
        this.primary = secondary
    }

    /**
     * Kind 18: primary holds the backend, and an ObjectListener wrapping this holder is registered
     * with the handler before `secondary` gets its empty set.
     */
    constructor(handler: CallbackHolder, backend: Backend) {
        kind = 18
        this.primary = backend
        handler.addCallback(ObjectListener(0, this))
        secondary = HashSet<Any?>()
    }

    /**
     * Kind 1: primary is the ExpiringEntry list and secondary the ReentrantLock that addExpiring
     * and activeItems hold while touching it.
     */
    constructor(config: ExpiryConfig) {
        kind = 1
        secondary = ReentrantLock()
        primary = ArrayList<Any?>()
    }

    /**
     * Kind 22: assembles display-scheduling state into a SlotHolder (primary), with the
     * DisplayScheduler over the feed in secondary.
     */
    constructor(dataStore: PreferenceStore, feed: MessageFeed) {
        kind = 22
        val scheduler = DisplayScheduler(feed)
        // The stored interval is read as seconds and defaults to 0, so a stored 30 becomes a
        // 30-second Duration.
        val interval = dataStore.getLong("UAInAppMessageManagerDisplayInterval", 0L).toDuration(DurationUnit.SECONDS)
        val sleeper = DefaultSleeper.INSTANCE
        val dispatcher = MessageDispatchers.DEFAULT
        val holder = SlotHolder()
        holder.firstSlot = sleeper
        // The scope uses a SupervisorJob, so one failing child coroutine does not cancel the
        // scope's other children.
        holder.secondSlot = CoroutineScope(android.support.v4.media.session.a_2.v(dispatcher, SupervisorJob()))
        // The lock state starts UNLOCKED and is combined with the feed state below.
        val lockState = StateFlows.mutableStateFlow(LockState.UNLOCKED)
        holder.thirdSlot = lockState
        val feedState = feed.state
        val combiner = PairCombiner(26, 0.toByte())
        val combined = CombinedFlow(combiner, lockState, feedState, 6)
        // Function reference to combineStates' suspend conversion; DerivedValue uses it with the
        // two source flows.
        val reference = SuspendConversionReference(
            3, combiner, ObjectHolder::class.java, "suspendConversion0",
            "combineStates\$suspendConversion0(Lkotlin/jvm/functions/Function2;Ljava/lang/Object;Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
            0, 0
        )
        val derived = DerivedValue(lockState, feedState, reference, 2)
        // The fourth slot exposes the combined flow together with its derived current value.
        holder.fourthSlot = DerivedStateFlow(combined, derived)
        holder.interval = interval
        this.secondary = scheduler
        primary = holder
    }

    /**
     * Chooses slot contents by kind. 20 gets a 16-slot layout-node vector. 25 gets a head sentinel
     * with a null key plus a key-to-entry map. 28 gets a lock map plus a LockPool. Any other kind
     * only gets a map in primary.
     */
    public constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            20 -> secondary = MutableVector(arrayOfNulls<LayoutNode>(16))
            25 -> {
                secondary = LinkedEntry(null)
                primary = HashMap<Any?, Any?>()
            }

            28 -> {
                secondary = HashMap<Any?, Any?>()
                primary = LockPool(29)
            }

            else -> {
                primary = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Kind 16: secondary holds the trimmers tried first, and primary the FallbackTrimmer used when
     * they leave a trace too long.
     */
    public constructor(variants: Array<StackTraceTrimmer>) {
        kind = 16
        secondary = variants
        primary = FallbackTrimmer(14)
    }

    /**
     * Kind 19: the policy is kept in a Compose mutable state, so reads through getLazyValue are
     * tracked by the snapshot system.
     */
    constructor(node: LayoutNode, holder: MeasurePolicy) {
        kind = 19
        secondary = node
        primary = mutableStateOf(holder)
    }

    /**
     * Kind 3: stores the lock file path with ".lck" appended, e.g. "cache" becomes "cache.lck".
     */
    constructor(s: String) {
        kind = 3
        secondary = s + ".lck"
    }

    constructor(
        constraint: ConstraintLayout,
        toolbar: View,
        appInfo: ProgressBar,
        icon: AppCompatTextView,
        name: AppCompatTextView
    ) {
        // Kind 9 keeps only the root layout and toolbar; the progress bar and both text views are
        // not stored.
        kind = 9
        secondary = constraint
        primary = toolbar
    }

    constructor(holder: JsonObject) {
        // Kind 27: an automation event whose type is IN_APP_RESOLUTION and whose data is the given
        // JSON map.
        kind = 27
        secondary = EventType.IN_APP_RESOLUTION
        primary = holder
    }

    constructor(store: AutomationStore) {
        // Kind 17: the store goes in secondary, and the TaskRunner in primary executes the store
        // actions built by processList, fetchByKey, loadAll and the other suspend methods.
        kind = 17
        secondary = store
        primary = TaskRunner(4)
    }

    /** The automation store that kind 17's queued operations run against. */
    val value: Any?
        get() = secondary

    // The bounds check of a RecyclerView layout manager (app/util6/MultiHolder.kt kind 22): primary is
    // the layout manager, secondary its orientation (RecyclerView.HORIZONTAL or VERTICAL).
    fun getChildAt(index: Int): View? = (primary as RecyclerView.LayoutManager).getChildAt(index)

    /**
     * Start of the parent's usable area along the orientation: top padding when vertical, left
     * padding otherwise.
     */
    fun parentStart(): Int {
        val manager = primary as RecyclerView.LayoutManager
        return if (secondary == RecyclerView.VERTICAL) manager.paddingTop else manager.paddingLeft
    }

    /**
     * End of the usable area; e.g. vertical with height 1000 and bottom padding 20 gives 980.
     */
    fun parentEnd(): Int {
        val manager = primary as RecyclerView.LayoutManager
        return if (secondary == RecyclerView.VERTICAL) manager.height - manager.paddingBottom
        else manager.width - manager.paddingRight
    }

    /**
     * Outer start edge of a child, counting its margin; e.g. decorated top 100 with topMargin 8
     * gives 92. A null view throws at `!!`.
     */
    fun childStart(view: View?): Int {
        val manager = primary as RecyclerView.LayoutManager
        val params = view!!.layoutParams as RecyclerView.LayoutParams
        return if (secondary == RecyclerView.VERTICAL) manager.getDecoratedTop(view) - params.topMargin
        else manager.getDecoratedLeft(view) - params.leftMargin
    }

    /**
     * Outer end edge of a child: the decorated bottom or right plus the matching margin.
     */
    fun childEnd(view: View?): Int {
        val manager = primary as RecyclerView.LayoutManager
        val params = view!!.layoutParams as RecyclerView.LayoutParams
        return if (secondary == RecyclerView.VERTICAL) manager.getDecoratedBottom(view) + params.bottomMargin
        else manager.getDecoratedRight(view) + params.rightMargin
    }

    /**
     * Traces of up to 1024 frames are returned unchanged. Longer ones go through the trimmers in
     * secondary and then, if still over 1024, through the FallbackTrimmer.
     */
    public override fun trimStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) {
            return elements
        } else {
            val variants = secondary as Array<StackTraceTrimmer>
            // The loop bound is 1, so only the first trimmer in the array runs, and the array must
            // hold at least one.
            val size: Int = 1
            var e = elements

            for (i in 0 until size) {
                val variant = variants[i]
                if (e.size <= 1024) {
                    break
                }

                e = variant.trimStackTrace(elements)
            }

            // E.g. 2000 frames that the first trimmer cuts to only 1500 still exceed 1024, so the
            // FallbackTrimmer gets the 1500.
            return if (e.size > 1024) (primary as FallbackTrimmer).trimStackTrace(e) else e
        }
    }

    /**
     * With an executor in primary the call is wrapped in an ExecutorCall bound to it; with a null
     * primary the original call is returned as is.
     */
    public override fun adapt(n: Call<Any?>): Any? {
        val executor = primary as Executor?
        return if (executor != null) ExecutorCall(executor, n) else n
    }

    /**
     * Kind 1. The expiry time is fixed before the lock is taken, so an entry added at time t
     * expires at t + 600000 ms.
     */
    fun addExpiring(m: PendingMessage) {
        val deque = primary as ArrayList<ExpiringEntry>
        // entries expire ten minutes after being added
        val expiringEntry = ExpiringEntry(m, System.currentTimeMillis() + 600000L)
        val lock = secondary as ReentrantLock
        // The prune and the append share one lock hold, so activeItems never sees an expired entry
        // that this call has already passed over.
        lock.lock()
        try {
            val current = System.currentTimeMillis()
            // Entries already past their expiry are dropped before appending, which keeps the list
            // from growing with stale items.
            ListUtils.removeWhere(deque, ExpiredFilter(current, 0))
            deque.add(expiringEntry)
        } finally {
            lock.unlock()
        }
    }

    /**
     * Kind 17: runs a query action for the given list through the TaskRunner and discards its
     * result.
     */
    public suspend fun processList(context: List<*>) {
        (primary as TaskRunner).execute(StoreQueryAction(this, context, null, 0))
    }

    /**
     * Handles a native link failure by checking that the base APK path from the Context in
     * secondary still exists.
     */
    override fun recover(e: UnsatisfiedLinkError, soArray: Array<SoSource>): Boolean {
        val baseApkPath: String = (secondary as Context).applicationInfo.sourceDir
        val file = File(baseApkPath)
        // A missing APK is reported to the diagnostics in primary and then thrown as
        // NoBaseApkException, with the link error as its cause. If the file exists, the method
        // returns false and does nothing else.
        if (!file.exists()) {
            val logger = ModelStringUtils.builderOf("Base apk does not exist: ", baseApkPath, ". ")
            (primary as ApkDiagnostics).report(logger)
            throw NoBaseApkException(logger.toString(), e)
        } else {
            return false
        }
    }

    /**
     * Looks up JSON for the key via the SuspendTask in primary. Callers get a ParsedMessage on
     * every path, which is why sendMessage can cast the result.
     */
    suspend fun fetchJson(key: String): Any? {
        val json = (primary as SuspendTask).invoke(key) as JsonElement?
        if (json == null) {
            // No stored JSON yields an empty ParsedMessage rather than null.
            return ParsedMessage(null, null)
        }
        return try {
            JsonConverter.toParsedMessage(json)
        } catch (e: JsonException) {
            // Malformed JSON is logged and also turned into an empty ParsedMessage, so parse
            // errors do not reach the caller.
            UALog.e(e, LogMessage(16))
            ParsedMessage(null, null)
        }
    }

    /**
     * Builds a new object on each call. Kind 5 gives an UploadScheduler, and any other kind gives
     * a session DataStore.
     */
    public override fun get(): Any? {
        when (kind) {
            5 -> {
                val clock = ClockSource(10)
                val timer = TimerSource(10)
                // The event store is resolved from its provider now, while the second provider in
                // primary is passed on unresolved.
                val store = (secondary as Provider<*>).get()
                val provider = primary as Provider<*>
                val eventStore = store as EventStore
                val config = SchedulerConfig.DEFAULT
                return UploadScheduler(clock, timer, config, eventStore, provider)
            }

            else -> {
                // The DataStore runs in a scope on the dispatcher from primary's provider, and a
                // CorruptionFallback handles corrupted data.
                val appContext = (secondary as ContextHolder).context as Context
                val blockingDispatcher = (primary as Provider<*>).get() as CoroutineContext
                val serializer = SessionSerializer.INSTANCE
                val fallback = CorruptionFallback(17)
                return DataStoreFactory.create(
                    serializer,
                    CallbackHolder(fallback),
                    CoroutineScope(blockingDispatcher),
                    LinkOpener(appContext, 6)
                )
            }
        }
    }

    /**
     * Kind 14: asks the client for the AppSet ID and chains a TaskAdapter that receives this
     * holder, so the adapter can reach the shared store in primary.
     */
    public override fun getAppSetIdInfo(): Task<AppSetIdInfo> {
        val task = (secondary as AppSetClient).getAppSetIdInfo()
        val adapter = TaskAdapter(24, this)
        val nativeTask = task as TaskImpl
        return nativeTask.continueWith(TaskExecutors.IMMEDIATE, adapter) as Task<AppSetIdInfo>
    }

    /**
     * Kind 27: the event payload is the JSON map given to the constructor.
     */
    public override fun getData(): JsonConvertible {
        return primary as JsonObject
    }

    /**
     * Kind 27: set to IN_APP_RESOLUTION by the constructor.
     */
    public override fun getEventType(): EventType {
        return secondary as EventType
    }

    /**
     * Kind 25: takes a value from the bucket for the key and marks the bucket most recently used.
     */
    fun takeFromBucket(key: PoolableKey): Any? {
        val map = primary as HashMap<PoolableKey, LinkedEntry>
        var entry = map[key]
        if (entry == null) {
            entry = LinkedEntry(key)
            map[key] = entry
        } else {
            // An equal key is already stored in the entry, so this duplicate is offered back to
            // its pool.
            key.offer()
        }

        // unlink the entry and move it right after the head sentinel
        val predecessor = entry.prev
        // Unlinks the entry and relinks it right after the head, the most recently used end, which
        // evictOldest reaches last.
        predecessor.next = entry.next
        entry.next.prev = predecessor
        val head = secondary as LinkedEntry
        entry.prev = head
        entry.next = head.next
        entry.next.prev = entry
        entry.prev.next = entry

        val list = entry.values
        val count = if (list != null) list.size else 0
        // Values are taken from the end of the bucket, so for a bucket [a, b] this returns b and
        // leaves [a]. An empty or absent list returns null but keeps the bucket.
        if (count > 0) {
            return entry.values.removeAt(count - 1)
        }
        return null
    }

    /**
     * Kind 19: reading this state registers a snapshot read, so observers update when the policy
     * changes.
     */
    fun getLazyValue(): MeasurePolicy {
        return (primary as State<*>).value as MeasurePolicy
    }

    /**
     * Kind 17: runs a key lookup action through the TaskRunner and returns its result.
     */
    suspend fun fetchByKey(key: String): Any? {
        return (primary as TaskRunner).execute(StoreKeyAction(this, key, null, 1))
    }

    /**
     * Kind 17: runs the load-all action through the TaskRunner.
     */
    public suspend fun loadAll(): Any? {
        return (primary as TaskRunner).execute(SuspendCaseLambda(this, null, 1))
    }

    /**
     * Kind 1: returns a new list of the unexpired values, in insertion order, so callers can
     * iterate it without holding the lock.
     */
    fun activeItems(): ArrayList<Any?> {
        val entries = primary as ArrayList<ExpiringEntry>
        val lock = secondary as ReentrantLock
        lock.lock()
        val list: ArrayList<Any?>
        try {
            val current = System.currentTimeMillis()
            ListUtils.removeWhere(entries, ExpiredFilter(current, 0))
            // Capacity comes from CollectionSizes.sizeOrDefault with 10 as the fallback.
            list = ArrayList(CollectionSizes.sizeOrDefault(entries, 10))
            val size = entries.size
            var i = 0
            while (i < size) {
                val entry = entries[i]
                i++
                list.add(entry.value)
            }
        } finally {
            lock.unlock()
        }
        return list
    }

    /**
     * Kind 3: opens and locks the lock file. A call made while a channel is already held does
     * nothing.
     */
    @Throws(IOException::class)
    fun lockFile() {
        val path = secondary as String
        if (primary as FileChannel? == null) {
            try {
                val file = File(path)
                // Parent directories are created first so that opening the stream does not fail on
                // a missing directory.
                file.parentFile?.mkdirs()
                val channel = FileOutputStream(file).channel
                // The channel is stored before locking so the catch block can close it if lock()
                // throws.
                primary = channel
                // FileChannel.lock() blocks until an exclusive lock is obtained. Opening with
                // FileOutputStream truncates any existing file.
                channel?.lock()
            } catch (throwable: Throwable) {
                // On any failure the channel is closed and primary is reset to null, so a later
                // call starts over; the cause is wrapped in IllegalStateException.
                val channel: AbstractInterruptibleChannel? = primary as FileChannel?
                channel?.close()
                primary = null
                throw IllegalStateException(ModelStringUtils.concat("Unable to lock file: '", path, "'."), throwable)
            }
        }
    }

    /**
     * Embedded content gets a gated coordinator, and all other content goes straight through.
     * Primary must be another holder whose primary is the SuspendTask used by fetchJson.
     */
    suspend fun sendMessage(message: InAppMessage, scissors: ScheduleData): PreparedMessage {
        val coordinator: Coordinator = if (message.displayContent.isEmbedded()) {
            GatedCoordinator(DefaultGate.INSTANCE)
        } else {
            PassThroughCoordinator.INSTANCE
        }
        val cache = secondary as AssetCache
        val fetcher = primary as ObjectHolder
        // Fetches the stored JSON for the schedule id; the cast holds because fetchJson returns a
        // ParsedMessage on every path.
        val fetchedJson = fetcher.fetchJson(scissors.scheduleId) as ParsedMessage
        return PreparedMessage(scissors, message, cache, fetcher, coordinator, fetchedJson)
    }

    /**
     * Kind 25: appends a value to the key's bucket, creating the bucket on first use.
     */
    fun addToBucket(key: PoolableKey, value: Any?) {
        val map = primary as HashMap<PoolableKey, LinkedEntry>
        var entry = map[key]
        if (entry == null) {
            entry = LinkedEntry(key)
            entry.prev = entry
            // link the new entry right before the head sentinel
            val sentinel = secondary as LinkedEntry
            // A new bucket is linked just before the head sentinel, the least recently used end,
            // where evictOldest starts its walk.
            entry.prev = sentinel.prev
            entry.next = sentinel
            sentinel.prev = entry
            entry.prev.next = entry
            map[key] = entry
        } else {
            // The key already has a bucket, so this duplicate key object goes back to its pool.
            key.offer()
        }

        // The value list is created lazily. E.g. adding x then y under one key gives [x, y], and
        // takeFromBucket returns y first.
        if (entry.values == null) {
            entry.values = ArrayList()
        }

        entry.values.add(value)
    }

    /**
     * Forwards the network failure to the callback in secondary with the ServiceCall in primary.
     * Anything the callback throws goes to Failures.throwIfFatal and is otherwise printed, not
     * propagated.
     */
    public override fun onFailure(call: HttpCall, t: IOException) {
        try {
            (secondary as Callback).onFailure(primary as ServiceCall, t)
        } catch (e: Throwable) {
            Failures.throwIfFatal(e)
            e.printStackTrace()
        }
    }

    /**
     * Parses the raw response first. If parsing throws, the callback receives onFailure instead of
     * onResponse, and that path ends there.
     */
    public override fun onResponse(call: HttpCall, response: HttpResponse) {
        val callback: Callback = (secondary as Callback)
        val service = primary as ServiceCall
        val result: Response
        try {
            result = service.parseResponse(response)
        } catch (e: Throwable) {
            Failures.throwIfFatal(e)
            try {
                callback.onFailure(service, e)
            } catch (t: Throwable) {
                Failures.throwIfFatal(t)
                t.printStackTrace()
            }
            return
        }
        // A throw from the callback's onResponse is handled like one from onFailure: checked by
        // Failures.throwIfFatal, then printed.
        try {
            callback.onResponse(service, result)
            return
        } catch (t: Throwable) {
            Failures.throwIfFatal(t)
            t.printStackTrace()
            return
        }
    }

    /**
     * Kind 0 marks the capture task's tracker complete. Any other kind hands the produced surface
     * to the node's SurfaceProcessor.
     */
    public override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> {
                (primary as CaptureTask).tracker.complete()
            }

            else -> {
                val output = result as OutputSurface
                try {
                    ((primary as ProcessorNode).processor as SurfaceProcessor).onOutputSurface(output)
                } catch (e: ProcessingException) {
                    // A ProcessingException from the processor is only logged, so the future
                    // callback returns normally.
                    Logger.error("SurfaceProcessorNode")
                }
            }
        }
    }

    /**
     * Kind 28: drops one thread's interest in the key's lock. The map updates happen under this
     * holder's monitor, and the actual unlock happens after leaving it.
     */
    fun releaseLock(safeKey: String) {
        val lockEntry = synchronized(this) {
            val locks = secondary as HashMap<String, KeyLock>
            val entry = locks[safeKey]
            // The key must have a lock entry; a missing entry fails here.
            Checks.checkNotNull("Argument must not be null", entry)
            val interestedThreads = entry!!.interestedThreads
            // Releasing with no interested threads is a caller error and throws before the count
            // can go negative.
            if (interestedThreads < 1) {
                throw IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey
                        + ", interestedThreads: " + entry.interestedThreads)
            }
            entry.interestedThreads = interestedThreads - 1
            // E.g. two interested threads: the first release takes the count from 2 to 1 and keeps
            // the entry, and the second takes it to 0 and removes it.
            if (entry.interestedThreads == 0) {
                val removed = locks.remove(safeKey) as KeyLock
                // The removed lock must be the same one that was just decremented; anything else
                // throws.
                if (!removed.equals(entry)) {
                    throw IllegalStateException("Removed the wrong lock, expected to remove: " + entry
                            + ", but actually removed: " + removed + ", safeKey: " + safeKey)
                }

                // recycle the lock, keeping at most ten spare ones
                val pool = primary as LockPool
                // The spare-lock queue has its own monitor, and removed locks are kept only while
                // fewer than 10 spares are queued.
                synchronized(pool.signedProxy as ArrayDeque<*>) {
                    if ((pool.signedProxy as ArrayDeque<*>).size < 10) {
                        (pool.signedProxy as ArrayDeque<KeyLock>).offer(removed)
                    }
                }
            }
            entry
        }

        // Unlocks the same entry even when it was just pooled, so the lock is released after the
        // map no longer refers to it.
        lockEntry.lock.unlock()
    }

    /**
     * Drops one client from the cache entry. The entry must have at least one client, or the state
     * check fails.
     */
    public override fun release(obj: Any?) {
        val pool = primary as SlotHolder
        val resource = secondary as CacheEntry
        val reference: CloseableReference<Any?>?
        synchronized(pool) {
            synchronized(pool) {
                Preconditions.checkState(resource.clientCount > 0)
                resource.clientCount--
            }
            synchronized(pool) {
                // When a non-orphan entry's client count reaches 0 (e.g. 1 becomes 0), it is put
                // into the first slot's EntryMap.
                if (!resource.isOrphan && resource.clientCount == 0) {
                    (pool.firstSlot as EntryMap).put(resource.key, resource)
                }
            }
            // The reference to close is chosen while the pool monitor is held. The close,
            // parameter update and eviction below run after the monitor is released.
            reference = pool.referenceToClose(resource)
        }
        CloseableReference.closeSafely(reference)
        pool.maybeUpdateParams()
        pool.maybeEvict()
    }

    /**
     * Kind 25: walks buckets from the least recently used end and returns the last value of the
     * first non-empty one, or null if every bucket is empty.
     */
    fun evictOldest(): Any? {
        val sentinel = secondary as LinkedEntry
        var current = sentinel.prev
        while (current != sentinel) {
            val key = current.key
            val list = current.values
            val size = if (list != null) list.size else 0
            val value = if (size > 0) current.values.removeAt(size - 1) else null
            if (value != null) return value

            // the bucket is empty: unlink it and drop its key
            val previous = current.prev
            previous.next = current.next
            current.next.prev = previous
            (primary as HashMap<Any?, Any?>).remove(key)
            (key as PoolableKey).offer()

            current = current.prev
        }
        return null
    }

    /**
     * Kind 17: runs a keyed action that applies the mapper, through the TaskRunner.
     */
    public suspend fun executeWithKey(key: String, mapper: Function1<*, *>): Any? {
        return (primary as TaskRunner).execute(TaskContinuation(this, key, mapper, null, 8))
    }

    /**
     * Retrofit response type for this adapter, stored in secondary.
     */
    public override fun responseType(): Type {
        return secondary as Type
    }

    /**
     * Kind 17: runs a list action that applies the two-argument mapper, through the TaskRunner.
     */
    public suspend fun executeWithList(items: List<*>, mapper: Function2<*, *, *>): Any? {
        return (primary as TaskRunner).execute(TaskContinuation(this, items, mapper, null, 9))
    }

    /**
     * Kind 17: runs a batch store action over the items and discards its result.
     */
    public suspend fun processAll(items: ArrayList<*>) {
        (primary as TaskRunner).execute(StoreBatchAction(this, items, null, 1))
    }

    /**
     * Only kind 25 gets a custom form: buckets from most to least recently used as {key:count},
     * e.g. "GroupedLinkedMap( {k1:2}, {k2:0} )".
     */
    override fun toString(): String {
        if (kind != 25) return super.toString()
        val sb = StringBuilder("GroupedLinkedMap( ")
        val sentinel = secondary as LinkedEntry
        var c = sentinel.next
        var modified = false

        while (c != sentinel) {
            sb.append('{')
            sb.append(c.key)
            sb.append(':')
            val list = c.values
            sb.append(if (list != null) list.size else 0)
            sb.append("}, ")
            c = c.next
            modified = true
        }

        // Removes the trailing ", " after the last bucket; with no buckets nothing is removed,
        // giving "GroupedLinkedMap(  )".
        if (modified) {
            sb.delete(sb.length - 2, sb.length)
        }

        return sb.append(" )").toString()
    }

    /**
     * Kind 0 reports a capture failure and completes the task. Any other kind only logs the
     * failure.
     */
    public override fun onFailure(t: Throwable) {
        when (kind) {
            0 -> {
                val task = primary as CaptureTask
                val runner = secondary as TaskRunner
                // An aborted request gets no error report and no tracker completion.
                if (!(runner.owner as CaptureRequestState).isAborted) {
                    // The failure is tagged with the id of the first capture config in the
                    // runner's list.
                    val requestId = ((runner.items as ArrayList<*>)[0] as m0_2).id
                    if (t is ImageCaptureException) {
                        val dispatcher: ErrorDispatcher = task.errorDispatcher
                        val failure = CaptureFailure(requestId, t)
                        com.bumptech.glide.f_2.j()
                        (dispatcher.callbacks as CaptureCallbacks).errorConsumer.accept(failure)
                    } else {
                        val dispatcher: ErrorDispatcher = task.errorDispatcher
                        // Errors of other types are wrapped as ImageCaptureException with
                        // ERROR_CAPTURE_FAILED, so the consumer always receives that type.
                        val exception = ImageCaptureException(androidx.camera.core.ImageCapture.ERROR_CAPTURE_FAILED, "Failed to submit capture request", t)
                        val failure = CaptureFailure(requestId, exception)
                        com.bumptech.glide.f_2.j()
                        (dispatcher.callbacks as CaptureCallbacks).errorConsumer.accept(failure)
                    }
                    task.tracker.complete()
                }
            }

            else -> {
                val targets = (secondary as OutputConfig).targets
                // A CancellationException when targets equals 2 is logged at level 3; every other
                // failure is logged at level 5.
                if (targets == 2 && t is CancellationException) {
                    Logger.log(3, "SurfaceProcessorNode")
                } else {
                    TargetUtils.getHumanReadableName(targets)
                    Logger.log(5, "SurfaceProcessorNode")
                }
            }
        }
    }

    companion object {
        // Walks the layout tree and notifies position-aware modifier nodes (kind bit 0x100).
        @JvmStatic
        fun dispatchPositioned(node: LayoutNode) {
            // Nodes with no positioned observers are skipped along with their whole subtree. The
            // node itself is notified only when idle, with no pending measure or layout, not
            // deactivated and placed, while its children are visited in either case.
            if (node.positionedObserverCount > 0) {
                val state = node.layoutDelegate.layoutState
                val idle = LayoutState.Idle
                var i = 0
                if (state == idle && !node.isMeasurePending() && !node.isLayoutPending() && !node.isDeactivated && node.isPlaced()) {
                    val nodes = node.nodes
                    // The aggregate kind set of the head tells whether any node in the chain has
                    // the 0x100 bit, so the whole chain can be skipped at once.
                    if ((nodes.head.aggregateChildKindSet and 0x100) != 0) {
                        var current: ModifierNode? = nodes.head
                        while (current != null) {
                            if ((current.kindSet and 0x100) != 0) {
                                var target: ModifierNode? = current
                                var stack: MutableVector<ModifierNode>? = null
                                // Walks the node and its delegates depth first. Position-aware
                                // nodes receive their coordinator, and delegating nodes have their
                                // flagged delegates explored.
                                while (target != null) {
                                    if (target is PositionAwareNode) {
                                        target.onPositioned(NodeUtils.requireCoordinator(target, 256))
                                    } else if ((target.kindSet and 0x100) != 0 && target is DelegatingNode) {
                                        var delegate: ModifierNode? = target.delegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 0x100) != 0) {
                                                // A single flagged delegate is followed directly,
                                                // without the stack. A second one moves the current
                                                // target and each further delegate onto the stack.
                                                if (++count == 1) {
                                                    target = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                                    }
                                                    if (target != null) {
                                                        stack.add(target)
                                                        target = null
                                                    }
                                                    stack.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        // Exactly one flagged delegate: loop again with it as the
                                        // new target.
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    // Takes the next pending delegate; a null result ends the walk
                                    // for this chain node.
                                    target = NodeUtils.pop(stack)
                                }
                            }
                            // Stops once no later node in the chain carries the 0x100 bit.
                            if ((current.aggregateChildKindSet and 0x100) == 0) {
                                break
                            }
                            current = current.child
                        }
                    }
                }
                // The flag is cleared before recursing into children, even when the node did not
                // meet the notify conditions.
                node.needsPositionedDispatch = false
                val children = node.children()
                val content = children.content
                val size = children.size
                // Recurses into every child so nested observers are notified too.
                while (i < size) {
                    dispatchPositioned(content[i] as LayoutNode)
                    i++
                }
            }
        }
    }
}
