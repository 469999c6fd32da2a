/*
 * Holds an integer kind and an untyped delegate, and implements many unrelated interfaces by
 * casting that delegate to whatever type each method needs and forwarding the call to it. The
 * constructors choose the kind and build the matching delegate, such as an event logger, a
 * settings file, a connection pool, an edit-text helper, a long list, a spring spec or a header
 * map. The kind-only constructor asks initDelegate for a default delegate. Only accept looks at
 * kind; every other method just casts, so calling a method on a holder built for another delegate
 * type throws ClassCastException. The companion object keeps a shared fallback BcProvider and
 * helpers that copy maps and long arrays.
 */
package app.internal

import actions.ActionEntrySource
import actions.ActionFactory
import adapter.AdapterUpdate
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.g1_2
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.core.impl.h1_2
import androidx.camera.core.impl.i1_2
import androidx.camera.core.impl.o1_2
import androidx.camera.core.impl.p0_2
import androidx.camera.core.impl.u1_2
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.core.view.MenuProvider
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.drawerlayout.widget.e_2
import androidx.recyclerview.widget.RecyclerView
import animation.FloatSpec
import animation.FloatSpecs
import animation.SpringFloatSpec
import camera.ConfigBuilder
import camera.ConfigHolder
import camera.SourceObserver
import clients.Client
import collections.LongList
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.measurement.x_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.urbanairship.actions.AddCustomEventAction
import com.urbanairship.actions.ClipboardAction
import com.urbanairship.actions.DeepLinkAction
import com.urbanairship.actions.EnableFeatureAction
import com.urbanairship.actions.FetchDeviceInfoAction
import com.urbanairship.actions.OpenExternalUrlAction
import com.urbanairship.actions.PromptPermissionAction
import com.urbanairship.actions.RateAppAction
import com.urbanairship.actions.SetAttributesAction
import com.urbanairship.actions.ShareAction
import com.urbanairship.actions.SubscriptionListAction
import com.urbanairship.actions.ToastAction
import com.urbanairship.actions.WalletAction
import com.urbanairship.actions.tags.AddTagsAction
import com.urbanairship.actions.tags.ModifyTagsAction
import com.urbanairship.actions.tags.RemoveTagsAction
import connections.ConnectionPool
import connections.PooledConnection
import crypto.BcProvider
import events.EventLogger
import events.EventSource
import events.HolderListener
import functions.Mapper
import functions.MapperInput
import headers.HeaderValues
import java.io.File
import java.io.FileInputStream
import java.io.Serializable
import java.net.Socket
import java.security.Provider
import java.security.Security
import java.util.Collections
import java.util.Locale
import java.util.Optional
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import logging.LogLevel
import logging.Logger2
import logs.LogSink
import logs.LogWriter
import menu.MenuCallback
import menu.MenuModel
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.json.JSONObject
import quirks.CameraQuirks
import remote.RemoteCall
import remote.TaskCompletion
import scheduling.TaskScheduler
import scheduling.WorkQueue
import sdk.SdkContext
import sdk.SdkSettings
import service.BinderCallback
import service.ServiceClient
import service.ServiceCodec
import service.ServiceProxy
import service.ServiceRequest
import settings.FileStore
import tasks.TaskContinuation
import text.EditTextHelper
import text.EditTextWatcher
import text.WatcherEditableFactory
import util.Errors
import util.SocketUtil
import util.Streams
import wallet.ResultCallback
import wallet.WalletClient
import wallet.WalletCodec
import wallet.WalletRequest
import wallet.WalletService
import webkit.BoundaryCasts
import webkit.ProviderFactory

