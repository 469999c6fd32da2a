/*
 * Holds two untyped slots, first and second, whose contents are fixed by the constructor and
 * tagged by kind; each method casts the slots to the types its constructor stored and throws
 * ClassCastException if called on an instance built another way. Instances cover unrelated jobs:
 * camera state observers, ConstraintSet layout building, a Room connection driver that wraps
 * another driver, CameraX output-size filtering, WorkManager token lookup, Glide request managers
 * per lifecycle, and gradient stops. The ConstraintSet helpers only record constraints, and
 * onApplyWindowInsets or the caller applies them to a layout. The observer map and the token store
 * are read and written only while synchronizing on second.
 */
package app.util6

import android.app.ActivityManager
import android.app.Notification
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Looper
import android.util.Log
import android.util.Size
import android.view.Choreographer
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.view.WindowMetrics
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk
import androidx.camera.core.impl.e1_2
import androidx.camera.core.impl.f1_2
import androidx.camera.core.impl.l1_2
import androidx.camera.core.impl.m1_2
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.util.Consumer
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import app.cameraconfig.CameraIdHolder
import androidx.camera.core.ImageCapture
import app.capture.RequestCancelledException
import androidx.camera.core.SurfaceRequest.Result as SurfaceResult
import androidx.camera.core.SurfaceResult
import app.collections.GrowableArray
import app.concurrent.StateBox
import app.continuations.TaskStep
import app.crash.CrashReportController
import app.crashfiles.CrashFileStore
import app.crashfiles.ReportStore
import app.dblock.ProcessLock
import app.diskcache.CacheDirectory
import app.diskcache.CacheEntry
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import app.filelock.FileChannelLock
import com.facebook.common.file.FileTreeVisitor
import app.fragments.FragmentManagerNode
import com.google.common.util.concurrent.FutureCallback
import androidx.core.graphics.Insets as EdgeInsets
import com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener as InsetsHandler
import com.google.android.material.internal.ViewUtils.RelativePadding as Padding
import app.layoutmodel.Alignment
import app.layoutmodel.BoundedSizeSpec
import app.layoutmodel.DimensionUnit
import app.layoutmodel.HorizontalAlignment
import app.layoutmodel.Margins
import app.layoutmodel.Measure
import app.layoutmodel.MeasureMode
import app.layoutmodel.VerticalAlignment
import app.layoutspec.SizeSpec
import app.lifecycle.LifecycleAdapter
import app.lifecycle.LifecycleRemovalListener
import androidx.camera.core.Logger
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory as ScopedObject
import androidx.work.impl.model.WorkGenerationalId as WorkId
import app.notify.ResolveState
import app.observe.StateObserver
import app.pools.ObjectPool
import androidx.room.DatabaseConfiguration as DatabaseConfig
import app.room.DatabaseOpener
import androidx.room.RoomDatabase.JournalMode
import app.runnables.DispatchRunnable
import app.screen.InsetsLayout
import app.screen.StatefulView
import app.sqlite.ConnectionDriver
import androidx.sqlite.SQLiteConnection as DbConnection
import app.support.BoundsMatcher
import app.holder2.ObjectHolder
import app.support.OpenCallback
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.TaskCompletionSource
import com.bumptech.glide.util.Util as ThreadChecks
import app.ui.UiUtils
import app.viewstate.ControlState
import app.weakcache.WeakRefCache
import app.widget.BackgroundSpec
import app.widget.ControlHost
import androidx.core.util.Preconditions
import androidx.work.impl.StartStopTokens as TokenStore
import androidx.work.impl.StartStopToken as WorkToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.DataInputStream
import java.io.File
import java.io.InputStream
import java.nio.channels.FileChannel
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * Two-slot holder; what [first] and [second] hold depends on [kind].
 */
