/*
 * Gathers many unrelated roles in one PayloadHolder object. A constructor records a kind number
 * and a payload, and each interface method or helper casts payload to the one type its role needs,
 * so calling a method on a holder built for another role fails at that cast. The roles include a
 * CameraX preview configuration, a Fresco resize-and-rotate job, a LaunchDarkly per-context event
 * summary map, Retrofit callbacks that resume a coroutine continuation, RecyclerView fling and
 * scroll hooks, toolbar menu forwarding, an ML-KEM matrix with sampling and multiplication, spline
 * arcs, Parcel writes and MediaStore bitmap saving. The save methods form a chain:
 * saveViewSnapshot and saveFromSource produce a bitmap, saveBitmap fills ContentValues and
 * recycles the bitmap, and saveToMediaStore writes it on the payload's dispatcher. The companion
 * object parses SVG-style path data into Compose PathNode lists, reading each number with a float
 * parser that packs the end index and the float bits into one Long.
 */
package app.codec

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.os.Parcel
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowInsetsController
import android.webkit.WebView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.P0
import androidx.appcompat.widget.U0
import androidx.appcompat.widget.a1
import androidx.appcompat.widget.c1
import androidx.appcompat.widget.Toolbar
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.core.impl.h1_2
import androidx.camera.core.impl.i1_2
import androidx.camera.core.impl.o1_2
import androidx.camera.core.impl.o2_2
import androidx.camera.core.impl.p1_2
import androidx.camera.core.impl.p2_2
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.ImageOutputConfig
import androidx.core.view.DifferentialMotionFlingTarget
import androidx.compose.ui.graphics.vector.PathNode
import androidx.core.view.MenuProvider
import androidx.core.view.b
import androidx.core.view.ViewConfigurationCompat
import androidx.lifecycle.SavedStateHandle
import androidx.recyclerview.widget.RecyclerView
import callbacks.ToolbarMenuCallback
import com.facebook.common.internal.ImmutableMap
import com.facebook.imagepipeline.producers.x0_2
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import com.evdarex.diy.R
import completion.CompletionListener
import contract.Holder
import androidx.camera.core.Preview as PreviewUseCase
import com.google.android.material.color.MaterialColors
import data.DataRepository
import data.DataSource
import di.Factory
import di.InstanceProvider
import org.bouncycastle.crypto.digests.SHAKEDigest as Shake128
import events.ContextSummarizer
import events.FlagEventSummarizer
import events.SummaryState
import com.facebook.imageformat.DefaultImageFormats
import com.facebook.imagepipeline.image.EncodedImage
import lookup.IntLookup
import matrix.PolynomialArray
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuBuilder.Callback as MenuBuilderCallback
import mlkem.MlKemEngine
import mlkem.ModularReduction
import persistence.SchemaManager
import poly.Polynomial
import polyvec.PolynomialVector
import com.facebook.imagepipeline.memory.MemoryChunkPool
import com.facebook.imagepipeline.memory.MemoryPooledByteBufferOutputStream as PooledOutputStream
import com.facebook.common.memory.PooledByteBuffer
import com.facebook.common.references.CloseableReference
import render.BitmapSource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.HttpException
import spline.Arc
import store.DefaultPayload
import symmetric.Symmetric
import toolbar.MenuItemClickForwarder
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.camera.core.internal.TargetConfig
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.Collections
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Provider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PayloadHolder private constructor() :
    MenuBuilderCallback,
    com.facebook.imagepipeline.producers.JobScheduler.JobRunnable,
    CharSequence,
    IntLookup,
    androidx.core.view.e_2,
    o2_2,
    CompletionListener,
    Holder,
    Callback<Any?>,
    Factory<Any>,
    DifferentialMotionFlingTarget,
    FlagEventSummarizer {

    /**
     * Chooses the behaviour of constructor(kind), get() and toString(). The dedicated constructors
     * set 3, 4, 5, 6, 12, 13, 16 or 27 themselves.
     */
    @JvmField
    var kind: Int = 0

    /**
     * The object the current role works on. Its type must match the methods called, for example a
     * HashMap for the summarizer methods or a CoroutineDispatcher for the save methods.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Kind 13 applies the preview defaults to the object returned by i1_2.k(). Kinds 22, 26, 28
     * and 29 get an empty list, map, the IO dispatcher or a deque. Any other kind gets a
     * DefaultPayload.
     */
    constructor(kind: Int) : this() {
        this.kind = kind
        when (kind) {
            13 -> applyPreviewDefaults(i1_2.k())
            22 -> payload = Collections.unmodifiableList(Collections.EMPTY_LIST)
            // Kind 26 creates the map that summarizeEvent, getAnalyticsEvents,
            // setAnalyticalEvents, isEmpty and clear all share.
            26 -> payload = HashMap<Any, Any>()
            // Kind 28 supplies the dispatcher that saveToMediaStore and saveFromSource switch to.
            28 -> payload = Dispatchers.IO
            29 -> payload = ArrayDeque<Any>()
            else -> payload = DefaultPayload()
        }
    }

    /**
     * Stores the payload exactly as given, with no type check. A wrong type only shows up later,
     * when a method casts it.
     */
    constructor(kind: Int, payload: Any?) : this() {
        this.kind = kind
        this.payload = payload
    }

    constructor(kind: Int, flag: Boolean) : this() {
        this.kind = kind
    }

    /**
     * Kind 12 builds the matrix that generateMatrix fills and multiplyVector reads: one
     * PolynomialVector per engine row.
     */
    constructor(engine: MlKemEngine) : this() {
        kind = 12
        val rows = engine.rows
        payload = Array(rows) { PolynomialVector(engine) }
    }

    constructor(webView: WebView) : this() {
        kind = 16
        // The WeakReference keeps this holder from holding the WebView reachable on its own.
        payload = WeakReference(webView)
    }

    constructor(savedStateHandle: SavedStateHandle) : this() {
        kind = 27
        payload = savedStateHandle
    }

    /**
     * Kind 5 keeps the flag in an AtomicBoolean, so it can be read and updated across threads.
     */
    constructor(enabled: Boolean) : this() {
        kind = 5
        payload = AtomicBoolean(enabled)
    }

    /**
     * Kind 6 builds one Arc array per segment between consecutive time points. values[i] holds the
     * coordinate pairs at timePoints[i]. For example, 3 time points give 2 segments, and 4 values
     * per point give 2 arcs per segment.
     */
    constructor(arcModes: IntArray, timePoints: FloatArray, values: Array<FloatArray>) : this() {
        kind = 6
        val segmentCount = timePoints.size - 1
        val arcs = arrayOfNulls<Array<Arc>>(segmentCount)
        // lastMode remembers the last orientation, 1 or 2, so that mode 3 can alternate. It starts
        // at 1.
        var lastMode = 1
        var mode = 1
        for (i in 0 until segmentCount) {
            // A code outside 0 to 5 leaves mode unchanged from the previous segment.
            when (arcModes[i]) {
                0 -> mode = 3
                1 -> {
                    lastMode = 1
                    mode = lastMode
                }
                2 -> {
                    lastMode = 2
                    mode = lastMode
                }
                // With codes 3, 3, 3 the segments get modes 2, 1, 2, because lastMode starts at 1
                // and each code 3 flips it.
                3 -> {
                    // Flips between the two start orientations
                    lastMode = if (lastMode != 1) 1 else 2
                    mode = lastMode
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val startValues = values[i]
            val endValues = values[i + 1]
            val startTime = timePoints[i]
            val endTime = timePoints[i + 1]
            // count is the value count halved and rounded up. With 4 values, k = 0 and 1 read the
            // pairs (0, 1) and (2, 3) from both the start and end arrays.
            val count = startValues.size / 2 + startValues.size % 2
            arcs[i] = Array(count) { k ->
                val j = k * 2
                Arc(mode, startTime, endTime, startValues[j], startValues[j + 1], endValues[j], endValues[j + 1])
            }
        }
        payload = arcs
    }

    constructor(quirks: Quirks) : this() {
        // Kind 4 stores whatever quirks.get returns for CaptureSessionOnClosedNotCalledQuirk.
        kind = 4
        payload = quirks.get(CaptureSessionOnClosedNotCalledQuirk::class.java)
    }

    constructor(view: View) : this() {
        // Kind 3 holds a z_2 built from the view, with its e field set to the view. The
        // WindowInsetsController constructor below also uses kind 3, but it builds from null and
        // sets f instead.
        kind = 3
        val controller = androidx.core.view.z_2(view)
        controller.e = view
        payload = controller
    }

    constructor(insetsController: WindowInsetsController) : this() {
        kind = 3
        val controller = androidx.core.view.z_2(null)
        controller.f = insetsController
        payload = controller
    }

    constructor(config: i1_2) : this() {
        applyPreviewDefaults(config)
    }

    /**
     * Sets kind 13 and payload first, then validates and fills the configuration. It rejects a
     * foreign target class, forces the capture type to PREVIEW and the target class to Preview,
     * adds a unique target name if none is set, and sets mirror mode 2 when none is set.
     */
    private fun applyPreviewDefaults(config: i1_2) {
        kind = 13
        payload = config
        var targetClass: Any? = null
        try {
            // An IllegalArgumentException from d counts as "option not set", which leaves
            // targetClass null.
            targetClass = config.d(TargetConfig.OPTION_TARGET_CLASS)
        } catch (e: IllegalArgumentException) {
            // option not set
        }
        val configuredClass = targetClass as Class<*>?
        if (configuredClass != null && configuredClass != PreviewUseCase::class.java) {
            throw IllegalArgumentException("Invalid target class configuration for $this: $configuredClass")
        }
        (payload as i1_2).o(UseCaseConfig.OPTION_CAPTURE_TYPE, UseCaseConfigFactory.CaptureType.PREVIEW)
        val mutableConfig = payload as i1_2
        mutableConfig.o(TargetConfig.OPTION_TARGET_CLASS, PreviewUseCase::class.java)
        var targetName: Any? = null
        try {
            targetName = mutableConfig.d(TargetConfig.OPTION_TARGET_NAME)
        } catch (e: IllegalArgumentException) {
            // option not set
        }
        if (targetName == null) {
            // A generated name looks like the canonical name of Preview, then "-", then a random
            // UUID, so separate previews get distinct names.
            val name = PreviewUseCase::class.java.canonicalName + "-" + UUID.randomUUID()
            (payload as i1_2).o(TargetConfig.OPTION_TARGET_NAME, name)
        }
        // -1 is both the fallback and the "unset" marker. When d throws, or when it returns -1,
        // mirror mode becomes 2. Any other stored Int is kept.
        var currentValue: Any? = -1
        try {
            currentValue = config.d(ImageOutputConfig.OPTION_MIRROR_MODE)
        } catch (e: IllegalArgumentException) {
            // option not set
        }
        if ((currentValue as Int) == -1) {
            config.o(ImageOutputConfig.OPTION_MIRROR_MODE, 2)
        }
    }

    /**
     * Runs one resize and rotate job for the x0_2 payload. A null image is passed straight to the
     * delegate with the same status. Otherwise it transcodes into a pooled stream, wraps the bytes
     * as a JPEG EncodedImage and reports to both the producer listener and the delegate. The
     * nested finally blocks close the image, then the reference, then the stream.
     */
    override fun run(encodedImage: EncodedImage?, status: Int) {
        val consumer = payload as x0_2
        val delegate = consumer.b_3
        var extraMap: ImmutableMap<String, String>? = null
        if (encodedImage == null) {
            delegate.onNewResult(null, status)
            return
        }
        // Metadata is parsed before createImageTranscoder because the transcoder is chosen from
        // encodedImage.imageFormat.
        encodedImage.parseMetaData()
        val transcoder = consumer.d.createImageTranscoder(encodedImage.imageFormat, consumer.c)!!
        val producerContext = consumer.e
        val baseContext = producerContext as com.facebook.imagepipeline.producers.BaseProducerContext
        // The start is reported before any work. From here on, every exit reports either success
        // or failure through the catch block.
        baseContext.producerListener.onProducerStart(producerContext, "ResizeAndRotateProducer")
        val imageRequest = baseContext.imageRequest
        val bufferFactory = consumer.h.b!!
        val chunkPool = bufferFactory.pool as MemoryChunkPool
        val outputStream = PooledOutputStream(chunkPool)
        var newStatus = status
        try {
            encodedImage.parseMetaData()
            val result = transcoder.transcode(
                encodedImage,
                outputStream,
                imageRequest.rotationOptions,
                imageRequest.resizeOptions,
                null,
                null,
                encodedImage.colorSpace,
            )
            val transcodeStatus = result.transcodeStatus
            // A transcode status of 2 is thrown as an error, so it takes the same failure-report
            // path as an exception from transcode itself.
            if (transcodeStatus == 2) {
                throw RuntimeException("Error while transcoding the image")
            }
            // extraMap is computed before the output buffer is built. Failures after this point
            // report it, while a failure inside transcode reports null.
            extraMap = consumer.m(encodedImage, imageRequest.resizeOptions, result, transcoder.identifier)
            val reference = CloseableReference.of<PooledByteBuffer>(outputStream.toByteBuffer())
            try {
                val transcodedImage = EncodedImage(reference)
                transcodedImage.imageFormat = DefaultImageFormats.JPEG
                try {
                    transcodedImage.parseMetaData()
                    baseContext.producerListener.onProducerFinishWithSuccess(producerContext, "ResizeAndRotateProducer", extraMap)
                    // Any transcode status other than 1 ORs 0x10 into the status passed on. For
                    // example, status 1 becomes 17.
                    if (transcodeStatus != 1) {
                        newStatus = newStatus or 0x10
                    }
                    // transcodedImage is closed in the finally block right after onNewResult
                    // returns.
                    delegate.onNewResult(transcodedImage, newStatus)
                } finally {
                    transcodedImage.close()
                }
            } finally {
                CloseableReference.closeSafely(reference)
            }
        } catch (e: Exception) {
            baseContext.producerListener.onProducerFinishWithFailure(producerContext, "ResizeAndRotateProducer", e, extraMap)
            // The delegate hears of a failure only when the status is marked last. An earlier
            // failure is reported to the listener only.
            if (com.facebook.imagepipeline.producers.BaseConsumer.isLast(newStatus)) {
                delegate.onFailure(e)
            }
        } finally {
            outputStream.close()
        }
    }

    /**
     * Every key misses here: lookup gives -1, and contains gives false.
     */
    override fun lookup(key: Int): Int {
        return -1
    }

    override fun contains(key: Int): Boolean {
        return false
    }

    /**
     * The CharSequence members (get, length, subSequence) all read payload as a String. toString
     * returns that String only for kind 9.
     */
    override fun get(index: Int): Char {
        return (payload as String)[index]
    }

    override fun clear() {
        (payload as HashMap<*, *>).clear()
    }

    /**
     * Only a successful completion writes to the BooleanRef. A false call leaves the element as it
     * was, so once it is true it stays true.
     */
    override fun complete(success: Boolean) {
        if (success) {
            (payload as Ref.BooleanRef).element = true
        }
    }

    /**
     * writeByte and writeFloat need a Parcel payload. writeTextUnit is built on them.
     */
    fun writeByte(value: Byte) {
        (payload as Parcel).writeByte(value)
    }

    fun writeFloat(value: Float) {
        (payload as Parcel).writeFloat(value)
    }

    /**
     * Writes a type byte: 0 for Unspecified, 1 for Sp, 2 for Em, and 0 for any other type. The
     * float value follows only when the type is specified. For example, 12.sp writes byte 1 then
     * 12.0f, while Unspecified writes the single byte 0, so a reader must check the byte before
     * reading a float.
     */
    fun writeTextUnit(textUnit: TextUnit) {
        val type = textUnit.type
        var typeCode = 0
        if (type != TextUnitType.Unspecified) {
            if (type == TextUnitType.Sp) {
                typeCode = 1
            } else if (type == TextUnitType.Em) {
                typeCode = 2
            }
        }
        writeByte(typeCode.toByte())
        if (textUnit.type != TextUnitType.Unspecified) {
            writeFloat(textUnit.value)
        }
    }

    /**
     * Each call builds a new object. Kind 15 makes a SchemaManager from the Context its Provider
     * yields. Every other kind wraps the DataSource from an InstanceProvider in a DataRepository.
     */
    override fun get(): Any {
        when (kind) {
            15 -> {
                val context = (payload as Provider<*>).get() as Context
                // SchemaManager.SCHEMA_VERSION is passed as the schema version, together with the
                // fixed database name below.
                val schemaVersion = SchemaManager.SCHEMA_VERSION
                return SchemaManager(schemaVersion, context, "com.google.android.datatransport.events")
            }
            else -> {
                val source = (payload as InstanceProvider<*>).get() as DataSource
                return DataRepository(source)
            }
        }
    }

    override fun startDifferentialMotionFling(velocity: Float): Boolean {
        val rv = payload as RecyclerView
        val offsetX: Int
        val offsetY: Int
        // Velocity goes to x when the layout scrolls horizontally, else to y when it scrolls
        // vertically. With neither, or with a velocity that truncates to 0, no fling starts and false
        // is returned.
        if (rv.layoutManager!!.canScrollHorizontally()) {
            offsetX = velocity.toInt()
            offsetY = 0
        } else if (rv.layoutManager!!.canScrollVertically()) {
            offsetY = velocity.toInt()
            offsetX = 0
        } else {
            offsetY = 0
            offsetX = 0
        }
        if (offsetY == 0 && offsetX == 0) {
            return false
        }
        // Any running scroll is stopped first. The result is whatever RecyclerView.fling reports.
        rv.stopScroll()
        return rv.fling(offsetX, offsetY)
    }

    /**
     * Both i() and n() read the same kind 13 configuration. n() wraps o1_2.h of it in a p1_2.
     */
    override fun i(): h1_2 {
        return payload as i1_2
    }

    /**
     * Returns true when every ContextSummarizer's counters are empty, and also for an empty map.
     */
    override fun isEmpty(): Boolean {
        for (batch in (payload as HashMap<*, *>).values) {
            if (!(batch as ContextSummarizer).summary.counters.isEmpty()) {
                return false
            }
        }
        return true
    }

    /**
     * Uses the horizontal factor when the layout scrolls horizontally, otherwise the vertical one,
     * and 0 when it scrolls neither way. The factor is negated before it is returned, so a
     * horizontal factor of 64 returns -64.
     */
    override fun getScaledScrollFactor(): Float {
        val rv = payload as RecyclerView
        val factor: Float
        if (rv.layoutManager!!.canScrollHorizontally()) {
            factor = ViewConfigurationCompat.getScaledHorizontalScrollFactor(ViewConfiguration.get(rv.context), rv.context)
        } else {
            if (!rv.layoutManager!!.canScrollVertically()) {
                return 0.0f
            }
            factor = ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(rv.context), rv.context)
        }
        return -factor
    }

    /**
     * The search runs in order. Each element of toolbar.a1.b is asked as a MenuProvider, and the
     * first one returning true ends it. After that, toolbar.c1, if set, gets the item with the
     * value 0.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val t = payload as ActionMenuView
        // Without a U0 listener the call returns false at once, and no provider is asked.
        val item1: ActionMenuView.OnMenuItemClickListener = t.U0 ?: return false
        val toolbar = (item1 as ToolbarMenuCallback).target as Toolbar
        for (this_item in toolbar.a1.b) {
            if ((this_item as MenuProvider).onMenuItemSelected(item)) {
                return true
            }
        }
        val callback = toolbar.c1
        return if (callback != null) {
            ((callback as MenuItemClickForwarder).target as androidx.appcompat.app.b).b.onMenuItemSelected(0, item)
        } else {
            false
        }
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        // A mode change is forwarded only when P0 is set. Otherwise it is dropped.
        val callback = (payload as ActionMenuView).P0
        if (callback != null) {
            callback.onMenuModeChange(menu)
        }
    }

    override val length: Int
        get() = (payload as String).length

    /**
     * The map keeps one ContextSummarizer per LDContext, created on that context's first event.
     * Every event is added to its context's summarizer.
     */
    override fun summarizeEvent(
        timestamp: Long,
        flagKey: String?,
        flagVersion: Int,
        variation: Int,
        value: LDValue?,
        defaultValue: LDValue?,
        context: LDContext,
    ) {
        (payload as HashMap<LDContext, ContextSummarizer>)
            .computeIfAbsent(context) { ContextSummarizer(it) }
            .summarizeEvent(timestamp, flagKey, flagVersion, variation, value, defaultValue, context)
    }

    override fun n(): p2_2 {
        return p1_2(o1_2.h(payload as i1_2))
    }

    /**
     * Drains the map. Each summary is swapped for a fresh SummaryState, only non-empty ones are
     * returned, and the map is then cleared. A second call straight after returns an empty list.
     */
    override fun getAnalyticsEvents(): List<SummaryState> {
        val result = ArrayList<SummaryState>()
        val map = payload as HashMap<*, ContextSummarizer>
        for (augmentedEvents in map.values) {
            val cloned = augmentedEvents.summary
            augmentedEvents.summary = SummaryState(augmentedEvents.context)
            if (!cloned.counters.isEmpty()) {
                result.add(cloned)
            }
        }
        map.clear()
        return result
    }

    /**
     * A transport failure resumes the continuation with the Throwable as its failure.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        (payload as CancellableContinuation<Any?>).resumeWith(Result.failure(t))
    }

    /**
     * Replaces the map's contents. Entries with a null context or empty counters are dropped. When
     * two entries share a context, the later one wins.
     */
    override fun setAnalyticalEvents(events: List<SummaryState>) {
        val map = payload as HashMap<LDContext, ContextSummarizer>
        map.clear()
        for (event in events) {
            val ctx = event.context
            if (ctx != null && !event.counters.isEmpty()) {
                val ta = ContextSummarizer(ctx)
                ta.summary = event
                map[ctx] = ta
            }
        }
    }

    /**
     * Ends a fling by stopping the RecyclerView scroll.
     */
    override fun stopDifferentialMotionFling() {
        (payload as RecyclerView).stopScroll()
    }

    // Expands the seed per (row, column) through the XOF and fills each matrix polynomial by rejection sampling
    fun generateMatrix(seed: ByteArray) {
        val rows = payload as Array<PolynomialVector>
        for (i in rows.indices) {
            val row = rows[i]
            // The nonce is row × 256 + column, written low byte first. For example, row 1 and
            // column 2 give 258, which becomes the bytes 0x02 then 0x01.
            val base = i shl 8
            val polys = row.polys as Array<Polynomial>
            for (j in polys.indices) {
                val entry = polys[j]
                val nonce = (base + j).toShort()
                val xof = (entry.symmetric as Symmetric).xof as Shake128
                // 842 bytes hold the first 840-byte squeeze and every later refill of up to 2
                // leftover bytes plus 168.
                val buffer = ByteArray(842)
                // Resetting first makes each polynomial's stream depend only on the seed and its
                // own nonce, not on earlier input.
                xof.reset()
                val nonceBytes = byteArrayOf(nonce.toByte(), (nonce.toInt() shr 8).toByte())
                xof.update(seed, 0, seed.size)
                xof.update(nonceBytes, 0, 2)
                var bufferLength = 840
                xof.doOutput(buffer, 0, 840)
                // rejectionSample returns how many coefficients it wrote. The loop refills until
                // all 256 are set.
                var filled = Polynomial.rejectionSample(entry, 0, 256, buffer, 840)
                while (filled < 256) {
                    // Keep the bytes that did not form a full 3-byte group
                    val leftover = bufferLength % 3
                    // 840 and 168 are both multiples of 3, so with these sizes leftover stays 0 on
                    // every refill.
                    for (k in 0 until leftover) {
                        buffer[k] = buffer[bufferLength - leftover + k]
                    }
                    // New bytes go in after the kept leftover bytes, and bufferLength counts both.
                    xof.doOutput(buffer, leftover, 168)
                    bufferLength = 168 + leftover
                    filled += Polynomial.rejectionSample(entry, filled, 256 - filled, buffer, bufferLength)
                }
            }
        }
    }

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        return (payload as String).subSequence(startIndex, endIndex)
    }

    override fun toString(): String {
        return when (kind) {
            9 -> payload as String
            else -> super.toString()
        }
    }

    // Multiplies each matrix row with the vector (Montgomery products summed) into the target polynomials
    fun multiplyVector(target: PolynomialArray, vector: PolynomialVector) {
        val vectorPolys = vector.polys as Array<Polynomial>
        val rows = payload as Array<PolynomialVector>
        for (i in rows.indices) {
            // Row i of the matrix produces target polynomial i. The column count comes from the
            // engine of that output polynomial.
            val out = (target.polys as Array<Polynomial>)[i]
            val row = rows[i]
            val engine = out.engine as MlKemEngine
            val temp = IntArray(256)
            val outCoeffs = out.coeffs as IntArray
            val rowFirst = (row.polys as Array<Polynomial>)[0]
            val vectorFirst = vectorPolys[0]
            // Column 0 overwrites the output coefficients. The later columns add their Montgomery
            // products on top, with no further reduction in this method.
            for (n in 0 until 256) {
                outCoeffs[n] = ModularReduction.montgomeryReduce(
                    (rowFirst.coeffs as IntArray)[n].toLong() * (vectorFirst.coeffs as IntArray)[n]
                )
            }
            for (k in 1 until engine.columns) {
                val rowPoly = (row.polys as Array<Polynomial>)[k]
                val vectorPoly = vectorPolys[k]
                for (n in 0 until 256) {
                    temp[n] = ModularReduction.montgomeryReduce(
                        (rowPoly.coeffs as IntArray)[n].toLong() * (vectorPoly.coeffs as IntArray)[n]
                    )
                }
                for (n in 0 until 256) {
                    outCoeffs[n] += temp[n]
                }
            }
        }
    }

    /**
     * Runs on the payload dispatcher, which is Dispatchers.IO for a kind 28 holder. It inserts a
     * Downloads entry and writes the bitmap as PNG. runCatching turns any exception, including a
     * null insert result, into Result.failure. On success the Result holds the new entry's Uri.
     */
    suspend fun saveToMediaStore(context: Context, bitmap: Bitmap, values: ContentValues): Result<Uri> {
        val dispatcher = payload as CoroutineDispatcher
        return withContext(dispatcher) {
            runCatching {
                val resolver = context.contentResolver
                val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                    ?: throw IllegalStateException("Failed to create a media entry")
                resolver.openOutputStream(uri)?.use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                }
                uri
            }
        }
    }

    /**
     * The ContentValues keys are MediaStore column names. The display name falls back to the
     * current millisecond count, so a null fileName taken at 12345 ms becomes "12345". The
     * relative path is the Downloads directory.
     */
    suspend fun saveBitmap(context: Context, bitmap: Bitmap, fileName: String?): Result<Uri> {
        val currentTimeMillis = System.currentTimeMillis()
        val displayName = fileName ?: currentTimeMillis.toString()
        val relativePath = Environment.DIRECTORY_DOWNLOADS
        val values = ContentValues()
        values.put("mime_type", "image/png")
        values.put("date_added", currentTimeMillis)
        values.put("datetaken", currentTimeMillis)
        values.put("_display_name", displayName)
        values.put("relative_path", relativePath)
        val result = saveToMediaStore(context, bitmap, values)
        // The bitmap is recycled on both success and failure, so the caller must not use it
        // afterwards.
        bitmap.recycle()
        return result
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val continuation = payload as CancellableContinuation<Any?>
        if (response.raw().isSuccessful) {
            continuation.resumeWith(Result.success(response.body()))
            return
        }
        continuation.resumeWith(Result.failure(HttpException(response)))
    }

    /**
     * Loads the bitmap on the dispatcher and saves it. getOrThrow rethrows a failed save, and
     * runCatching catches it again, so the caller gets a single Result either way.
     */
    suspend fun saveFromSource(context: Context, source: BitmapSource, key: String, fileName: String?): Result<Uri> {
        val dispatcher = payload as CoroutineDispatcher
        return withContext(dispatcher) {
            runCatching {
                val bitmap = source.getBitmap(context, key)
                saveBitmap(context, bitmap, fileName).getOrThrow()
            }
        }
    }

    suspend fun saveViewSnapshot(context: Context, view: View, fileName: String?): Result<Uri> {
        // The bitmap matches the view's current size. Bitmap.createBitmap throws
        // IllegalArgumentException for a zero width or height, and this happens outside any
        // runCatching.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Without a background the snapshot gets the theme's surface color
        view.background?.draw(canvas)
            ?: canvas.drawColor(MaterialColors.getColor(context, R.attr.colorSurface, context.getColor(R.color.white)))
        // The view draws after its background, so its content lands on top of it.
        view.draw(canvas)
        return saveBitmap(context, bitmap, fileName)
    }

    companion object {

        /**
         * Parses path data into path nodes. The holder's float array payload serves as the
         * argument buffer and is replaced by a larger one when it fills up.
         */
        @JvmStatic
        fun parsePathData(holder: PayloadHolder, pathData: String): ArrayList<Any> {
            // Before parsing, holder.payload must be a FloatArray with at least one slot. The
            // parse loop writes args[0] before it checks the size.
            val nodes = ArrayList<Any>()
            var end = pathData.length
            var index = 0
            // Both ends are trimmed of characters at or below ' ', which covers spaces and control
            // characters.
            while (index < end && pathData[index] <= ' ') {
                index++
            }
            while (end > index && pathData[end - 1] <= ' ') {
                end--
            }
            var argCount = 0
            while (index < end) {
                var command = '\u0000'
                var next = index
                // Find the next command letter; 'e' belongs to numbers
                while (true) {
                    next = index + 1
                    command = pathData[index]
                    // OR-ing with 0x20 folds ASCII capitals to lower case. The product is at most
                    // 0 only for 'a' to 'z'. When no letter is left, command stays NUL and the
                    // outer loop ends.
                    val lower = command.code or 0x20
                    if ((lower - 'z'.code) * (lower - 'a'.code) <= 0 && lower != 'e'.code) {
                        break
                    }
                    if (next >= end) {
                        command = '\u0000'
                        break
                    }
                    index = next
                }
                if (command != '\u0000') {
                    // Z and z take no arguments, so number reading is skipped for them.
                    if ((command.code or 0x20) != 'z'.code) {
                        argCount = 0
                        while (true) {
                            if (next < end && pathData[next] <= ' ') {
                                next++
                                continue
                            }
                            // The high word of the packed result is the index after the number,
                            // and the low word holds its float bits.
                            val packed = parseNumber(pathData, next, end)
                            next = (packed ushr 32).toInt()
                            val value = Float.fromBits((packed and 0xffffffffL).toInt())
                            if (!value.isNaN()) {
                                val args = holder.payload as FloatArray
                                args[argCount] = value
                                argCount++
                                if (argCount >= args.size) {
                                    val grown = FloatArray(argCount * 2)
                                    holder.payload = grown
                                    System.arraycopy(args, 0, grown, 0, args.size)
                                }
                            }
                            while (next < end && pathData[next] == ',') {
                                next++
                            }
                            // A NaN value means no number could be read at next, which ends this
                            // command's arguments.
                            if (next >= end || value.isNaN()) {
                                break
                            }
                        }
                    }
                    index = next
                    // The array is read again because the growth step may have replaced it.
                    val args = holder.payload as FloatArray
                    // Arguments are used in whole groups, and any remainder is ignored. For
                    // example, 'L' with 5 numbers gives two LineTo nodes and drops the fifth. A
                    // range like 0..argCount-2 is empty when argCount is below 2.
                    when (command) {
                        'A' -> for (i in 0..argCount - 7 step 7) {
                            // The two flag arguments become true for any value other than 0.0.
                            nodes.add(
                                PathNode.ArcTo(
                                    args[i], args[i + 1], args[i + 2],
                                    java.lang.Float.compare(args[i + 3], 0.0f) != 0,
                                    java.lang.Float.compare(args[i + 4], 0.0f) != 0,
                                    args[i + 5], args[i + 6],
                                )
                            )
                        }
                        'C' -> for (i in 0..argCount - 6 step 6) {
                            nodes.add(PathNode.CurveTo(args[i], args[i + 1], args[i + 2], args[i + 3], args[i + 4], args[i + 5]))
                        }
                        'H' -> for (i in 0..argCount - 1) {
                            nodes.add(PathNode.HorizontalTo(args[i]))
                        }
                        'L' -> for (i in 0..argCount - 2 step 2) {
                            nodes.add(PathNode.LineTo(args[i], args[i + 1]))
                        }
                        'M' -> {
                            val last = argCount - 2
                            if (last >= 0) {
                                nodes.add(PathNode.MoveTo(args[0], args[1]))
                                // Further pairs after a move are implicit line commands
                                for (i in 2..last step 2) {
                                    nodes.add(PathNode.LineTo(args[i], args[i + 1]))
                                }
                            }
                        }
                        'Q' -> for (i in 0..argCount - 4 step 4) {
                            nodes.add(PathNode.QuadTo(args[i], args[i + 1], args[i + 2], args[i + 3]))
                        }
                        'S' -> for (i in 0..argCount - 4 step 4) {
                            nodes.add(PathNode.ReflectiveCurveTo(args[i], args[i + 1], args[i + 2], args[i + 3]))
                        }
                        'T' -> for (i in 0..argCount - 2 step 2) {
                            nodes.add(PathNode.ReflectiveQuadTo(args[i], args[i + 1]))
                        }
                        'V' -> for (i in 0..argCount - 1) {
                            nodes.add(PathNode.VerticalTo(args[i]))
                        }
                        'Z', 'z' -> nodes.add(PathNode.Close)
                        'a' -> for (i in 0..argCount - 7 step 7) {
                            nodes.add(
                                PathNode.RelativeArcTo(
                                    args[i], args[i + 1], args[i + 2],
                                    java.lang.Float.compare(args[i + 3], 0.0f) != 0,
                                    java.lang.Float.compare(args[i + 4], 0.0f) != 0,
                                    args[i + 5], args[i + 6],
                                )
                            )
                        }
                        'c' -> for (i in 0..argCount - 6 step 6) {
                            nodes.add(PathNode.RelativeCurveTo(args[i], args[i + 1], args[i + 2], args[i + 3], args[i + 4], args[i + 5]))
                        }
                        'h' -> for (i in 0..argCount - 1) {
                            nodes.add(PathNode.RelativeHorizontalTo(args[i]))
                        }
                        'l' -> for (i in 0..argCount - 2 step 2) {
                            nodes.add(PathNode.RelativeLineTo(args[i], args[i + 1]))
                        }
                        'm' -> {
                            val last = argCount - 2
                            if (last >= 0) {
                                nodes.add(PathNode.RelativeMoveTo(args[0], args[1]))
                                for (i in 2..last step 2) {
                                    nodes.add(PathNode.RelativeLineTo(args[i], args[i + 1]))
                                }
                            }
                        }
                        'q' -> for (i in 0..argCount - 4 step 4) {
                            nodes.add(PathNode.RelativeQuadTo(args[i], args[i + 1], args[i + 2], args[i + 3]))
                        }
                        's' -> for (i in 0..argCount - 4 step 4) {
                            nodes.add(PathNode.RelativeReflectiveCurveTo(args[i], args[i + 1], args[i + 2], args[i + 3]))
                        }
                        't' -> for (i in 0..argCount - 2 step 2) {
                            nodes.add(PathNode.RelativeReflectiveQuadTo(args[i], args[i + 1]))
                        }
                        'v' -> for (i in 0..argCount - 1) {
                            nodes.add(PathNode.RelativeVerticalTo(args[i]))
                        }
                        else -> throw IllegalArgumentException("Unknown command for: $command")
                    }
                } else {
                    // No command letter was found, so next points at or past end and the outer
                    // loop stops.
                    index = next
                }
            }
            return nodes
        }

        // Packs the index after the number into the high word and the float bits into the low word
        private fun pack(index: Int, bits: Int): Long {
            // Masking the bits keeps a negative float's sign bit from spreading into the index
            // word.
            return (index.toLong() shl 32) or (bits.toLong() and 0xffffffffL)
        }

        /**
         * Float.parseFloat handles the cases the fast paths turn down. It throws
         * NumberFormatException on text it cannot read.
         */
        private fun parseSlow(text: String, start: Int, end: Int): Int {
            val parsed = java.lang.Float.parseFloat(text.substring(start, end))
            return parsed.toRawBits()
        }

        /**
         * Reads one number starting at [start]. Returns the packed end index and float bits;
         * the float is NaN when no number could be read.
         */
        private fun parseNumber(text: String, start: Int, end: Int): Long {
            // NaN bits mean "no number". Callers test for them with isNaN.
            val nanBits = Float.NaN.toRawBits()
            if (start == end) {
                return pack(start, nanBits)
            }
            var c = text[start]
            // Only '-' is treated as a sign, and it must be followed by a digit or '.'.
            val negative = c == '-'
            val digitsStart: Int
            if (negative) {
                digitsStart = start + 1
                if (digitsStart == end) {
                    return pack(digitsStart, nanBits)
                }
                c = text[digitsStart]
                // '\n' is code 10, and a negative difference wraps around to a large Char, so this
                // test is true for every character except '0' to '9'.
                if ((c - '0').toChar() >= '\n' && c != '.') {
                    return pack(digitsStart, nanBits)
                }
            } else {
                digitsStart = start
            }
            val textLength = text.length
            var signBits = 0L
            var integerEnd = digitsStart
            var mantissa = 0L
            // Integer digits build up in the mantissa. With more than 19 digits the Long can
            // overflow, which is why the tooManyDigits branch reads the digits again.
            while (integerEnd != end) {
                val digit = c - '0'
                if (digit.toChar() >= '\n') {
                    break
                }
                mantissa = mantissa * 10L + digit
                integerEnd++
                c = if (integerEnd < textLength) text[integerEnd] else '\u0000'
            }
            var significantDigits = integerEnd - digitsStart
            var fractionEnd: Int
            val fractionStart: Int
            var exponent: Int
            if (integerEnd != end && c == '.') {
                fractionStart = integerEnd + 1
                fractionEnd = fractionStart
                // Consumes four digits at a time while they are all decimal digits
                while (end - fractionEnd >= 4) {
                    // Four characters share one Long, one per 16-bit lane, with the first
                    // character in the lowest lane. At least four characters must remain before
                    // end. If any lane holds a non-digit, fourDigits is -1 and the one-digit loop
                    // takes over.
                    val chunk = text[fractionEnd].code.toLong() or
                        (text[fractionEnd + 1].code.toLong() shl 16) or
                        (text[fractionEnd + 2].code.toLong() shl 32) or
                        (text[fractionEnd + 3].code.toLong() shl 48)
                    val shifted = chunk - 13511005043687472L
                    val fourDigits = if ((((chunk + 19703549022044230L) or shifted) and 0x7f007f007f007fL.inv()) != 0L) {
                        -1
                    } else {
                        ((shifted * 281475406208040961L) ushr 48).toInt()
                    }
                    if (fourDigits < 0) {
                        break
                    }
                    mantissa = mantissa * 10000L + fourDigits
                    fractionEnd += 4
                }
                c = if (fractionEnd < textLength) text[fractionEnd] else '\u0000'
                while (fractionEnd != end) {
                    val digit = c - '0'
                    if (digit.toChar() >= '\n') {
                        break
                    }
                    mantissa = mantissa * 10L + digit
                    fractionEnd++
                    c = if (fractionEnd < textLength) text[fractionEnd] else '\u0000'
                }
                // exponent is minus the number of fraction digits. For example, "1.25" gives
                // mantissa 125, exponent -2 and significantDigits 3.
                exponent = fractionStart - fractionEnd
                significantDigits -= exponent
            } else {
                fractionEnd = integerEnd
                fractionStart = fractionEnd
                exponent = 0
            }
            // Text with no digits at all, such as "." or "-.", returns NaN.
            if (significantDigits == 0) {
                return pack(fractionEnd, nanBits)
            }
            var numberEnd: Int
            var explicitExponent: Int
            // An exponent is read after 'e' or 'E', with an optional sign.
            if ((c.code or 0x20) == 'e'.code) {
                numberEnd = fractionEnd + 1
                val signChar = if (numberEnd < textLength) text[numberEnd] else '\u0000'
                val negativeExponent = signChar == '-'
                if (negativeExponent || signChar == '+') {
                    numberEnd = fractionEnd + 2
                }
                var expChar = text[numberEnd].code
                explicitExponent = 0
                while (numberEnd != end) {
                    expChar -= 48
                    if (expChar.toChar() >= '\n') {
                        break
                    }
                    // Digits stop adding up once the value reaches 1024, which avoids Int
                    // overflow. For example, "1e99999" stops at 9999, and such exponents lead to
                    // parseSlow.
                    if (explicitExponent < 1024) {
                        explicitExponent = explicitExponent * 10 + expChar
                    }
                    numberEnd++
                    expChar = if (numberEnd < textLength) text[numberEnd].code else 0
                }
                if (negativeExponent) {
                    explicitExponent = -explicitExponent
                }
                exponent += explicitExponent
            } else {
                numberEnd = fractionEnd
                explicitExponent = 0
            }
            val tooManyDigits: Boolean
            // With more than 19 significant digits the mantissa may have overflowed, so leading
            // zeros are discounted first.
            if (significantDigits > 19) {
                // Leading zeros do not count as significant digits
                var zeroChar = text[digitsStart]
                var zeroIndex = digitsStart
                while (numberEnd != end && (zeroChar == '0' || zeroChar == '.')) {
                    if (zeroChar == '0') {
                        significantDigits--
                    }
                    zeroIndex++
                    zeroChar = if (zeroIndex < textLength) text[zeroIndex] else '\u0000'
                }
                if (significantDigits > 19) {
                    // Re-read only as many digits as fit and adjust the exponent
                    var digitChar = text[digitsStart].code
                    mantissa = 0L
                    var digitIndex = digitsStart
                    // Digits are read again only until the mantissa reaches 10^18. The exponent
                    // then counts the digits left unread.
                    while (digitIndex != integerEnd && java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) < 0) {
                        digitChar -= 48
                        mantissa = mantissa * 10L + digitChar
                        digitIndex++
                        digitChar = if (digitIndex < textLength) text[digitIndex].code else 0
                    }
                    if (java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) >= 0) {
                        exponent = integerEnd - digitIndex + explicitExponent
                    } else {
                        var fractionChar = text[fractionStart].code
                        var fractionIndex = fractionStart
                        while (fractionIndex != fractionEnd && java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) < 0) {
                            fractionChar -= 48
                            mantissa = mantissa * 10L + fractionChar
                            fractionIndex++
                            fractionChar = if (fractionIndex < textLength) text[fractionIndex].code else 0
                        }
                        exponent = fractionStart - fractionIndex + explicitExponent
                    }
                    tooManyDigits = true
                } else {
                    tooManyDigits = false
                }
            } else {
                tooManyDigits = false
            }
            val bits: Int
            // The exact path needs an exponent from -10 to 10 and a mantissa of at most 2^24. For
            // example, "1.25" becomes 125f / 100 = 1.25f.
            if (-10 <= exponent && exponent < 11 && !tooManyDigits && java.lang.Long.compareUnsigned(mantissa, 16777216L) <= 0) {
                // Exact: the mantissa fits a float and the power of ten is exact
                val mantissaValue = mantissa.toFloat()
                val powersOfTen = FloatParsingTables.powersOfTen
                var result = if (exponent < 0) {
                    mantissaValue / powersOfTen[-exponent]
                } else {
                    mantissaValue * powersOfTen[exponent]
                }
                if (negative) {
                    result = -result
                }
                bits = result.toRawBits()
            } else if (mantissa == 0L) {
                bits = (if (negative) -0.0f else 0.0f).toRawBits()
            } else if (-126 <= exponent && exponent < 128) {
                // 64x64-bit multiply with the table mantissa, then round to a double
                val factor = FloatParsingTables.mantissas[exponent + 325]
                // The mantissa is shifted until its top bit is set. leadingZeros then feeds into
                // the final shift.
                val leadingZeros = java.lang.Long.numberOfLeadingZeros(mantissa)
                val normalized = mantissa shl leadingZeros
                val lowMantissa = normalized and 0xffffffffL
                val highMantissa = normalized ushr 32
                val lowFactor = factor and 0xffffffffL
                val highFactor = factor ushr 32
                // The upper 64 bits of the 128-bit product are built from 32-bit halves.
                val cross = highFactor * lowMantissa
                val product = highMantissa * highFactor +
                    ((highMantissa * lowFactor + ((lowMantissa * lowFactor) ushr 32) + (cross and 0xffffffffL)) ushr 32) +
                    (cross ushr 32)
                // Depending on the product's top bit, it is shifted right by 9 or 10, and shift is
                // adjusted to match.
                val upperBit = (product ushr 63).toInt()
                val shiftedProduct = product ushr (upperBit + 9)
                var shift = leadingZeros + (upperBit xor 1)
                val lowBits = product and 0x1ffL
                // A low 9-bit pattern of 511, or of 0 with the lowest two shifted bits equal to 1,
                // goes to parseSlow instead of being rounded here.
                if (lowBits != 511L && (lowBits != 0L || (3L and shiftedProduct) != 1L)) {
                    // Rounding adds 1 and halves. If that reaches 2^53, the mantissa becomes 2^52
                    // and shift drops by one, which raises the exponent.
                    var rounded = (shiftedProduct + 1L) ushr 1
                    if (rounded >= 9007199254740992L) {
                        shift--
                        rounded = 4503599627370496L
                    }
                    // Clearing bit 52 removes the implicit leading bit before the double is
                    // assembled.
                    val fraction = rounded and 0x10000000000000L.inv()
                    val biasedExponent = ((exponent * 217706L) shr 16) + 1024 + 63 - shift
                    // A biased exponent outside 1 to 2046 goes to parseSlow.
                    if (biasedExponent >= 1L && biasedExponent <= 2046L) {
                        val doubleBits = (biasedExponent shl 52) or fraction
                        if (negative) {
                            signBits = Long.MIN_VALUE
                        }
                        // The value is built as a double and then narrowed with toFloat.
                        val result = Double.fromBits(doubleBits or signBits).toFloat()
                        bits = result.toRawBits()
                    } else {
                        bits = parseSlow(text, start, numberEnd)
                    }
                } else {
                    bits = parseSlow(text, start, numberEnd)
                }
            } else {
                // Decimal exponents outside -126 to 127 always use parseSlow.
                bits = parseSlow(text, start, numberEnd)
            }
            // The returned index is the position just past the number, including any exponent.
            return pack(numberEnd, bits)
        }
    }
}