/**
 * The kind records which delegate the holder was built with, and delegate is a public mutable
 * field, so callers must only invoke methods that match the delegate they stored.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "UNUSED_VARIABLE")
class DelegatingHolder(@JvmField var kind: Int, @JvmField var delegate: Any?) :
    RemoteCall,
    MenuCallback,
    AccessibilityViewCommand,
    ProviderFactory,
    TaskContinuation,
    FloatSpecs,
    ConfigBuilder,
    Mapper,
    ActionEntrySource,
    g1_2 {

    /**
     * Builds the delegate from the kind alone; for example kind 12 gives a pool of 5 idle
     * connections kept alive for 5 minutes, and any kind not listed in initDelegate gets a
     * BcProvider.
     */
    constructor(kind: Int) : this(kind, initDelegate(kind))

    /**
     * The middle argument is discarded; only kind and delegate are stored.
     */
    constructor(kind: Int, ignored: Any?, delegate: Any?) : this(kind, delegate)

    /**
     * Registers a HolderListener with index 1 that points back at this holder, so the source can
     * call into it after construction; the client becomes the kind 28 delegate.
     */
    constructor(mapper: EventSource, client: Client) : this(28, client) {
        mapper.addListener(HolderListener(1, this))
    }

    /**
     * Kind 24 wraps an EventLogger for logEvent; this form passes null where the two-argument form
     * passes its string.
     */
    constructor(context: Context) : this(24, EventLogger(context, null))

    constructor(context: Context, value: String?) : this(24, EventLogger(context, value))

    /**
     * Kind 23 stores the settings File inside the store's files directory; readSettings later
     * reads and parses it.
     */
    constructor(directoryProvider: FileStore) : this(
        23,
        File(directoryProvider.filesDir as File?, "com.crashlytics.settings.json")
    )

    /**
     * Kind 1 keeps a copy of the header map made by buildMap, so setCacheControl can replace
     * values without touching the source map.
     */
    constructor(event: HeaderValues) : this(1, buildMap(event.map as Map<*, *>))

    /**
     * The nullable cast lets a null lookup result stand as the kind 26 delegate.
     */
    constructor(config: u1_2) : this(
        26,
        config.b(IncorrectJpegMetadataQuirk::class.java) as IncorrectJpegMetadataQuirk?
    )

    /**
     * Kind 12 builds a pool on the shared scheduler with caller-chosen limits;
     * evictIdleConnections operates on it.
     */
    constructor(maxIdleConnections: Int, keepAlive: Long, unit: TimeUnit) : this(
        12,
        ConnectionPool(TaskScheduler.shared, maxIdleConnections, keepAlive, unit)
    )

    /**
     * Kind 17 attaches the helper's watcher as a text listener, and ensureEditableFactory must run
     * before setEditableFactory so that a non-null shared instance is installed.
     */
    constructor(editText: EditText) : this(
        17,
        EditTextHelper().apply {
            this.view = editText
            this.watcher = EditTextWatcher(editText).also { editText.addTextChangedListener(it) }
            ensureEditableFactory()
            editText.setEditableFactory(WatcherEditableFactory.instance)
        }
    )

    /**
     * Kind 29: a null array gives an empty LongList with capacity 16, otherwise buildLongs copies
     * the values in order.
     */
    constructor(longs: LongArray?) : this(
        29,
        longs?.let { buildLongs(it) } ?: LongList(16)
    )

    /**
     * Kind 8 holds one spring spec built from min and max, with the third argument fixed at 0.01f;
     * get returns it for every index.
     */
    constructor(min: Float, max: Float) : this(8, SpringFloatSpec(min, max, 0.01f))

    /**
     * warn, debug, info and file all require a Logger2 delegate; file logs at ERROR level.
     */
    fun warn(message: String?) {
        (delegate as Logger2).log(LogLevel.WARN, message)
    }

    /**
     * Closes the drawer view only when it is open and its lock mode is not 2, and returns true
     * only when it closed it.
     */
    override fun a(v: View): Boolean {
        return (delegate as e_2).let { drawer ->
            if (drawer.isDrawerOpen(v) && drawer.getDrawerLockMode(v) != 2) {
                drawer.closeDrawer(v)
                true
            } else {
                false
            }
        }
    }

    override fun accept(o: Any?, o2: Any?) {
        // Kind 7 sends a wallet request; every other kind sends a generic service request. Both
        // marshal into a Parcel and send it one-way.
        when (kind) {
            7 -> {
                val client = o as WalletClient
                val completion = o2 as TaskCompletion
                val request = delegate as WalletRequest
                val bundle = client.getRequestBundle()
                // The flag is written into the client's request bundle before that bundle is
                // parcelled, so it travels with the call.
                bundle.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true)
                val callback = ResultCallback(completion, 1)
                try {
                    // Any RemoteException raised up to the transact is caught, and the callback is
                    // then invoked directly with Status.A0 and a null result, so the waiting
                    // completion still hears back through the same callback.
                    val service: x_2 = client.getService() as WalletService
                    val parcel = Parcel.obtain()
                    parcel.writeInterfaceToken(service.i)
                    val token = WalletCodec.initToken
                    // Each parcelable is preceded by the int 1 that marks a non-null value; the
                    // request, then the bundle, then the callback binder must be written in the
                    // order the remote side reads them.
                    parcel.writeInt(1)
                    request.writeToParcel(parcel, 0)
                    parcel.writeInt(1)
                    bundle.writeToParcel(parcel, 0)
                    parcel.writeStrongBinder(callback)
                    try {
                        // Code 19 with flag 1, which is IBinder.FLAG_ONEWAY, so no reply parcel is
                        // passed and the result arrives later through the callback.
                        service.h.transact(19, parcel, null, 1)
                    } finally {
                        // Recycling in finally returns the parcel to the pool even when transact
                        // throws.
                        parcel.recycle()
                    }
                } catch (unused: RemoteException) {
                    val emptyExtras = Bundle.EMPTY
                    callback.onResult(Status.A0, null)
                }
            }
            else -> {
                val client = o as ServiceClient
                val completion = o2 as TaskCompletion
                // Here the callback binder is written before the marked request, the reverse of
                // the wallet order, and the parcel goes out through transactOneway with code 2.
                val callback = BinderCallback(completion, 1)
                val proxy = client.getService() as ServiceProxy
                val request = delegate as ServiceRequest
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(proxy.descriptor)
                val token = ServiceCodec.initToken
                parcel.writeStrongBinder(callback)
                parcel.writeInt(1)
                request.writeToParcel(parcel, 0)
                proxy.transactOneway(parcel, 2)
            }
        }
    }

    /**
     * A kind 21 holder returns the action map built in initDelegate; a null delegate gives null.
     */
    override fun getEntries(): Map<*, *>? {
        return delegate as Map<*, *>?
    }

    /**
     * Requires a WebViewProviderFactoryBoundaryInterface delegate, as getStatics does too.
     */
    override fun getSupportedFeatures(): Array<String> {
        return (delegate as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * A kind 11 holder obtains its i1_2 delegate from i1_2.k(), and that delegate is passed to
     * o1_2.h.
     */
    fun buildConfig(): ConfigHolder = ConfigHolder(9, o1_2.h(delegate as i1_2))

    fun debug(message: Any?) {
        (delegate as Logger2).log(LogLevel.DEBUG, message)
    }

    /**
     * Ignores the task and copies the delegate list into a new ArrayList before passing it to
     * Tasks.d, so later changes to the delegate list do not affect what was passed.
     */
    override fun then(task: Task<*>): Any? {
        return ArrayList<Any?>().apply { addAll(delegate as List<Any?>) }.let { Tasks.d(it) }
    }

    /**
     * A null result from the delegate mapper becomes Optional.empty.
     */
    override fun map(obj: Any?): Any {
        return Optional.ofNullable((delegate as Mapper).map(obj as MapperInput?))
    }

    override fun get(index: Int): FloatSpec? {
        return delegate as SpringFloatSpec?
    }

    override fun getStatics(): StaticsBoundaryInterface {
        // The raw statics object is cast through BoundaryCasts to the statics interface before it
        // is returned.
        return BoundaryCasts.castTo(
            StaticsBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    fun debug(format: String?, arg: Any?) {
        (delegate as Logger2).log(LogLevel.DEBUG, format, arg)
    }

    fun debug(format: String?, arg: Any?, arg2: Any?) {
        (delegate as Logger2).log(LogLevel.DEBUG, format, arg, arg2)
    }

    /**
     * Returns true only when the toolbar's i1 listener exists and itself returns true; a null
     * listener gives false.
     */
    override fun onMenuItemSelected(executor: MenuModel, menuItem: MenuItem): Boolean {
        return (delegate as Toolbar).let { toolBar ->
            toolBar.i1?.onMenuItemSelected(executor, menuItem) == true
        }
    }

    override fun onMenuModeChange(executor: MenuModel) {
        (delegate as Toolbar).let { toolbar ->
            val menu = toolbar.u0.N0
            // Menu providers are notified only when u0.N0 is null or its m() is false; the i1
            // listener is told afterwards either way, if it exists.
            if (menu == null || !menu.m()) {
                (toolbar.a1.b as CopyOnWriteArrayList<MenuProvider>).forEach { provider ->
                    provider.d(executor)
                }
            }
            toolbar.i1?.onMenuModeChange(executor)
        }
    }

    fun dispatchUpdate(adapterChange: AdapterUpdate) {
        (delegate as RecyclerView).apply {
            val update = adapterChange
            // Command values 1, 2, 4 and 8 each select one H0 call with the same start and count;
            // any other value does nothing.
            when (update.command) {
                1 -> H0.a0(update.positionStart, update.itemCount)
                2 -> H0.d0(update.positionStart, update.itemCount)
                4 -> H0.e0(update.positionStart, update.itemCount)
                8 -> H0.c0(update.positionStart, update.itemCount)
            }
        }
    }

    fun file(name: String?, action: Serializable?) {
        (delegate as Logger2).log(LogLevel.ERROR, name, action)
    }

    /**
     * Each connection is checked under its own lock, so its call list cannot change between the
     * emptiness check and the removal; noNewExchanges is set on the removed connection.
     */
    fun evictIdleConnections() {
        (delegate as ConnectionPool).let { connectionManager ->
            val iterator = (connectionManager.connections as ConcurrentLinkedQueue<*>).iterator()
            while (iterator.hasNext()) {
                val connection = iterator.next() as PooledConnection
                // Only connections without active calls are closed.
                val socket: Socket? = synchronized(connection) {
                    if (connection.calls.isEmpty()) {
                        iterator.remove()
                        connection.noNewExchanges = true
                        connection.socket
                    } else {
                        null
                    }
                }
                // The socket is closed after the lock is released, so the blocking close does not
                // hold the connection's monitor.
                if (socket != null) {
                    SocketUtil.closeQuietly(socket)
                }
            }
            // Only when the queue is empty after the sweep are all pending cleanup tasks
            // cancelled.
            if ((connectionManager.connections as ConcurrentLinkedQueue<*>).isEmpty()) {
                (connectionManager.cleanupQueue as WorkQueue).cancelAll()
            }
        }
    }

    /**
     * Looks among attached children for a holder whose c equals position and whose h() is false.
     */
    fun findViewHolderForPosition(position: Int): androidx.recyclerview.widget.l_2? {
        val recyclerView = delegate as RecyclerView
        val childCount = recyclerView.z0.countChildren()
        var found: androidx.recyclerview.widget.l_2? = null
        for (i in 0 until childCount) {
            val holder = RecyclerView.M(recyclerView.z0.childAt(i))
            if (holder != null && !holder.h() && holder.c == position) {
                // A hidden match is remembered, a visible one wins immediately.
                if ((recyclerView.z0.hiddenViews as ArrayList<*>).contains(holder.a)) {
                    found = holder
                } else {
                    found = holder
                    break
                }
            }
        }
        if (found == null) return null

        // A hidden match is never returned; for position 3, a hidden holder at child 0 and a
        // visible one at child 2 yield the visible one, while a hidden holder alone yields null.
        if ((recyclerView.z0.hiddenViews as ArrayList<*>).contains(found.a)) {
            val debug = RecyclerView.R2
            return null
        }
        return found
    }

    fun info(message: String?) {
        (delegate as Logger2).log(LogLevel.INFO, message)
    }

    fun logEvent(data: Bundle?, page: String?) {
        // When logging is disabled, the event is dropped without reaching the delegate.
        if (SdkSettings.isLoggingEnabled()) {
            (delegate as EventLogger).log(data, page)
        }
    }

    /**
     * Affects the half-open range from positionStart to positionStart plus itemCount; start 4 and
     * count 3 touches positions 4, 5 and 6.
     */
    fun markItemsChanged(positionStart: Int, payload: Any?, itemCount: Int) {
        val recyclerView = delegate as RecyclerView
        val childCount = recyclerView.z0.countChildren()
        val positionEnd = itemCount + positionStart
        for (i in 0 until childCount) {
            val child = recyclerView.z0.childAt(i)
            val holder = RecyclerView.M(child)
            if (holder != null && !holder.o()) {
                val position = holder.c
                if (position >= positionStart && position < positionEnd) {
                    // Every holder in range gets flag 2. A null payload sets flag 1024 (0x400),
                    // and a payload is appended to k only while that flag is clear, so once it is
                    // set, no further payloads are kept.
                    holder.a(2)
                    if (payload == null) {
                        holder.a(1024)
                    } else if ((0x400 and holder.j) == 0) {
                        // k and its read-only view l are created together on first use, so l
                        // always reflects k.
                        if (holder.k == null) {
                            holder.k = ArrayList()
                            holder.l = Collections.unmodifiableList(holder.k)
                        }
                        holder.k.add(payload)
                    }
                    (child.layoutParams as RecyclerView.a_2).c = true
                }
            }
        }

        val recycler = recyclerView.w0
        val cached = recycler.c
        // Cached holders in range are flagged and removed with h(i); walking backward keeps
        // removals from shifting indexes still to be visited.
        for (i in cached.size - 1 downTo 0) {
            val holder = cached[i] as androidx.recyclerview.widget.l_2?
            if (holder != null) {
                val position = holder.c
                if (position >= positionStart && position < positionEnd) {
                    holder.a(2)
                    recycler.h(i)
                }
            }
        }

        // Set once, after both the attached and cached passes.
        recyclerView.B1 = true
    }

    /**
     * Shifts holders at or after positionStart by itemCount; inserting 2 at 5 moves a holder at 7
     * to 9 and leaves one at 4 untouched.
     */
    fun offsetPositionsForInsert(positionStart: Int, itemCount: Int) {
        val recyclerView = delegate as RecyclerView
        val childCount = recyclerView.z0.countChildren()
        for (i in 0 until childCount) {
            val holder = RecyclerView.M(recyclerView.z0.childAt(i))
            if (holder != null && !holder.o() && holder.c >= positionStart) {
                if (RecyclerView.S2) {
                    holder.toString()
                }
                holder.l(itemCount, false)
                // x1.f is set only when at least one attached holder was shifted; cached holders
                // below are shifted without setting it.
                recyclerView.x1.f = true
            }
        }
        val cached = recyclerView.w0.c
        val size = cached.size
        for (i in 0 until size) {
            val holder = cached[i] as androidx.recyclerview.widget.l_2?
            if (holder != null && holder.c >= positionStart) {
                if (RecyclerView.S2) {
                    holder.toString()
                }
                holder.l(itemCount, false)
            }
        }
        // The layout request and A1 follow both passes, so the next layout sees the final
        // positions.
        recyclerView.requestLayout()
        recyclerView.A1 = true
    }

    fun offsetPositionsForMove(from: Int, to: Int) {
        val recyclerView = delegate as RecyclerView
        val childCount = recyclerView.z0.countChildren()
        var cachedOffset = -1
        val start: Int
        val end: Int
        val inBetweenOffset: Int
        // Moving forward shifts holders between the two positions down by 1, and moving backward
        // shifts them up by 1. The moved holder shifts by to minus from; for from 2 and to 5,
        // holder 2 becomes 5, and holders 3, 4 and 5 become 2, 3 and 4.
        if (from < to) {
            start = from
            end = to
            inBetweenOffset = -1
        } else {
            end = from
            start = to
            inBetweenOffset = 1
        }
        for (i in 0 until childCount) {
            val holder = RecyclerView.M(recyclerView.z0.childAt(i))
            if (holder != null) {
                val position = holder.c
                if (position >= start && position <= end) {
                    if (RecyclerView.S2) {
                        holder.toString()
                    }
                    // When from equals to, only the holder at from is in range, and it shifts by
                    // 0, so nothing moves.
                    if (holder.c == from) {
                        holder.l(to - from, false)
                    } else {
                        holder.l(inBetweenOffset, false)
                    }
                    recyclerView.x1.f = true
                }
            }
        }
        val cached = recyclerView.w0.c
        val cachedStart: Int
        val cachedEnd: Int
        // cachedOffset starts at -1 and becomes 1 only when from is not less than to, matching
        // inBetweenOffset for the cached holders.
        if (from < to) {
            cachedStart = from
            cachedEnd = to
        } else {
            cachedEnd = from
            cachedStart = to
            cachedOffset = 1
        }
        val size = cached.size
        for (i in 0 until size) {
            val holder = cached[i] as androidx.recyclerview.widget.l_2?
            if (holder != null) {
                val position = holder.c
                if (position >= cachedStart && position <= cachedEnd) {
                    // position was read before any shift, so the moved holder is identified by its
                    // original index.
                    if (position == from) {
                        holder.l(to - from, false)
                    } else {
                        holder.l(cachedOffset, false)
                    }
                    if (RecyclerView.S2) {
                        holder.toString()
                    }
                }
            }
        }
        recyclerView.requestLayout()
        recyclerView.A1 = true
    }

    /**
     * Returns null when the file is missing or when reading or parsing throws; the stream is
     * closed in finally even on the early return.
     */
    fun readSettings(): JSONObject? {
        Log.isLoggable("FirebaseCrashlytics", 3)
        var stream: FileInputStream? = null
        var settings: JSONObject? = null
        try {
            val file = delegate as File
            if (file.exists()) {
                stream = FileInputStream(file)
                val content = Streams.readToString(stream)
                settings = JSONObject(content)
            } else {
                Log.isLoggable("FirebaseCrashlytics", 2)
            }
        } catch (e: Exception) {
            return null
        } finally {
            Streams.closeQuietly(stream)
        }
        return settings
    }

    fun setCacheControl(value: String?) {
        val headers = delegate as LinkedHashMap<String, Any?>
        // Lowercasing with Locale.ROOT avoids locale-specific casing rules, so the stored key is
        // the same on every device.
        val key = "Cache-Control".lowercase(Locale.ROOT)
        // Replaces any earlier values with a one-element list holding value, which may be null.
        headers[key] = mutableListOf(value)
    }

    override fun getMutableConfig(): h1_2 {
        // This holder never yields a mutable config; the call always throws NullPointerException.
        throw NullPointerException()
    }

    companion object {
        @JvmField
        @Volatile
        var cachedProvider: BcProvider? = null

        /**
         * Kinds 5, 9, 11, 12, 19, 21 and 22 get specific delegates, and every other kind gets a
         * BcProvider; kind 9, for instance, holds an empty ConcurrentHashMap.
         */
        private fun initDelegate(kind: Int): Any? = when (kind) {
            5 -> CameraQuirks.all.b(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
            9 -> ConcurrentHashMap<Any?, Any?>()
            11 -> i1_2.k()
            12 -> ConnectionPool(TaskScheduler.shared, 5, 5L, TimeUnit.MINUTES)
            19 -> null
            // Maps action name keys to ActionFactory instances with distinct int codes; mapOf
            // yields a read-only map.
            21 -> mapOf(
                AddCustomEventAction.b to ActionFactory(2),
                AddTagsAction.e to ActionFactory(15),
                ModifyTagsAction.d to ActionFactory(16),
                ClipboardAction.b to ActionFactory(17),
                DeepLinkAction.c to ActionFactory(3),
                EnableFeatureAction.d to ActionFactory(4),
                PromptPermissionAction.c to ActionFactory(5),
                FetchDeviceInfoAction.d to ActionFactory(6),
                OpenExternalUrlAction.c to ActionFactory(7),
                RemoveTagsAction.e to ActionFactory(8),
                SetAttributesAction.c_4 to ActionFactory(9),
                ShareAction.b to ActionFactory(10),
                ToastAction.b to ActionFactory(11),
                RateAppAction.b to ActionFactory(12),
                WalletAction.f to ActionFactory(13),
                SubscriptionListAction.c to ActionFactory(14)
            )
            22 -> SdkContext.getApplicationContext()
                .getSharedPreferences("com.facebook.AuthenticationTokenManager.SharedPreferences", Context.MODE_PRIVATE)
            else -> {
                // Prefer the registered provider, otherwise share a single fallback instance.
                val provider: Provider? = synchronized(DelegatingHolder::class.java) {
                    // A registered "BC" provider is used only if it is a BcProvider; otherwise one
                    // fallback is created under the lock, so concurrent callers share a single
                    // instance.
                    val registered = Security.getProvider("BC")
                    if (registered is BcProvider) {
                        registered
                    } else {
                        if (cachedProvider == null) {
                            cachedProvider = BcProvider()
                        }
                        cachedProvider
                    }
                }
                provider as BcProvider?
            }
        }

        @JvmStatic
        fun createFor(source: p0_2): DelegatingHolder {
            // Builds a kind 11 holder, then registers a SourceObserver with code 9 that links the
            // holder and the source before the holder is returned.
            val holder = DelegatingHolder(11)
            source.e(SourceObserver(9, holder, source))
            return holder
        }

        @JvmStatic
        fun logMessageAndError(tag: String?, sink: LogSink?, message: String?, error: Throwable?) {
            // The message and the formatted error are written as separate entries under the same
            // tag, and each is skipped when null.
            if (message != null) {
                LogWriter.write(sink, tag, message)
            }
            if (error != null) {
                LogWriter.write(sink, tag, android.support.v4.media.session.a_2.w(error))
            }
        }

        /**
         * Keeps insertion order and copies each value into a new mutable list; a value that is not
         * a Collection throws ClassCastException.
         */
        private fun buildMap(source: Map<*, *>): Map<Any?, Any?> {
            val map = LinkedHashMap<Any?, Any?>()
            for (entry in source.entries) {
                map[entry.key] = (entry.value as Collection<*>).toMutableList()
            }
            return map
        }

        private fun buildLongs(longs: LongArray): LongList {
            val copy = longs.copyOf(longs.size)
            val list = LongList(copy.size)
            val start = list.size
            // start is the new list's current size, and the inserted values go there.
            if (start < 0) {
                Errors.illegalArgument("")
                throw NullPointerException()
            }
            if (copy.size != 0) {
                val needed = copy.size + start
                val content = list.content
                // Capacity grows to the larger of the needed size and one and a half times the
                // current capacity; capacity 10 with 11 needed becomes 15, and capacity 4 with 10
                // needed becomes 10.
                if (content.size < needed) {
                    list.content = content.copyOf(Math.max(needed, content.size * 3 / 2))
                }
                val target = list.content
                val end = list.size
                if (start != end) {
                    // Elements from start to end move right by the count being inserted, so the
                    // copied values fit in front of them.
                    target.copyInto(target, copy.size + start, start, end)
                }
                copy.copyInto(target, start, 0, copy.size)
                // The size grows only after the copy, so the new slots count as content only once
                // they are filled.
                list.size += copy.size
            }
            return list
        }

        private fun ensureEditableFactory() {
            // The unlocked check skips the lock once the factory exists, and the second check
            // inside the lock stops two threads from each installing a factory.
            if (WatcherEditableFactory.instance == null) {
                synchronized(WatcherEditableFactory.lock) {
                    if (WatcherEditableFactory.instance == null) {
                        val factory = WatcherEditableFactory()
                        try {
                            // Passing false loads the class without running its static
                            // initializers.
                            WatcherEditableFactory.watcherClass = Class.forName(
                                "android.text.DynamicLayout\$ChangeWatcher",
                                false,
                                WatcherEditableFactory::class.java.classLoader
                            )
                        } catch (e: Throwable) {
                            // The watcher class stays unset when it cannot be loaded.
                        }
                        // The instance is published only after the attempt to set watcherClass.
                        WatcherEditableFactory.instance = factory
                    }
                }
            }
        }
    }
}