class MultiHolder : m1_2, FileTreeVisitor, SuccessContinuation<Any?, Any?>, OnApplyWindowInsetsListener, ControlHost, FutureCallback<Any?>,
    ConnectionDriver {
    /**
     * Set by every constructor. Only onApplyWindowInsets and toString branch on it, and the
     * generic constructors accept any value, so one kind number does not always mean one slot
     * layout.
     */
    @JvmField
    val kind: Int

    /**
     * Its type depends on the constructor used. Methods cast it without checking kind.
     */
    @JvmField
    var first: Any? = null

    /**
     * For the observer map and the token lock object, this slot is also the monitor that the
     * methods synchronize on.
     */
    @JvmField
    var second: Any? = null

    /**
     * The second value comes before the first value here. Swapping the arguments silently swaps
     * the slots, unlike the four-argument overload below.
     */
    constructor(kind: Int, second: Any?, first: Any?) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    // Takes the values in field order; the flag only selects this overload.
    constructor(kind: Int, first: Any?, second: Any?, ordered: Boolean) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Kind 13. The state is stored as given, except that a null notification paired with OK
     * becomes CANCEL. For example, (null, OK) stores CANCEL, (null, CANCEL) stores CANCEL, and
     * (notification, OK) stores OK.
     */
    constructor(notification: Notification?, state: ResolveState?) {
        this.kind = 13
        this.first = notification
        this.second = if (!(notification == null && state == ResolveState.OK)) state else ResolveState.CANCEL
    }

    /**
     * Kind 25 builds a weak-reference cache plus a Glide LRU cache sized from the device memory
     * class. Any other kind stores the context and a fresh ConstraintSet, which is the layout the
     * ConstraintSet helpers below expect.
     */
    constructor(context: Context?, kind: Int) {
        this.kind = kind
        when (kind) {
            25 -> {
                this.first = WeakRefCache()
                // Fallback when the memory class can't be read: 20% of 256 MiB.
                var maxSize = 53687091
                // Any exception here leaves the fallback size, including a null context failing at
                // !! or a service cast failing.
                try {
                    val manager = context!!.getSystemService("activity") as ActivityManager
                    // Low-RAM devices get 15% of the memory class instead of 20%.
                    val ratio = if (manager.isLowRamDevice) 0.15 else 0.2
                    // Apps with a large heap (FLAG_LARGE_HEAP) use the large memory class.
                    val memoryClass = if ((context.applicationInfo.flags and 0x100000) != 0) {
                        manager.largeMemoryClass
                    } else {
                        manager.memoryClass
                    }
                    val kilo = 1024.0
                    // The memory class is in megabytes. For example, a class of 192 on a normal
                    // device gives 0.2 * 192 * 1024 * 1024 = 40265318 bytes after truncation.
                    maxSize = (ratio * memoryClass * kilo * kilo).toInt()
                } catch (e: Exception) {
                }
                this.second = LruResourceCache(maxSize.toLong())
            }

            else -> {
                val constraints = ConstraintSet()
                this.first = context
                this.second = constraints
            }
        }
    }

    /**
     * Kind 2. The map starts empty and getRequestManager fills it with one RequestManager per
     * Lifecycle.
     */
    constructor(factory: ScopedObject?) {
        this.kind = 2
        this.first = HashMap<Any?, Any?>()
        this.second = factory
    }

    /**
     * Kind 17, built by readArchs. The list is wrapped as an unmodifiable view, not copied, and a
     * null list makes Collections.unmodifiableList throw.
     */
    constructor(archId: String?, archs: ArrayList<*>?) {
        this.kind = 17
        this.first = archId
        this.second = Collections.`unmodifiableList`(archs)
    }

    /**
     * Kind 5. The first slot is null on devices without the quirk, and filterSizes adds extra
     * sizes only when it is non-null.
     */
    constructor(cameraId: String?) {
        this.kind = 5
        this.first =
            DeviceQuirks.get(ExtraSupportedOutputSizeQuirk::class.java) as ExtraSupportedOutputSizeQuirk?
        this.second = CameraIdHolder(cameraId)
    }

    /**
     * Builds the slot pairs that need no arguments. Kinds that are not listed get a LiveData plus
     * the observer map used by a and b.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            6 -> {
                this.first = ObjectPool(8)
                this.second = androidx.core.app.a0_2(16)
            }

            9 -> {
                // Both slots stay null.
            }

            // Two counters, both starting at zero.
            11 -> {
                this.first = AtomicInteger()
                this.second = AtomicInteger()
            }

            15 -> {
                this.first = AtomicReference<Any?>()
                this.second = StateBox(0)
            }

            // Captures the calling thread's Choreographer and Looper. Choreographer.getInstance
            // fails on a thread without a Looper, and on such a thread myLooper would be null
            // anyway.
            20 -> {
                this.first = Choreographer.getInstance()
                this.second = Looper.myLooper()
            }

            24 -> {
                this.first = GrowableArray(128)
                this.second = GrowableArray(256)
            }

            else -> {
                // Default layout: the HashMap is the observer-to-wrapper map that a and b lock on
                // and update.
                this.first = MutableLiveData<Any?>()
                this.second = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Kind 0. The InputMethodManager is looked up from the view's context only on the first
     * getInputMethodManager call. The NONE mode does no locking, so a first access from two
     * threads at once may resolve it twice.
     */
    constructor(view: View?) {
        this.kind = 0
        this.first = view
        this.second = lazy(LazyThreadSafetyMode.NONE) {
            (first as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
    }

    /**
     * Kind 28. The opener goes into second and the wrapped driver into first, the reverse of the
     * parameter order.
     */
    constructor(opener: DatabaseOpener?, actual: ConnectionDriver) {
        this.kind = 28
        this.second = opener
        this.first = actual
    }

    /**
     * Kind 23. The fresh object in second exists only as the monitor that guards every token store
     * access.
     */
    constructor(store: TokenStore?) {
        this.kind = 23
        this.first = store
        this.second = Any()
    }

    /**
     * Kind 22. A single matcher starting with flags 0 is reused by findNextView and
     * isNextFocusable, which overwrite its bounds on every call, so calls on one instance must not
     * overlap.
     */
    constructor(callback: ObjectHolder?) {
        this.kind = 22
        this.first = callback
        val matcher = BoundsMatcher()

        matcher.flags = 0
        this.second = matcher
    }

    /**
     * Kind 1. Colors and positions are copied pairwise into primitive arrays. positions must have
     * at least as many entries as colors, and any extra positions are ignored.
     */
    constructor(colors: ArrayList<Int>, positions: ArrayList<Float>) {
        this.kind = 1
        val size = colors.size
        this.first = IntArray(size)
        this.second = FloatArray(size)
        for (i in 0..<size) {
            (this.first as IntArray)[i] = colors[i]
            (this.second as FloatArray)[i] = positions[i]
        }
    }

    /**
     * Two stops placed at the ends, 0 and 1.
     */
    constructor(startColor: Int, endColor: Int) {
        this.kind = 1
        this.first = intArrayOf(startColor, endColor)
        this.second = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Three stops, with the center color at 0.5.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        kind = 1
        first = intArrayOf(startColor, centerColor, endColor)
        second = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * Kind 7. visitFile appends the matching cache entries to the list in first while walking the
     * directory tree.
     */
    constructor(directory: CacheDirectory?) {
        this.kind = 7
        this.second = directory
        this.first = ArrayList<Any?>()
    }

    /**
     * Kind 29. The image view is paired with an empty list.
     */
    constructor(imageView: ImageView?) {
        this.kind = 29
        this.second = ArrayList<Any?>()
        this.first = imageView
    }

    /**
     * Kind 26. toString describes the file and a fresh, default Metadata.
     */
    constructor(file: File?) {
        this.kind = 26
        this.first = file
        this.second = ImageCapture.Metadata()
    }


    /**
     * Removes the observer's wrapper under the map lock. If one was present, it sets the wrapper's
     * u0 flag to false and posts a kind 3 DispatchRunnable with it to the main thread. Removing an
     * observer that was never added does nothing.
     */
    override fun a(observer: l1_2?) {
        synchronized(this.second as HashMap<Any?, Any?>) {
            val wrapper = (this.second as HashMap<Any?, Any?>).remove(observer) as f1_2?
            if (wrapper != null) {
                wrapper.u0.set(false)
                CameraXExecutors.mainThreadExecutor().execute(
                    DispatchRunnable(
                        3,
                        this,
                        wrapper
                    )
                )
            }
        }
    }

    /**
     * Re-adding the same observer replaces its wrapper. The old wrapper's u0 flag is set to false,
     * the new wrapper is stored, and both are handed to one e1_2 task. Posting inside the lock
     * keeps main-thread tasks in the same order as the map updates when calls race.
     */
    override fun b(executor: Executor?, observer: l1_2?) {
        synchronized(this.second as HashMap<Any?, Any?>) {
            val previous = (this.second as HashMap<Any?, Any?>).get(observer) as f1_2?
            if (previous != null) {
                previous.u0.set(false)
            }
            val wrapper = f1_2(executor, observer as StateObserver?)
            (this.second as HashMap<Any?, Any?>).put(observer, wrapper)
            CameraXExecutors.mainThreadExecutor().execute(
                e1_2(
                    this,
                    previous,
                    wrapper,
                    0
                )
            )
        }
    }

    /**
     * Needs a StatefulView in first. If the service lookup returns null, nothing happens, and
     * flags 0 request an unconditional hide.
     */
    override fun hideKeyboard() {
        val view: View = first as StatefulView
        val systemService =
            view.context.getSystemService("input_method") as InputMethodManager?
        systemService?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Links the view's side 1 to startId and its side 2 to endId, with margins converted by
     * UiUtils.toPx from the stored context. Target 0 is joined on the same side number, while a
     * real neighbour is joined on its opposite side.
     */
    fun setConstraints(viewId: Int, startId: Int, endId: Int, startMargin: Int, endMargin: Int) {
        val context = first as Context
        val constraints = second as ConstraintSet
        val startPx = UiUtils.toPx(context, startMargin).toInt()

        constraints.connect(viewId, 1, startId, if (startId == 0) 1 else 2, startPx)
        val endPx = UiUtils.toPx(context, endMargin).toInt()

        constraints.connect(viewId, 2, endId, if (endId == 0) 2 else 1, endPx)
        // For real neighbours, the reverse link is also added with zero margin, so each pair is
        // connected both ways. This two-way link is what ConstraintLayout needs to form a chain.
        if (startId != 0) {
            constraints.connect(startId, 2, viewId, 1, 0)
        }
        if (endId != 0) {
            constraints.connect(endId, 1, viewId, 2, 0)
        }
    }

    /**
     * Adds a CacheEntry with the parsed id only for files that parse and whose type matches
     * ".cnt". Other files and unparseable names are skipped.
     */
    override fun visitFile(file: File?) {
        val info = CacheDirectory.parseFileInfo(second as CacheDirectory, file)
        if (info != null && info.type === ".cnt") {
            (first as ArrayList<CacheEntry>).add(CacheEntry(file, info.id))
        }
    }

    override fun onState(state: ControlState) {
        StatefulView.applyState(first as StatefulView, state)
    }

    /**
     * Directory callbacks do nothing, because only individual files are collected.
     */
    override fun preVisitDirectory(file: File?) {
    }

    override fun openDatabase(fileName: String): DbConnection {
        val opener = second as DatabaseOpener
        var path = fileName
        // ":memory:" is passed through unchanged. Any other name becomes an absolute path under
        // the context's database directory, so "app.db" resolves to that directory plus "/app.db".
        if (path != ":memory:") {
            path = (opener.config as DatabaseConfig).context.getDatabasePath(path).absolutePath
        }
        // The file-lock flag is true only before initialization has finished or started, and never
        // for an in-memory database. Later opens skip cross-process locking.
        val processLock = ProcessLock(path, !opener.initialized && !opener.initializing && path != ":memory:")
        val lock = processLock.threadLock
        // The thread lock is taken before the file lock and released in the outer finally. A
        // file-lock failure therefore still releases it.
        lock.lock()
        val fileLock = processLock.fileLock
        try {
            try {
                fileLock?.lock()
            } catch (throwable: Throwable) {
                // A file lock that can't be taken is reported as a bad database path.
                throw IllegalStateException(
                    "Unable to open database '" + path + "'. Was a proper path / name used in Room's database builder?",
                    throwable
                )
            }
            val connection = try {
                // The flag is true only while initialize runs. An open that arrives through a
                // callback during that window fails here instead of initializing twice.
                if (opener.initializing) {
                    throw IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?")
                }
                val opened = (this.first as ConnectionDriver).openDatabase(path)
                if (!opener.initialized) {
                    try {
                        // The finally block clears the flag even when initialize throws, so a
                        // failed initialization does not make every later open look recursive.
                        opener.initializing = true
                        DatabaseOpener.initialize(opener, opened)
                    } finally {
                        opener.initializing = false
                    }
                } else {
                    // Write-ahead logging gets synchronous NORMAL, and every other journal mode
                    // gets FULL.
                    if ((opener.config as DatabaseConfig).journalMode == JournalMode.WRITE_AHEAD_LOGGING) {
                        com.bumptech.glide.c_2.g(opened, "PRAGMA synchronous = NORMAL")
                    } else {
                        com.bumptech.glide.c_2.g(opened, "PRAGMA synchronous = FULL")
                    }
                    DatabaseOpener.configure(opened)
                    (opener.callback as OpenCallback).onOpen(opened)
                }
                opened
            } catch (throwable: Throwable) {
                // Any failure in the open or setup steps closes the lock's file channel before the
                // same throwable is rethrown.
                closeChannel(fileLock)
                throw throwable
            }
            // On success the channel is closed as well, so the file lock only covers the open and
            // initialization steps.
            closeChannel(fileLock)
            return connection
        } finally {
            lock.unlock()
        }
    }

    /**
     * Clears the channel reference in a finally block, so a close that throws still leaves it
     * null. A second call with the same lock then does nothing.
     */
    private fun closeChannel(fileLock: FileChannelLock?) {
        if (fileLock != null) {
            val channel = fileLock.channel as FileChannel?
            if (channel != null) {
                try {
                    channel.close()
                } finally {
                    fileLock.channel = null
                }
            }
        }
    }

    override fun postVisitDirectory(file: File?) {
    }

    /**
     * Returns a new array: the input sizes, plus extra sizes where the extra-size quirk is
     * present, minus any sizes excluded for this camera and format. Both tables are keyed on Build
     * brand, model or device name, camera id and image format.
     */
    fun filterSizes(sizes: Array<Size>, format: Int): Array<Size> {
        val list = ArrayList<Size>(Arrays.asList(*sizes))

        if ((this.first as ExtraSupportedOutputSizeQuirk?) != null) {
            val sizeArray: Array<Size>

            // The extra sizes apply to only one brand/model pair and format 34. Every other device
            // or format adds nothing.
            if (format == 34 && "motorola".equals(
                    Build.BRAND,
                    ignoreCase = true
                ) && "moto e5 play".equals(Build.MODEL, ignoreCase = true)
            ) {
                sizeArray = arrayOf(
                    Size(1440, 1080),
                    Size(960, 720)
                )
            } else {
                sizeArray = arrayOf()
            }

            if (sizeArray.isNotEmpty()) {
                list.addAll(Arrays.asList(*sizeArray))
            }
        }
        val cameraConfig = this.second as CameraIdHolder
        val excluded: List<Size>
        // Without the exclusion quirk, nothing is removed.
        if ((DeviceQuirks.get(ExcludedSupportedSizesQuirk::class.java) as ExcludedSupportedSizesQuirk?) == null) {
            excluded = ArrayList()
        } else {
            val cameraId = cameraConfig.cameraId
            val brand = Build.BRAND
            // Each branch below matches one brand/device pair and fills an exclusion list only for
            // particular camera ids and formats. For example, camera "0" with format 256 on the
            // first pair excludes 4160x3120 and 4000x3000.
            if ("OnePlus".equals(brand, ignoreCase = true) && "OnePlus6".equals(Build.DEVICE, ignoreCase = true)) {
                val deviceSizes = ArrayList<Size>()
                if (cameraId == "0" && format == 256) {
                    deviceSizes.add(Size(4160, 3120))
                    deviceSizes.add(Size(4000, 3000))
                }
                excluded = deviceSizes
            } else if ("OnePlus".equals(brand, ignoreCase = true) && "OnePlus6T".equals(Build.DEVICE, ignoreCase = true)) {
                val deviceSizes = ArrayList<Size>()
                if (cameraId == "0" && format == 256) {
                    deviceSizes.add(Size(4160, 3120))
                    deviceSizes.add(Size(4000, 3000))
                }
                excluded = deviceSizes
            } else if ("HUAWEI".equals(brand, ignoreCase = true) && "HWANE".equals(Build.DEVICE, ignoreCase = true)) {
                val deviceSizes = ArrayList<Size>()
                if (cameraId == "0" && (format == 34 || format == 35)) {
                    deviceSizes.add(Size(720, 720))
                    deviceSizes.add(Size(400, 400))
                }
                excluded = deviceSizes
            } else if ("SAMSUNG".equals(brand, ignoreCase = true) && "ON7XELTE".equals(Build.DEVICE, ignoreCase = true)) {
                val deviceSizes = ArrayList<Size>()
                if (cameraId == "0") {
                    if (format != 34) {
                        if (format == 35) {
                            deviceSizes.add(Size(4128, 2322))
                            deviceSizes.add(Size(3088, 3088))
                            deviceSizes.add(Size(3264, 2448))
                            deviceSizes.add(Size(3264, 1836))
                            deviceSizes.add(Size(2048, 1536))
                            deviceSizes.add(Size(2048, 1152))
                            deviceSizes.add(Size(1920, 1080))
                        }
                    } else {
                        deviceSizes.add(Size(4128, 3096))
                        deviceSizes.add(Size(4128, 2322))
                        deviceSizes.add(Size(3088, 3088))
                        deviceSizes.add(Size(3264, 2448))
                        deviceSizes.add(Size(3264, 1836))
                        deviceSizes.add(Size(2048, 1536))
                        deviceSizes.add(Size(2048, 1152))
                        deviceSizes.add(Size(1920, 1080))
                    }
                } else if (cameraId == "1" && (format == 34 || format == 35)) {
                    deviceSizes.add(Size(3264, 2448))
                    deviceSizes.add(Size(3264, 1836))
                    deviceSizes.add(Size(2448, 2448))
                    deviceSizes.add(Size(1920, 1920))
                    deviceSizes.add(Size(2048, 1536))
                    deviceSizes.add(Size(2048, 1152))
                    deviceSizes.add(Size(1920, 1080))
                }
                excluded = deviceSizes
            } else if ("SAMSUNG".equals(brand, ignoreCase = true) && "J7XELTE".equals(Build.DEVICE, ignoreCase = true)) {
                val deviceSizes = ArrayList<Size>()
                if (cameraId == "0") {
                    if (format != 34) {
                        if (format == 35) {
                            deviceSizes.add(Size(2048, 1536))
                            deviceSizes.add(Size(2048, 1152))
                            deviceSizes.add(Size(1920, 1080))
                        }
                    } else {
                        deviceSizes.add(Size(4128, 3096))
                        deviceSizes.add(Size(4128, 2322))
                        deviceSizes.add(Size(3088, 3088))
                        deviceSizes.add(Size(3264, 2448))
                        deviceSizes.add(Size(3264, 1836))
                        deviceSizes.add(Size(2048, 1536))
                        deviceSizes.add(Size(2048, 1152))
                        deviceSizes.add(Size(1920, 1080))
                    }
                } else if (cameraId == "1" && (format == 34 || format == 35)) {
                    deviceSizes.add(Size(2576, 1932))
                    deviceSizes.add(Size(2560, 1440))
                    deviceSizes.add(Size(1920, 1920))
                    deviceSizes.add(Size(2048, 1536))
                    deviceSizes.add(Size(2048, 1152))
                    deviceSizes.add(Size(1920, 1080))
                }
                excluded = deviceSizes
            } else if (!"REDMI".equals(brand, ignoreCase = true) || !"joyeuse".equals(Build.DEVICE, ignoreCase = true)) {
                Logger.isWarnEnabled("ExcludedSupportedSizesQuirk")
                excluded = Collections.emptyList()
            } else {
                val deviceSizes = ArrayList<Size>()
                if (cameraId == "0" && format == 256) {
                    deviceSizes.add(Size(9280, 6944))
                }
                excluded = deviceSizes
            }
        }
        if (excluded.isNotEmpty()) {
            // removeAll compares sizes by width and height and drops every copy. For example,
            // [1920x1080, 4000x3000, 4000x3000] minus [4000x3000] leaves [1920x1080].
            list.removeAll(excluded)
        }

        // An empty result is still returned. The only extra work is a warning-level check.
        if (list.isEmpty()) {
            Logger.isWarnEnabled("OutputSizesCorrector")
        }

        return list.toTypedArray()
    }

    /**
     * Needs a StatefulView in first and a Drawable in second, both passed to UiUtils with the two
     * specs.
     */
    override fun applyBackground(a: BackgroundSpec?, a1: BackgroundSpec?) {
        UiUtils.applyBackground(
            first as StatefulView, second as Drawable, a, a1
        )
    }

    /**
     * Reports the wrapped driver's state, not anything tracked here.
     */
    override fun isOpen(): Boolean {
        return (first as ConnectionDriver).isOpen()
    }

    /**
     * A null id returns false without touching the store, but the lock is still taken first.
     */
    fun containsKey(id: WorkId?): Boolean {
        synchronized((this.second!!)) {
            return id != null && (first as TokenStore).contains(id)
        }
    }

    /**
     * A false flag deletes the session files and all three report directories, completes
     * reportsCleared and returns an already-finished task. A true flag completes the
     * data-collection token, then chains TaskStep kind 6 after the task in first on the background
     * executor.
     */
    override fun then(o: Any?): Task<Any?> {
        val enabled = o as Boolean
        val controller = second as CrashReportController
        if (!enabled) {
            Log.isLoggable("FirebaseCrashlytics", 2)
            val fileStore = controller.fileStore
            val filter = CrashReportController.sessionFileFilter

            // Each listed session file is deleted, and the boolean result of each delete is not
            // checked.
            for (file in CrashFileStore.safeList((fileStore.rootDir as File).listFiles(filter)) as List<File>) {
                file.delete()
            }

            val reportFiles = (controller.reporting.store as ReportStore).files
            ReportStore.deleteAll(CrashFileStore.safeList((reportFiles.reportsDir as File).listFiles()))
            ReportStore.deleteAll(CrashFileStore.safeList((reportFiles.priorityReportsDir as File).listFiles()))
            ReportStore.deleteAll(CrashFileStore.safeList((reportFiles.nativeReportsDir as File).listFiles()))
            // trySetResult does nothing if the task was already completed, so repeated calls do
            // not throw.
            controller.reportsCleared.trySetResult(null)
            return Tasks.forResult(null)
        }
        Log.isLoggable("FirebaseCrashlytics", 3)
        val booleanValue = enabled
        val dataCollection = controller.dataCollection
        if (!booleanValue) {
            throw IllegalStateException("An invalid data collection token was used.")
        }
        (dataCollection.tokenSource as TaskCompletionSource<Void?>).trySetResult(null)
        val task = first as Task<Any?>
        val executor = controller.backgroundWorker.executor
        val step = TaskStep(6, this)
        return task.onSuccessTask(executor, step)
    }

    /**
     * Kind 16 forwards to a stored handler. Every other kind treats first as a
     * Context/ConstraintSet holder and second as the layout whose children get system-bar margins.
     */
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        when (this.kind) {
            16 -> {
                val handler = first as InsetsHandler
                val initialPadding = second as Padding
                // The stored padding is copied, so the handler can change the copy while every
                // insets pass starts from the original values.
                val padding = Padding(0, 0, 0, 0)
                padding.start = initialPadding.start
                padding.top = initialPadding.top
                padding.end = initialPadding.end
                padding.bottom = initialPadding.bottom
                return handler.onApplyWindowInsets(view, compat, padding)
            }

            else -> {
                val holder = first as MultiHolder
                val constraints = holder.second as ConstraintSet
                val layout = second as InsetsLayout

                // The view's own handling runs first. If that consumes the insets or leaves no
                // system-bar insets, CONSUMED is returned and no margins change.
                val applied = ViewCompat.onApplyWindowInsets(view, compat)
                val insets = applied.getInsets(WindowInsetsCompat.Type.systemBars())
                if (applied.isConsumed || insets == EdgeInsets.NONE) {
                    return WindowInsetsCompat.CONSUMED
                }
                val childCount = layout.childCount
                var updated = false
                for (i in 0..<childCount) {
                    // Every child is cast to ViewGroup, so a plain View child throws here.
                    val child: View = layout.getChildAt(i) as ViewGroup
                    // Pass-through children receive the full insets and keep their margins. All
                    // other children receive insets with the system bars removed, and their four
                    // margins absorb the bars instead.
                    if (layout.passThroughIds.get(child.id, false)) {
                        ViewCompat.dispatchApplyWindowInsets(child, applied)
                    } else {
                        ViewCompat.dispatchApplyWindowInsets(child, applied.inset(insets))
                        var margins = layout.childMargins.get(child.id) as Margins?

                        val id = child.id
                        val context = holder.first as Context
                        // A child with no stored margins gets zero base margins, so its margins
                        // equal the bar insets.
                        if (margins == null) {
                            margins = Margins(0, 0, 0, 0)
                        }
                        // Each margin is the converted base margin plus the matching bar inset.
                        // For example, a base top that converts to 40 px plus a 63 px status bar
                        // gives 103.
                        constraints.setMargin(
                            id,
                            3,
                            UiUtils.toPx(context, margins.top).toInt() + insets.top
                        )
                        constraints.setMargin(
                            id,
                            4,
                            UiUtils.toPx(context, margins.bottom).toInt() + insets.bottom
                        )
                        constraints.setMargin(
                            id,
                            6,
                            UiUtils.toPx(context, margins.start).toInt() + insets.left
                        )
                        constraints.setMargin(
                            id,
                            7,
                            UiUtils.toPx(context, margins.end).toInt() + insets.right
                        )
                        updated = true
                    }
                }
                // The set is applied to the layout only if at least one child's margins changed.
                if (updated) {
                    constraints.applyTo(layout)
                }
                // Returns the insets minus the system bars, so later handlers see the bars as
                // already used.
                return applied.inset(insets)
            }
        }
    }

    /**
     * Any error other than RequestCancelledException fails Preconditions.checkState with an
     * IllegalStateException and the error in the message. A cancellation reports result code 1
     * with the stored surface.
     */
    override fun onFailure(e: Throwable?) {
        val cancelled: Boolean = e is RequestCancelledException
        val message = "Camera surface session should only fail with request cancellation. Instead failed due to:\n" + e


        Preconditions.checkState(cancelled, message)
        val consumer =
            first as Consumer<SurfaceResult>
        val surface = second as Surface
        val result = SurfaceResult(1, surface)
        consumer.accept(result)
    }

    /**
     * A success reports result code 0 with the stored surface. The value passed in is not used.
     */
    override fun onSuccess(o: Any?) {
        val result = o as Void?
        val consumer =
            first as Consumer<SurfaceResult>
        val surface = second as Surface
        val surfaceResult = SurfaceResult(0, surface)
        consumer.accept(surfaceResult)
    }

    /**
     * Scans from fromIndex toward toIndex, excluding toIndex, in steps of +1 or -1. The first
     * child matching preferredFlags is returned at once, and otherwise the last child matching
     * acceptableFlags is kept. For example, scanning from 0 to 3 where children 1 and 2 are only
     * acceptable returns child 2.
     */
    fun findNextView(fromIndex: Int, toIndex: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        val matcher = second as BoundsMatcher
        val callback = first as ObjectHolder
        val parentStart = callback.parentStart()
        val parentEnd = callback.parentEnd()
        val step = if (toIndex > fromIndex) 1 else -1
        var acceptable: View? = null
        var i = fromIndex
        // When fromIndex equals toIndex, no child is visited and the result is null.
        while (i != toIndex) {
            val child = callback.getChildAt(i)
            val childStart = callback.childStart(child)
            val childEnd = callback.childEnd(child)
            matcher.parentStart = parentStart
            matcher.parentEnd = parentEnd
            matcher.childStart = childStart
            matcher.childEnd = childEnd
            // A zero flag set skips that test, so passing 0 for both always returns null.
            if (preferredFlags != 0) {
                matcher.flags = preferredFlags
                if (matcher.matches()) {
                    return child
                }
            }

            if (acceptableFlags != 0) {
                matcher.flags = acceptableFlags
                if (matcher.matches()) {
                    acceptable = child
                }
            }
            i += step
        }
        return acceptable
    }


    /**
     * true sets visibility 0 and false sets 8.
     */
    override fun setVisible(visible: Boolean) {
        (first as StatefulView).visibility = if (visible) 0 else 8
    }

    /**
     * Only valid for kind 0. The first call performs the lookup, and later calls return the same
     * manager.
     */
    fun getInputMethodManager(): InputMethodManager {
        return (second as Lazy<Any>).value as InputMethodManager
    }

    /**
     * Returns the RequestManager already cached for this lifecycle, or builds, caches and returns
     * a new one. A null lifecycle is a valid key. glide and context must be non-null only when a
     * new manager is created. startNow calls onStart only on a newly built manager.
     */
    fun getRequestManager(
        context: Context?,
        glide: com.bumptech.glide.Glide?,
        lifecycle: Lifecycle?,
        manager: FragmentManager?,
        startNow: Boolean
    ): com.bumptech.glide.RequestManager {
        ThreadChecks.assertMainThread()
        ThreadChecks.assertMainThread()
        val managers = first as HashMap<Lifecycle?, com.bumptech.glide.RequestManager?>
        val existing = managers[lifecycle]
        if (existing == null) {
            val adapter = LifecycleAdapter(lifecycle)
            val factory = second as ScopedObject
            val node = FragmentManagerNode(
                this,
                manager
            )
            val created = com.bumptech.glide.RequestManager(glide!!, adapter, node, context!!)
            managers.put(lifecycle, created)
            // The removal listener lets the map entry be dropped when this lifecycle's adapter
            // reports it. Without it, the manager for a finished lifecycle would be handed out
            // again.
            adapter.addListener(
                LifecycleRemovalListener(this, lifecycle)
            )
            if (startNow) {
                created.onStart()
            }
            return created
        } else {
            return existing
        }
    }

    /**
     * Acts only when the state actually changes. A disabled view is dimmed to alpha 0.38, and an
     * enabled one is restored to 1.
     */
    override fun setEnabled(enabled: Boolean) {
        val view = first as StatefulView
        if (StatefulView.getControl(view).isEnabled != enabled) {
            StatefulView.getControl(view).setEnabled(enabled)
            view.alpha = (if (enabled) 1.0f else 0.38f)
        }
    }

    /**
     * Tests a single view against the current parent bounds using one fixed flag set, overwriting
     * the shared matcher's flags.
     */
    fun isNextFocusable(view: View?): Boolean {
        val matcher = second as BoundsMatcher
        val callback = first as ObjectHolder
        val parentStart = callback.parentStart()
        val parentEnd = callback.parentEnd()
        val childStart = callback.childStart(view)
        val childEnd = callback.childEnd(view)
        matcher.parentStart = parentStart
        matcher.parentEnd = parentEnd
        matcher.childStart = childStart
        matcher.childEnd = childEnd
        matcher.flags = 24579
        return matcher.matches()
    }

    /**
     * Kind 26 reports the file and metadata, with every other output option shown as null text.
     * Other kinds fall back to Any.toString.
     */
    override fun toString(): String {
        when (this.kind) {
            26 -> return "OutputFileOptions{mFile=" + (this.first as File) + ", mContentResolver=null, mSaveCollection=null, mContentValues=null, mOutputStream=null, mMetadata=" + (this.second as ImageCapture.Metadata) + "}"
            else -> return super.toString()
        }
    }

    /**
     * A null value is a no-op. Each margin is converted through UiUtils.toPx and replaces the old
     * margin, unlike onApplyWindowInsets, which adds bar insets on top.
     */
    fun applyMargins(margins: Margins?, viewId: Int) {
        val context = first as Context
        val constraints = second as ConstraintSet
        if (margins == null) {
            return
        }
        constraints.setMargin(viewId, 3, UiUtils.toPx(context, margins.top).toInt())
        constraints.setMargin(viewId, 4, UiUtils.toPx(context, margins.bottom).toInt())
        constraints.setMargin(viewId, 6, UiUtils.toPx(context, margins.start).toInt())
        constraints.setMargin(viewId, 7, UiUtils.toPx(context, margins.end).toInt())
    }

    /**
     * A null alignment is a no-op. All four sides are first anchored to target 0, so each bias has
     * opposite anchors to act between. START/TOP map to 0, CENTER to 0.5 and END/BOTTOM to 1, so
     * END with CENTER gives a horizontal bias of 1 and a vertical bias of 0.5.
     */
    fun applyAlignment(alignment: Alignment?, viewId: Int) {
        val constraints = second as ConstraintSet
        if (alignment == null) {
            return
        }
        resetConstraints(this, viewId)
        when (alignment.horizontal) {
            HorizontalAlignment.START -> constraints.getConstraint(viewId).layout.horizontalBias = 0.0f
            HorizontalAlignment.END -> constraints.getConstraint(viewId).layout.horizontalBias = 1.0f
            HorizontalAlignment.CENTER -> constraints.getConstraint(viewId).layout.horizontalBias = 0.5f
        }
        when (alignment.vertical) {
            VerticalAlignment.TOP -> constraints.getConstraint(viewId).layout.verticalBias = 0.0f
            VerticalAlignment.BOTTOM -> constraints.getConstraint(viewId).layout.verticalBias = 1.0f
            VerticalAlignment.CENTER -> constraints.getConstraint(viewId).layout.verticalBias = 0.5f
        }
    }

    /**
     * Removal uses the same lock object as lookup, so it cannot interleave with contains or
     * tokenFor.
     */
    fun removeToken(id: WorkId): WorkToken? {
        synchronized(this.second!!) {
            return (first as TokenStore).remove(id)
        }
    }

    /**
     * A null id returns null without calling the store.
     */
    fun obtainToken(id: WorkId?): WorkToken? {
        synchronized(this.second!!) {
            return id?.let { (first as TokenStore).tokenFor(it) }
        }
    }

    companion object {
        @JvmStatic
        fun readArchs(input: InputStream): MultiHolder {
            val stream = DataInputStream(input)

            val archId = stream.readByte()
            val arch: String
            when (archId.toInt()) {
                1 -> arch = "arm64-v8a"
                2 -> arch = "armeabi-v7a"
                3 -> arch = "x86_64"
                4 -> arch = "x86"
                else -> throw RuntimeException("Unrecognized arch id: " + archId)
            }
            // The mask reads the short as unsigned, so counts and lengths range from 0 to 65535
            // instead of going negative.
            val archsCount = stream.readShort().toInt() and 0xFFFF


            val archs = ArrayList<String>()
            for (i in 0..<archsCount) {
                val stringLength = stream.readShort().toInt() and 0xFFFF


                val bytes = ByteArray(stringLength)
                stream.readFully(bytes)
                archs.add(String(bytes, StandardCharsets.UTF_8))
            }
            return MultiHolder(arch, archs)
        }

        @JvmStatic
        fun resetConstraints(holder: MultiHolder, viewId: Int) {
            val constraints = holder.second as ConstraintSet
            constraints.connect(viewId, 1, 0, 1, 0)
            constraints.connect(viewId, 2, 0, 2, 0)
            constraints.connect(viewId, 3, 0, 3, 0)
            constraints.connect(viewId, 4, 0, 4, 0)
        }

        /**
         * A null spec is a no-op. Bounded specs also set minimum and maximum width and height.
         * PERCENT bounds are a fraction of the current window width or height, minus the
         * system-bar insets unless fullWindow is true. For example, 0.5 of a 1080 px window with a
         * 126 px right inset gives 477.
         */
        @JvmStatic
        fun applyDimensions(
            holder: MultiHolder,
            spec: SizeSpec?,
            fullWindow: Boolean,
            viewId: Int
        ) {
            val context = holder.first as Context
            val constraints = holder.second as ConstraintSet
            if (spec != null) {
                if (spec is BoundedSizeSpec) {
                    val minWidth = spec.minWidth
                    if (minWidth != null) {
                        val size = when (minWidth.unit as DimensionUnit) {
                            DimensionUnit.PERCENT -> {
                                val fraction = minWidth.fraction()
                                // getInsetsIgnoringVisibility counts the bars even while they are
                                // hidden, so the result does not change when bars are shown or
                                // hidden.
                                val metrics = windowMetrics(context)
                                val width = if (fullWindow) metrics.bounds.width()
                                else {
                                    val ins = metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                                    metrics.bounds.width() - ins.left - ins.right
                                }
                                (fraction * width).toInt()
                            }
                            DimensionUnit.ABSOLUTE -> UiUtils.toPx(context, minWidth.value()).toInt()
                        }
                        constraints.getConstraint(viewId).layout.widthMin = size
                    }
                    val maxWidth = spec.maxWidth
                    if (maxWidth != null) {
                        val size = when (maxWidth.unit as DimensionUnit) {
                            DimensionUnit.PERCENT -> {
                                val fraction = maxWidth.fraction()
                                val metrics = windowMetrics(context)
                                val width = if (fullWindow) metrics.bounds.width()
                                else {
                                    val ins = metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                                    metrics.bounds.width() - ins.left - ins.right
                                }
                                (fraction * width).toInt()
                            }
                            DimensionUnit.ABSOLUTE -> UiUtils.toPx(context, maxWidth.value()).toInt()
                        }
                        constraints.getConstraint(viewId).layout.widthMax = size
                    }
                }
                val widthMeasure = spec.width as Measure
                // AUTO stores -2. PERCENT with a fraction of exactly 1.0 stores 0 instead of a
                // percent, and any other fraction goes to widthPercent. ABSOLUTE converts through
                // UiUtils.toPx.
                when (widthMeasure.mode) {
                    MeasureMode.AUTO -> constraints.getConstraint(viewId).layout.mWidth = -2
                    MeasureMode.PERCENT -> {
                        if (widthMeasure.fraction() == 1.0f) {
                            constraints.getConstraint(viewId).layout.mWidth = 0
                        } else {
                            constraints.getConstraint(viewId).layout.widthPercent = widthMeasure.fraction()
                        }
                    }
                    MeasureMode.ABSOLUTE -> constraints.getConstraint(viewId).layout.mWidth = UiUtils.toPx(context, widthMeasure.value()).toInt()
                }
            }

            if (spec == null) return

            // Height mirrors the width logic, using top and bottom insets instead of left and
            // right.
            if (spec is BoundedSizeSpec) {
                val minHeight = spec.minHeight
                if (minHeight != null) {
                    val size = when (minHeight.unit as DimensionUnit) {
                        DimensionUnit.PERCENT -> {
                            val fraction = minHeight.fraction()
                            val metrics = windowMetrics(context)
                            val height = if (fullWindow) metrics.bounds.height()
                            else {
                                val ins = metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                                metrics.bounds.height() - ins.top - ins.bottom
                            }
                            (fraction * height).toInt()
                        }
                        DimensionUnit.ABSOLUTE -> UiUtils.toPx(context, minHeight.value()).toInt()
                    }
                    constraints.getConstraint(viewId).layout.heightMin = size
                }
                val maxHeight = spec.maxHeight
                if (maxHeight != null) {
                    val size = when (maxHeight.unit as DimensionUnit) {
                        DimensionUnit.PERCENT -> {
                            val fraction = maxHeight.fraction()
                            val metrics = windowMetrics(context)
                            val height = if (fullWindow) metrics.bounds.height()
                            else {
                                val ins = metrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                                metrics.bounds.height() - ins.top - ins.bottom
                            }
                            (fraction * height).toInt()
                        }
                        DimensionUnit.ABSOLUTE -> UiUtils.toPx(context, maxHeight.value()).toInt()
                    }
                    constraints.getConstraint(viewId).layout.heightMax = size
                }
            }

            val heightMeasure = spec.height as Measure
            // Same mapping as width: -2 for AUTO, 0 for a full-fraction PERCENT, heightPercent for
            // other fractions, and converted pixels for ABSOLUTE.
            when (heightMeasure.mode) {
                MeasureMode.AUTO -> constraints.getConstraint(viewId).layout.mHeight = -2
                MeasureMode.PERCENT -> {
                    if (heightMeasure.fraction() == 1.0f) {
                        constraints.getConstraint(viewId).layout.mHeight = 0
                    } else {
                        constraints.getConstraint(viewId).layout.heightPercent = heightMeasure.fraction()
                    }
                }
                MeasureMode.ABSOLUTE -> constraints.getConstraint(viewId).layout.mHeight = UiUtils.toPx(context, heightMeasure.value()).toInt()
            }
        }

        /**
         * WindowManager.currentWindowMetrics exists only from API level 30, so any PERCENT bound
         * needs that level.
         */
        private fun windowMetrics(context: Context): WindowMetrics {
            val windowManager = context.getSystemService("window") as WindowManager
            return windowManager.currentWindowMetrics
        }
    }
}
