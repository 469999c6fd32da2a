/*
 * Bundles many unrelated callbacks and helpers behind one object: each constructor records an
 * integer kind in type and an object in delegate, and each method casts delegate to the one type
 * that method needs. The roles include building and checking a CameraX image-capture config, a
 * swipe-dismiss accessibility action, RecyclerView move and change animations, a lock-guarded map
 * of encoded images, feature-flag event serialization to JSON, menu hover and selection callbacks,
 * bridging HTTP and future callbacks into continuations, tasks or latches, a transform over
 * polynomial coefficients, and RSA/AES field encryption. Apart from toString, no method reads type
 * before casting, so an instance must only be used through the methods that match the delegate it
 * was built with; any other call fails with ClassCastException. The image-map methods all
 * synchronize on this object.
 */
package app.serial2

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.SystemClock
import android.util.Rational
import android.util.Size
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.c2_2
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.camera.core.impl.h1_2
import androidx.camera.core.impl.i1_2
import androidx.camera.core.impl.o1_2
import androidx.camera.core.impl.o2_2
import androidx.camera.core.impl.p2_2
import androidx.camera.core.impl.r2_2
import androidx.camera.core.impl.x0_2
import androidx.camera.core.impl.y0_2
import androidx.camera.core.impl.z0_2
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewAnimations
import androidx.work.impl.WorkDatabase
import animation.HolderAnimator
import animation.pendingAdditions
import animation.pendingRemovals
import animation.resetAnimation
import binding.ControlBinder
import bitmaps.BitmapConfigs
import tasks.SettableTask as Task
import com.facebook.cache.common.CacheKey
import com.facebook.cache.common.SimpleCacheKey
import camera.CaptureUseCase
import camera.DynamicRangeValues
import camerainternal.IoOptions
import camerainternal.TargetOptions
import checks.Guards
import collection.ObjectVector
import com.adyen.checkout.cse.EncryptionException
import com.google.android.material.behavior.SwipeDismissBehavior
import com.launchdarkly.sdk.AttributeRef
import com.launchdarkly.sdk.EvaluationReason
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import contexts.ContextWriter
import controls.ControlListener
import controls.ControlView
import core.Extras
import core.ExtrasAccess
import kotlinx.coroutines.CancellableContinuation
import encryption.DateFormats
import encryption.EncodedPart
import encryption.Encrypter
import com.launchdarkly.sdk.internal.events.Event as EventBus
import com.launchdarkly.sdk.internal.events.EventsConfiguration as EventsConfig
import com.launchdarkly.sdk.internal.events.privateAttributes
import com.launchdarkly.sdk.internal.events.Event.FeatureRequest as FeatureEvent
import events.FlagCounters
import com.launchdarkly.sdk.internal.events.Event.Identify as IdentifyEvent
import events.IntSparseMap
import com.launchdarkly.sdk.internal.events.Event.Index as LoginSnackbarContinuation
import events.ResolveLoginContinuation
import events.WelcomeUserContinuation
import executors.CameraExecutors
import androidx.concurrent.futures.CallbackToFutureAdapter
import http.Call
import http.Callback
import http.Invocation
import http.Response
import com.facebook.imagepipeline.image.EncodedImage
import com.google.gson.stream.JsonWriter
import lattice.NttTables
import lattice.Params
import layout.FixedPosition
import layout.Position
import layout.PositionSource
import layout.ShiftedPosition
import listfuture.ListFuture
import logging.Logger
import maps.MapUtils
import menu.CascadingPopup
import menu.MenuCallback
import menu.MenuEntry
import menu.MenuModel
import menu.ShownMenuInfo
import androidx.appcompat.view.menu.SubMenuBuilder as SubMenu
import model.ChangeListener
import model.Snapshot
import poly.Polynomial
import com.facebook.common.references.CloseableReference as SharedReference
import request.BitmapExtras
import request.ImageRequest
import request.Options
import request.TransformationExtras
import requests.RequestSink
import runnables.DeferredRunnable
import scroll.Request
import serialization.GsonHolder
import state.ViewState
import sync.Trigger
import tasks.TaskCallback
import tasks.TaskListener
import tasks.TaskObserver
import util.Checks
import arrays.ArraySizes
import java.io.BufferedWriter
import java.io.IOException
import java.lang.reflect.Method
import java.math.BigInteger
import java.security.AlgorithmParameters
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.InvalidKeySpecException
import java.security.spec.MGF1ParameterSpec
import java.security.spec.RSAPublicKeySpec
import java.util.Date
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource
import javax.crypto.spec.SecretKeySpec
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

/**
 * One class implements every listener interface so a single instance can be handed to whichever
 * API needs it; the interface actually served is decided by the object stored in delegate, not by
 * the declared supertypes.
 */
class MultiHolder : TaskListener, TaskObserver, TaskCallback, MenuCallback, ControlListener, ChangeListener, o2_2,
    CallbackToFutureAdapter.Resolver<Any?>, Callback, InteractionType, AccessibilityViewCommand, RequestSink, c2_2 {
    /**
     * Kind code set by the constructors; only toString reads it, to recognise the polynomial array
     * stored for kind 11.
     */
    var type: Int = 0
    /**
     * The single backing object for every role; each method casts it to its own expected type.
     */
    var delegate: Any? = null

    /**
     * Generic constructor: the caller picks both the kind and the delegate, which is how the image
     * map, the preferences Application, the RecyclerView, the menu objects, the HTTP continuation
     * and the other roles get their delegate.
     */
    constructor(kind: Int, value: Any?) {
        type = kind
        delegate = value
    }

    constructor(kind: Int, value: Any?, extra: Any?) {
        type = kind
        delegate = value
    }

    constructor(kind: Int, ignored: Any?, value: Any?, flag: Boolean) {
        type = kind
        delegate = value
    }

    constructor(kind: Int, flag: Boolean) {
        type = kind
    }

    /**
     * Kind 11: builds an array of params.polyCount polynomials, each created from the same params;
     * toString and transform read this array.
     */
    constructor(params: Params) {
        type = 11
        val count = params.polyCount
        delegate = arrayOfNulls<Polynomial>(count)
        for (i in 0 until count) {
            (delegate as Array<Polynomial?>)[i] = Polynomial(params)
        }
    }

    /**
     * Chooses the delegate by kind: 3 holds the ExtraSupportedSurfaceCombinationsQuirk, which may
     * be null; 12 builds a capture config from i1_2.k(); 14 an ObjectVector of Request; 25 a
     * Trigger(0); 27 a SettableTask; every other kind a CountDownLatch of count 1, which the three
     * task callbacks release.
     */
    constructor(kind: Int) {
        type = kind
        when (kind) {
            // The lookup result is cast to a nullable type, so a device without this quirk leaves
            // delegate null rather than throwing.
            3 -> delegate = androidx.camera.camera2.internal.compat.quirk.DeviceQuirks.getAll().get(
                ExtraSupportedSurfaceCombinationsQuirk::class.java) as ExtraSupportedSurfaceCombinationsQuirk?
            12 -> initCaptureConfig(i1_2.k())
            // Starts with room for 16 requests; resumeAll and cancelRequests read and clear this
            // vector.
            14 -> delegate = ObjectVector(arrayOfNulls<Request>(16))
            25 -> {
                val trigger = Trigger(0)
                delegate = trigger
            }
            27 -> delegate = Task()
            else -> delegate = CountDownLatch(1)
        }
    }

    /**
     * Kind 22 simply holds the database; no method of this class casts delegate to it.
     */
    constructor(workDatabase: WorkDatabase) {
        type = 22
        delegate = workDatabase
    }

    /**
     * Kind 24: the private attribute references from the events configuration are copied into an
     * array for the ContextWriter that writeContext uses.
     */
    constructor(config: EventsConfig) {
        type = 24
        val attributes = config.privateAttributes as List<AttributeRef>
        delegate = ContextWriter(attributes.toTypedArray())
    }

    /**
     * Any caller-supplied config goes through the same checks as kind 12, and initCaptureConfig
     * sets type to 12.
     */
    constructor(config: i1_2) {
        initCaptureConfig(config)
    }

    // Validates the target class and fills in the capture type and target name of an image capture config.
    private fun initCaptureConfig(config: i1_2) {
        type = 12
        delegate = config
        val targetClassOption = TargetOptions.targetClassOption
        var targetName: Any? = null
        var storedClass: Any? = null
        // An IllegalArgumentException from d is swallowed, so an unreadable option is handled
        // exactly like an absent one (null).
        try {
            storedClass = config.d(targetClassOption)
        } catch (e: IllegalArgumentException) {
        }
        // A missing target class is accepted; any class other than CaptureUseCase makes the config
        // invalid and throws.
        val targetClass = storedClass as Class<*>?
        if (targetClass != null && targetClass != CaptureUseCase::class.java) {
            throw IllegalArgumentException("Invalid target class configuration for " + this + ": " + targetClass)
        }
        // The capture type is written unconditionally, replacing any value the caller stored.
        val captureType = r2_2.IMAGE_CAPTURE
        (delegate as i1_2).o(androidx.camera.core.impl.UseCaseConfig.OPTION_CAPTURE_TYPE, captureType)
        val options = delegate as i1_2
        // The target class is forced to CaptureUseCase even if it was absent, so later reads
        // always see it.
        options.o(TargetOptions.targetClassOption, CaptureUseCase::class.java)
        val targetNameOption = TargetOptions.targetNameOption
        try {
            targetName = options.d(targetNameOption)
        } catch (e: IllegalArgumentException) {
        }
        // A name is generated only when none is set, as the canonical class name, a hyphen and a
        // random UUID, so two configs without names never share one.
        if (targetName == null) {
            val name = CaptureUseCase::class.java.canonicalName + "-" + UUID.randomUUID()
            (delegate as i1_2).o(TargetOptions.targetNameOption, name)
        }
    }

    /**
     * Accessibility dismiss action: returns false, leaving the command unhandled, when the
     * behavior refuses to dismiss the view; otherwise slides the view off by its full width, hides
     * it and notifies the listener.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val behavior = delegate as SwipeDismissBehavior<View>
        val canSwipe = behavior.canSwipeDismissView(view)
        var direction = 0
        if (canSwipe) {
            // direction is 1 for right-to-left layouts and 0 otherwise; it is combined with the
            // behavior's swipe direction to pick the offset sign.
            if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                direction = 1
            }
            val swipeDirection = com.google.android.material.behavior.SwipeDirections.of(behavior)
            // Negative width when swipe direction 0 meets RTL or swipe direction 1 meets LTR,
            // positive otherwise; e.g. a 300-pixel-wide view in LTR with swipe direction 0 moves
            // +300.
            val offset = if (swipeDirection == 0 && direction != 0 || swipeDirection == 1 && direction == 0
            ) -view.getWidth() else view.getWidth()

            ViewCompat.offsetLeftAndRight(view, offset)
            view.setAlpha(0f)
            // The listener is optional; with none set the view is still moved and hidden.
            behavior.listener?.onDismiss(view)

            return true
        }
        return false
    }

    /**
     * Animates a holder from its old position to its new one; with no postInfo the target is the
     * item view's current layout position, e.g. pre (10,20) with the view laid out at (10,50)
     * animates a 30-pixel vertical move.
     */
    fun animateMove(
        holder: androidx.recyclerview.widget.l_2,
        preInfo: com.launchdarkly.sdk.android.l_2,
        postInfo: com.launchdarkly.sdk.android.l_2?
    ) {
        val recyclerView = delegate as RecyclerView
        RecyclerViewAnimations.unscrapView(recyclerView, holder)
        RecyclerViewAnimations.addAnimatingView(recyclerView, holder)
        // The holder must not be recycled while the animator still owns it.
        holder.setIsRecyclable(false)
        val animator = recyclerView.itemAnimator as HolderAnimator
        val fromLeft = preInfo.u0
        val fromTop = preInfo.v0
        val itemView = holder.itemView
        val toLeft = if (postInfo == null) itemView.left else postInfo.u0
        val toTop = if (postInfo == null) itemView.top else postInfo.v0
        val handled: Boolean
        // A real move requires a holder that is not removed and a changed left or top; the view is
        // laid out at the target before the animator starts from the old coordinates.
        if (!RecyclerViewAnimations.isRemoved(holder) && (fromLeft != toLeft || fromTop != toTop)) {
            itemView.layout(toLeft, toTop, itemView.width + toLeft, itemView.height + toTop)
            handled = animator.animateMove(holder, fromLeft, fromTop, toLeft, toTop)
        } else {
            // No movement: any running animation on the holder is reset, it is queued as a pending
            // removal, and the runner is still posted.
            animator.resetAnimation(holder)
            animator.pendingRemovals.add(holder)
            handled = true
        }
        // The animation runner is posted only when the animator reports pending work.
        if (handled) {
            RecyclerViewAnimations.postAnimationRunner(recyclerView)
        }
    }

    /**
     * Removes the entry under the lock on this, but closes it outside the lock so closing never
     * runs while other map users are blocked.
     */
    fun removeEntry(key: CacheKey) {
        val entry: EncodedImage? = synchronized(this) {
            (delegate as HashMap<CacheKey, EncodedImage?>).remove(key)
        }
        if (entry == null) {
            return
        }
        // The finally block guarantees the removed entry is closed even if isValid throws.
        try {
            entry.isValid()
        } finally {
            entry.close()
        }
    }

    /**
     * Removes the stored entry for key only when it is backed by the very same buffer as image;
     * otherwise the map keeps it. Runs under the lock on this, and an invalid image is rejected
     * before any lookup.
     */
    @Synchronized
    fun putEntry(key: CacheKey, image: EncodedImage) {
        if (!EncodedImage.isValid(image)) {
            throw IllegalArgumentException()
        }
        // No stored entry means nothing to compare, so the method returns without touching image.
        val storedEntry = (delegate as HashMap<CacheKey, EncodedImage?>)[key] ?: return
        // Both buffer references are cloned so they stay open during the comparison; every path
        // afterwards closes both clones.
        val oldUnderlyingBitmap = SharedReference.cloneOrNull(storedEntry.byteBufferRef)
        val newUnderlyingBitmap = SharedReference.cloneOrNull(image.byteBufferRef)
        if (oldUnderlyingBitmap != null && newUnderlyingBitmap != null) {
            var removed = false
            try {
                // Identity comparison: two distinct buffers with equal contents do not count as
                // the same entry.
                if (oldUnderlyingBitmap.get() === newUnderlyingBitmap.get()) {
                    (delegate as HashMap<CacheKey, EncodedImage?>).remove(key)
                    removed = true
                }
            } catch (e: Throwable) {
                newUnderlyingBitmap.close()
                oldUnderlyingBitmap.close()
                storedEntry.close()
                throw e
            }
            if (removed) {
                newUnderlyingBitmap.close()
                oldUnderlyingBitmap.close()
                storedEntry.close()
                // logCount is synchronized on this too; the call is allowed because putEntry
                // already holds that lock and the lock is reentrant.
                logCount()
                return
            }
        }
        // Reached when either clone is null or the buffers differ; closeSafely is used because
        // either clone may be null here.
        SharedReference.closeSafely(newUnderlyingBitmap)
        SharedReference.closeSafely(oldUnderlyingBitmap)
        storedEntry.close()
    }

    /**
     * Fires the Trigger stored by constructor kind 25.
     */
    fun flush() {
        (delegate as Trigger).fire()
    }

    /**
     * Resumes every pending request with Unit in vector order, then empties the vector so no
     * request is resumed twice.
     */
    fun resumeAll() {
        val requests = delegate as ObjectVector
        for (index in 0 until requests.size) {
            (requests.content[index] as Request).continuation.resumeWith(Result.success(Unit))
        }
        requests.clear()
    }

    /**
     * Completes the SettableTask with an error exactly once: the first call marks it complete,
     * wakes threads waiting on the lock and runs its continuations, all while holding the lock.
     */
    fun setError(error: Exception) {
        val task = delegate as Task
        synchronized(task.lock) {
            if (!task.complete) {
                task.complete = true
                task.error = error
                (task.lock as java.lang.Object).notifyAll()
                task.runContinuations()
                return
            }
        }
        // Reached only when the task was already complete, so a second error, or an error after a
        // result, fails loudly instead of being dropped.
        throw IllegalStateException("Cannot set the error on a completed task.")
    }

    /**
     * A null value deletes the key instead of storing null; apply commits the change in the
     * background without blocking.
     */
    fun putPreference(name: String, key: String, value: String?) {
        val editor = (delegate as Application).getSharedPreferences(name, Context.MODE_PRIVATE).edit()
        if (value == null) {
            editor.remove(key)
        } else {
            editor.putString(key, value)
        }
        editor.apply()
    }

    /**
     * Writes the "context" member: a single context is written directly, while a multi-context
     * becomes an object with "kind":"multi" plus one member per individual context named by its
     * kind, e.g. two contexts of kinds a and b give {"kind":"multi","a":{...},"b":{...}}.
     */
    @Throws(IOException::class)
    fun writeContext(context: LDContext, writer: JsonWriter, redact: Boolean) {
        writer.name("context")
        val contextWriter = delegate as ContextWriter
        // Inside the multi object each individual context is written with false as the third
        // argument, unlike the top-level single case, and redact is passed through unchanged.
        if (context.isMultiple) {
            writer.beginObject()
            writer.name("kind")
            writer.value("multi")
            for (i in 0 until context.individualContextCount) {
                val single = context.getIndividualContext(i)
                writer.name(single.kind.toString())
                contextWriter.write(single, writer, false, redact)
            }
            writer.endObject()
            return
        }
        contextWriter.write(context, writer, true, redact)
    }

    @Throws(IOException::class)
    fun writeEvents(events: Array<EventBus>, summaries: List<*>, output: BufferedWriter): Int {
        val writer = JsonWriter(output)
        writer.beginArray()
        var written = 0
        for (event in events) {
            val context = event.context
            val creationDate = event.creationDate
            // Events with no context, or whose context is not valid, are skipped and not counted.
            if (context != null && context.isValid) {
                // Feature events are written as "debug" or "feature"; debug events pass redact
                // false, so their context is written unredacted, while normal feature events
                // redact it.
                if (event is FeatureEvent) {
                    val variation = event.variation
                    val version = event.version
                    val debug = event.isDebug
                    writer.beginObject()
                    writeKindAndDate(writer, if (debug) "debug" else "feature", creationDate)
                    writer.name("key")
                    writer.value(event.key)
                    writeContext(event.context, writer, !debug)
                    // A negative version or variation is left out of the object rather than
                    // written.
                    if (version >= 0) {
                        writer.name("version")
                        writer.value(version.toLong())
                    }
                    if (variation >= 0) {
                        writer.name("variation")
                        writer.value(variation.toLong())
                    }
                    writeValue("value", event.value, writer)
                    writeValue("default", event.defaultVal, writer)
                    val reason = event.reason
                    if (reason != null) {
                        writer.name("reason")
                        GsonHolder.gson.toJson(reason, EvaluationReason::class.java, writer)
                    }
                    writer.endObject()
                } else if (event is IdentifyEvent) {
                    writer.beginObject()
                    writeKindAndDate(writer, "identify", creationDate)
                    writeContext(context, writer, false)
                    writer.endObject()
                } else {
                    // Events of any other type are skipped, and continue also skips the count
                    // increment.
                    if (event !is LoginSnackbarContinuation) {
                        continue
                    }
                    writer.beginObject()
                    writeKindAndDate(writer, "index", creationDate)
                    writeContext(context, writer, false)
                    writer.endObject()
                }
                written++
            }
        }
        // Only summaries with at least one counter produce output; each becomes one "summary"
        // object and adds one to the returned count.
        for (summary in summaries as List<WelcomeUserContinuation>) {
            if (!summary.counters.isEmpty()) {
                writer.beginObject()
                writer.name("kind")
                writer.value("summary")
                writer.name("startDate")
                writer.value(summary.startDate)
                writer.name("endDate")
                writer.value(summary.endDate)
                val summaryContext = summary.context
                if (summaryContext != null) {
                    // A summary context is optional; when present it is always written redacted.
                    writeContext(summaryContext, writer, true)
                }
                writer.name("features")
                writer.beginObject()
                // The "features" object has one member per flag key, each listing its default
                // value, context kinds and counters.
                for (entry in (summary.counters as Map<*, *>).entries) {
                    val key = entry.key as String
                    val flag = entry.value as FlagCounters
                    writer.name(key)
                    writer.beginObject()
                    writeValue("default", flag.defaultValue, writer)
                    writer.name("contextKinds")
                    writer.beginArray()
                    for (kind in flag.contextKinds as HashSet<String>) {
                        writer.value(kind)
                    }
                    writer.endArray()
                    writer.name("counters")
                    writer.beginArray()
                    var versionIndex = 0
                    // Walks the version sparse map by index; each version's value is a second
                    // sparse map from variation to its counter.
                    while (true) {
                        val versions: IntSparseMap = flag.versions
                        if (versionIndex >= versions.size) {
                            break
                        }
                        val version = versions.keys[versionIndex]
                        val variations = versions.values[versionIndex] as IntSparseMap
                        for (variationIndex in 0 until variations.size) {
                            val variation = variations.keys[variationIndex]
                            val counter = variations.values[variationIndex] as ResolveLoginContinuation
                            writer.beginObject()
                            // Each counter object omits a negative variation, and a negative
                            // version is written as "unknown": true; e.g. version -1, variation 2,
                            // count 5 gives {"variation":2,"unknown":true,"value":...,"count":5}.
                            if (variation >= 0) {
                                writer.name("variation")
                                writer.value(variation.toLong())
                            }
                            if (version >= 0) {
                                writer.name("version")
                                writer.value(version.toLong())
                            } else {
                                writer.name("unknown")
                                writer.value(true)
                            }
                            writeValue("value", counter.value, writer)
                            writer.name("count")
                            writer.value(counter.count.toLong())
                            writer.endObject()
                        }
                        versionIndex++
                    }
                    writer.endArray()
                    writer.endObject()
                }
                writer.endObject()
                writer.endObject()
                written++
            }
        }
        writer.endArray()
        // The JSON writer is flushed but not closed, so the BufferedWriter stays open for the
        // caller.
        writer.flush()
        return written
    }

    /**
     * Fixed positions pass through unchanged; any other position is wrapped with the negated
     * source offset, e.g. offset 40 gives ShiftedPosition(-40, position).
     */
    fun adjust(position: Position): Position {
        if (position is FixedPosition) {
            return position
        }
        return ShiftedPosition(-(delegate as PositionSource).offset(), position)
    }

    /**
     * Converts the sample to its kind's value before delegating the lookup.
     */
    override fun indexOf(value: Any?): Int {
        val sample = value as SampleType
        return (delegate as InteractionType).indexOf(sample.kind.value())
    }

    /**
     * Drops hover callbacks posted with this menu as the token, which is how m schedules them.
     */
    override fun e(menu: MenuModel, item: MenuItem) {
        (delegate as CascadingPopup).subMenuHoverHandler.removeCallbacksAndMessages(menu)
    }

    override fun setState(state: ViewState) {
        (delegate as ControlView).applyState(state)
    }

    /**
     * Picks the buffer format before building: a value stored under y0 is copied to X1; otherwise
     * a z0 value equal to 1 sets X1 to 4101 together with the default HDR dynamic range in Y1, and
     * any other value, or none, sets X1 to 256.
     */
    fun build(): CaptureUseCase {
        val config = delegate as i1_2
        val bufferFormatOption = x0_2.y0
        var screenFlash: Any? = null
        var storedFormat: Any? = null
        try {
            storedFormat = config.d(bufferFormatOption)
        } catch (e: IllegalArgumentException) {
        }
        val bufferFormat = storedFormat as Int?
        if (bufferFormat != null) {
            config.o(y0_2.X1, bufferFormat)
        } else {
            val defaults = CaptureUseCase.DEFAULT_CONFIG
            val outputFormatOption = x0_2.z0
            var outputFormat: Any? = null
            try {
                outputFormat = config.d(outputFormatOption)
            } catch (e: IllegalArgumentException) {
            }
            if (Objects.equals(outputFormat, 1)) {
                config.o(y0_2.X1, 4101)
                config.o(y0_2.Y1, DynamicRangeValues.defaultHdr)
            } else {
                config.o(y0_2.X1, 256)
            }
        }
        // The use case is built from a new x0_2 over o1_2.h(config), after z0_2.r has run on it.
        val captureConfig = x0_2(o1_2.h(config))
        z0_2.r(captureConfig)
        val captureUseCase = CaptureUseCase(captureConfig)
        val targetResolutionOption = z0_2.d2
        var storedResolution: Any? = null
        try {
            storedResolution = config.d(targetResolutionOption)
        } catch (e: IllegalArgumentException) {
        }
        // When a target resolution is set, its width and height become the crop aspect ratio, e.g.
        // 1920x1080 gives Rational(1920, 1080).
        val resolution = storedResolution as Size?
        if (resolution != null) {
            captureUseCase.setCropAspectRatio(Rational(resolution.width, resolution.height))
        }
        val ioExecutorOption = IoOptions.ioExecutorOption
        // The IO executor defaults to CameraExecutors.io(), but a successful lookup replaces it
        // even with null, and a null executor then fails the check below.
        var ioExecutor: Any? = CameraExecutors.io()
        try {
            ioExecutor = config.d(ioExecutorOption)
        } catch (e: IllegalArgumentException) {
        }
        Guards.checkNotNull("The IO executor can't be null", ioExecutor as Executor?)
        val flashModeOption = x0_2.w0
        // Flash mode is checked only when the option is present; only 0, 1, 2 and 3 are allowed,
        // and 3 also requires a screen flash value.
        if (config.containsOption(flashModeOption)) {
            val flashMode = config.d(flashModeOption) as Int?
            if (flashMode == null || flashMode != 0 && flashMode != 1 && flashMode != 3 && flashMode != 2) {
                throw IllegalArgumentException("The flash mode is not allowed to set: " + flashMode)
            }
            // These checks run after the use case is constructed, so an invalid flash setting
            // throws and that use case is never returned.
            if (flashMode == 3) {
                val screenFlashOption = x0_2.E0
                try {
                    screenFlash = config.d(screenFlashOption)
                } catch (e: IllegalArgumentException) {
                }
                if (screenFlash == null) {
                    throw IllegalArgumentException("The flash mode is not allowed to set to FLASH_MODE_SCREEN without setting ScreenFlash")
                }
            }
        }
        return captureUseCase
    }

    override fun onMenuModeChange(menu: MenuModel, allMenusAreClosing: Boolean) {
        // A submenu closes its root menu as well, passing false to close.
        if (menu is SubMenu) {
            menu.rootMenu.close(false)
        }
        // The y0 field of m, when non-null, receives the same call; otherwise the mode change is
        // only handled by the close above.
        val callback = (delegate as androidx.appcompat.widget.m).y0
        if (callback != null) {
            callback.onMenuModeChange(menu, allMenusAreClosing)
        }
    }

    /**
     * Exposes the stored capture config as h1_2 without building anything.
     */
    override fun i(): h1_2 {
        return delegate as i1_2
    }

    /**
     * Cancels every pending request with the same cause; the continuations are copied into an
     * array first, so iteration does not depend on the vector while cancel runs.
     */
    fun cancelRequests(cause: CancellationException) {
        val requests = delegate as ObjectVector
        val size = requests.size
        val continuations = Array<CancellableContinuation<Unit>>(size) { (requests.content[it] as Request).continuation }
        for (i in 0 until size) {
            continuations[i].cancel(cause)
        }
        // The vector must be empty once every continuation has been cancelled; anything left is
        // reported through Checks.fail.
        if (requests.size == 0) {
            return
        }
        Checks.fail("uncancelled requests present")
    }

    /**
     * Copies and clears all entries under the lock on this, then closes them outside the lock;
     * null values are skipped.
     */
    fun closeAll() {
        val entries = synchronized(this) {
            val values = ArrayList((delegate as HashMap<CacheKey, EncodedImage?>).values)
            (delegate as HashMap<CacheKey, EncodedImage?>).clear()
            values
        }
        for (i in 0 until entries.size) {
            val entry = entries[i]
            entry?.close()
        }
    }

    /**
     * Passes both snapshots to ControlBinder so the control view can be updated from the
     * difference.
     */
    override fun onChanged(previous: Snapshot, current: Snapshot) {
        ControlBinder.update(delegate as ControlView, previous, current)
    }

    /**
     * On hover over a menu entry, clears every pending callback on the hover handler, finds the
     * hovered menu among the showing menus by identity, and schedules a DeferredRunnable 200 ms
     * later; menus not currently shown are ignored.
     */
    override fun m(menu: MenuModel, item: MenuEntry) {
        val popup = delegate as CascadingPopup
        val handler: Handler = popup.subMenuHoverHandler
        // A null token removes every callback and message, not only those posted for this menu.
        handler.removeCallbacksAndMessages(null)
        val showingMenus = popup.showingMenus
        val size = showingMenus.size
        var index = 0
        // Linear search that leaves index at -1 when the menu is absent; e.g. showing [A, B, C]
        // with menu B gives index 1.
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (showingMenus[index] as ShownMenuInfo).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        // The entry after the hovered menu, if any, is passed on; for B that is C, and for the
        // last menu C it is null.
        index++
        val nextInfo = if (index < showingMenus.size) showingMenus[index] as ShownMenuInfo else null
        // The menu is the posting token, so e(menu) can later remove this callback before it runs.
        handler.postAtTime(DeferredRunnable(this, nextInfo, item, menu, 1, false), menu, SystemClock.uptimeMillis() + 200L)
    }

    /**
     * Each call builds a new x0_2 from o1_2.h of the stored config.
     */
    override fun n(): p2_2 {
        return x0_2(o1_2.h(delegate as i1_2))
    }

    /**
     * Encrypts one key/value pair: the pair plus a "generationtime" timestamp is serialized to
     * JSON, sealed with a fresh AES-GCM key, and that key is wrapped with the given RSA public
     * key; only the key factory is taken from the Encrypter delegate.
     */
    fun encryptField(value: Any?, key: String, publicKey: String): String {
        val fields = arrayOf(key to value)
        val date = Date()
        val map = mapOf(*fields)
        val payload: String
        try {
            val json = JSONObject()
            for ((name, fieldValue) in map) {
                json.put(name, fieldValue)
            }
            // JSONException from building the payload is rethrown as EncryptionException, so
            // callers only handle that one type.
            json.put("generationtime", DateFormats.generationTime.format(date))
            payload = json.toString()
        } catch (e: JSONException) {
            throw EncryptionException("Encryption failed.", e)
        }
        val encrypter = delegate as Encrypter
        // The key must contain 5 uppercase hex characters, a bar and 512 uppercase hex characters,
        // and be exactly 518 characters long, so no extra text can surround the match.
        if (!Pattern.compile("([A-F]|[0-9]){5}\\|([A-F]|[0-9]){512}").matcher(publicKey).find() || publicKey.length != 518) {
            throw EncryptionException("Invalid public key", null)
        }
        // The part before the bar is the RSA exponent and the part after is the modulus, both read
        // as hex; 512 hex digits give a 2048-bit modulus.
        val parts = publicKey.split("|")
        val modulus = BigInteger(parts[1], 16)
        val exponent = BigInteger(parts[0], 16)
        val keySpec = RSAPublicKeySpec(modulus, exponent)
        val rsaKey: PublicKey
        try {
            rsaKey = encrypter.keyFactory.generatePublic(keySpec)
        } catch (e: InvalidKeySpecException) {
            throw EncryptionException("Problem reading public key", e)
        }
        val random = SecureRandom()
        // A new random 32-byte (256-bit) content key is generated for every call.
        val keyBytes = ByteArray(32)
        random.nextBytes(keyBytes)
        val aesKey = SecretKeySpec(keyBytes, "AES")
        // OAEP parameters use SHA-256 for both the digest and MGF1, matching the cipher
        // transformation requested below.
        val oaepParameters = AlgorithmParameters.getInstance("OAEP")
        val mgfSpec = MGF1ParameterSpec.SHA256
        val digestAlgorithm = mgfSpec.digestAlgorithm
        val pSource = PSource.PSpecified.DEFAULT
        oaepParameters.init(OAEPParameterSpec(digestAlgorithm, "MGF1", mgfSpec, pSource))
        val rsaCipher: Cipher
        try {
            rsaCipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
        } catch (e: NoSuchAlgorithmException) {
            throw EncryptionException("Problem instantiating RSA/ECB/OAEPWithSHA-256AndMGF1Padding Algorithm", e)
        } catch (e: NoSuchPaddingException) {
            throw EncryptionException("Problem instantiating RSA/ECB/OAEPWithSHA-256AndMGF1Padding Padding", e)
        }
        // Mode 1 is Cipher.ENCRYPT_MODE; the content key is wrapped with RSA-OAEP, producing one
        // modulus-sized block (256 bytes for a 2048-bit key).
        rsaCipher.init(1, rsaKey, oaepParameters)
        val wrappedKey: ByteArray
        try {
            wrappedKey = rsaCipher.doFinal(aesKey.encoded)
        } catch (e: IllegalBlockSizeException) {
            throw EncryptionException("The RSA key is invalid", e)
        }
        val encryptedKey = EncodedPart(wrappedKey)
        val headerJson = Encrypter.header.toString()
        val headerBytes = headerJson.encodeToByteArray()
        val header = EncodedPart(headerBytes)
        // The encoded header string, as ASCII bytes, is the associated data, so the header is
        // authenticated but not encrypted.
        val aad = header.encoded.toByteArray(Charsets.US_ASCII)
        // A fresh random 12-byte IV per message; GCMParameterSpec(128, ...) makes the tag 16
        // bytes.
        val iv = ByteArray(12)
        SecureRandom().nextBytes(iv)
        val encoded = aesKey.encoded
        val contentKey = SecretKeySpec(encoded, "AES")
        val gcmSpec = GCMParameterSpec(128, iv)
        val aesCipher: Cipher
        try {
            aesCipher = Cipher.getInstance("AES/GCM/NoPadding")
        } catch (e: NoSuchAlgorithmException) {
            throw EncryptionException("Problem instantiating AES/GCM/NoPadding Algorithm", e)
        } catch (e: NoSuchPaddingException) {
            throw EncryptionException("Problem instantiating AES/GCM/NoPadding Padding", e)
        }
        aesCipher.init(1, contentKey, gcmSpec)
        aesCipher.updateAAD(aad)
        val plaintext = payload.toByteArray(Charsets.UTF_8)
        val sealed = aesCipher.doFinal(plaintext)
        // The last 16 bytes of the GCM output are the authentication tag.
        val tagStart = sealed.size - 16
        val ivPart = EncodedPart(iv)
        // Splits the GCM output into ciphertext and tag; e.g. a 600-byte payload seals to 616
        // bytes, so bytes 0..599 are ciphertext and 600..615 the tag.
        val cipherText = EncodedPart(sealed.copyOfRange(0, tagStart))
        val tag = EncodedPart(sealed.copyOfRange(tagStart, sealed.size))
        // Result is five dot-separated encoded parts in the order header, wrapped key, IV,
        // ciphertext, tag.
        return header.toString() + "." + encryptedKey + "." + ivPart + "." + cipherText + "." + tag
    }

    /**
     * Cancel, failure and success each count the latch down; with the count of 1 from the default
     * constructor, the first of them releases waiters and later calls have no effect.
     */
    override fun onCanceled() {
        (delegate as CountDownLatch).countDown()
    }

    override fun onFailure(t: Exception) {
        (delegate as CountDownLatch).countDown()
    }

    override fun onSuccess(result: Any?) {
        (delegate as CountDownLatch).countDown()
    }

    /**
     * A transport failure resumes the suspended caller with the exception.
     */
    override fun onFailure(call: Call, t: Throwable) {
        (delegate as CancellableContinuation<Any?>).resumeWith(Result.failure(t))
    }

    /**
     * GONE also removes the view from layout, unlike INVISIBLE.
     */
    override fun setShown(visible: Boolean) {
        (delegate as ControlView).setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * Looks up under the lock on this and then under the entry's own lock: a valid entry is
     * returned as a clone, an entry found invalid is removed and logged and null is returned, and
     * a missing key returns null.
     */
    fun acquire(key: SimpleCacheKey): EncodedImage? {
        synchronized(this) {
            val cachedReference = (delegate as HashMap<CacheKey, EncodedImage?>)[key]
            if (cachedReference != null) {
                // Locking the entry keeps it from being closed between the validity check and the
                // clone.
                synchronized(cachedReference) {
                    if (EncodedImage.isValid(cachedReference)) {
                        return EncodedImage.cloneOrNull(cachedReference)
                    }
                    (delegate as HashMap<CacheKey, EncodedImage?>).remove(key)
                    Logger.verbose(
                        MultiHolder::class.java,
                        "Found closed reference %d for key %s (%d)",
                        System.identityHashCode(cachedReference),
                        key.uriString,
                        System.identityHashCode(key)
                    )
                }
                // A stale entry is never handed out; the caller sees null just as for a miss.
                return null
            }
            return cachedReference
        }
    }

    /**
     * Returns the stored string; a value stored as a long is returned in text form, e.g. 42
     * becomes "42", while any other stored type, or a missing key, yields null.
     */
    fun getPreference(name: String, key: String): String? {
        val settings = (delegate as Application).getSharedPreferences(name, Context.MODE_PRIVATE)
        try {
            return settings.getString(key, null)
        } catch (classCast: ClassCastException) {
            try {
                // Any other type also throws ClassCastException from getLong and is turned into
                // null.
                return settings.getLong(key, 0L).toString()
            } catch (secondClassCast: ClassCastException) {
                return null
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        (delegate as ControlView).setEnabled(enabled)
    }

    /**
     * Logs the current map size while holding the same lock the map operations use.
     */
    @Synchronized
    fun logCount() {
        Logger.verboseCount("Count = %d", (delegate as HashMap<CacheKey, EncodedImage?>).size, MultiHolder::class.java)
    }

    /**
     * For kind 11, lists each polynomial as "Inner Matrix i ..." separated by ",\n" inside
     * brackets, e.g. "\n[Inner Matrix 0 p0,\nInner Matrix 1 p1]"; other kinds use the default
     * Object text.
     */
    override fun toString(): String {
        when (type) {
            11 -> {
                val polynomials = delegate as Array<Polynomial>
                var base = "\n["
                for (i in polynomials.indices) {
                    base = base + "Inner Matrix " + i + " " + polynomials[i].toString()
                    if (i != polynomials.size - 1) {
                        base = base + ",\n"
                    }
                }
                return base + "]"
            }

            else -> return super.toString()
        }
    }

    /**
     * Turns a request into decode Options: plain fields are copied, while the bitmap config and
     * the RGB-565 flag are corrected and written back into the merged extras only when they differ
     * from what the request holds.
     */
    fun toOptions(request: ImageRequest, size: coil3.size.Size): Options {
        val context: Context = request.context
        val scale = request.scale
        val precision = request.precision
        val diskCacheKey = request.diskCacheKey
        val fileSystem = request.fileSystem
        val memoryCachePolicy = request.memoryCachePolicy
        val diskCachePolicy = request.diskCachePolicy
        val networkCachePolicy = request.networkCachePolicy
        val bitmapConfigKey = BitmapExtras.bitmapConfig
        var config = ExtrasAccess.getExtra(request, bitmapConfigKey) as Bitmap.Config?
        val allowRgb565Key = BitmapExtras.allowRgb565
        val allowRgb565 = ExtrasAccess.getExtra(request, allowRgb565Key) as Boolean
        val transformationsKey = TransformationExtras.transformations
        // Invalid for transformations means there is at least one transformation and the requested
        // config is not in the allowed set.
        val validForTransformations = !(!(ExtrasAccess.getExtra(request, transformationsKey) as List<*>).isEmpty()
                && !BitmapConfigs.validTransformationConfigs.contains(ExtrasAccess.getExtra(request, bitmapConfigKey) as Bitmap.Config?))
        val requestedConfig = ExtrasAccess.getExtra(request, bitmapConfigKey) as Bitmap.Config?
        val hardware = Bitmap.Config.HARDWARE
        // Invalid for hardware means HARDWARE was requested while allowHardware is false.
        val validForHardware = !(requestedConfig == hardware
                && (ExtrasAccess.getExtra(request, bitmapConfigKey) as Bitmap.Config?) == hardware
                && !(ExtrasAccess.getExtra(request, BitmapExtras.allowHardware) as Boolean))
        // Either invalid case forces ARGB_8888; e.g. HARDWARE with allowHardware false becomes
        // ARGB_8888.
        if (!validForTransformations || !validForHardware) {
            config = Bitmap.Config.ARGB_8888
        }
        // RGB-565 stays allowed only when the request allowed it, there are no transformations and
        // the config is not ALPHA_8.
        val rgb565 = allowRgb565 && (ExtrasAccess.getExtra(request, transformationsKey) as List<*>).isEmpty()
                && config != Bitmap.Config.ALPHA_8
        // Defaults go first so any extra set on the request overrides the default with the same
        // key.
        val map = (request.defaults.extras.asMap() + request.extras.asMap()).toMutableMap()
        // The config key is written only when the corrected value differs; a null config removes
        // it rather than storing null.
        if (config != ExtrasAccess.getExtra(request, bitmapConfigKey) as Bitmap.Config?) {
            if (config != null) {
                map.put(bitmapConfigKey, config)
            } else {
                map.remove(bitmapConfigKey)
            }
        }
        // The RGB-565 flag is written only when the computed value differs from the request's.
        if (rgb565 != (ExtrasAccess.getExtra(request, allowRgb565Key) as Boolean)) {
            map.put(allowRgb565Key, rgb565)
        }
        val extras = Extras(MapUtils.toImmutable(map))
        return Options(
            context, size, scale, precision, diskCacheKey, fileSystem,
            memoryCachePolicy, diskCachePolicy, networkCachePolicy, extras
        )
    }

    // In-place number-theoretic transform of every polynomial's coefficients.
    fun transform() {
        // Each polynomial's coefficients are copied, transformed in the copy, and the copy
        // replaces the old array.
        var polyIndex = 0
        while (true) {
            val polynomials = delegate as Array<Polynomial>
            if (polyIndex >= polynomials.size) {
                return
            }
            val polynomial = polynomials[polyIndex]
            val data = polynomial.coefficients as IntArray
            // The copy length comes from ArraySizes.newLength, and at most that many values are
            // copied; the loops index up to 255, so the copy needs at least 256 entries.
            val length = ArraySizes.newLength(0, data.size)
            val copy = IntArray(length)
            System.arraycopy(data, 0, copy, 0, Math.min(data.size, length))
            var zetaIndex = 0
            // rem halves from 128 down to 1, giving 8 layers over 256 coefficients; layers have 1,
            // 2, ..., 128 blocks, 255 in total.
            var rem = 128
            while (rem > 0) {
                var start = 0
                // Each block covers 2*rem entries: the inner loop ends with j = start + rem, so
                // start advances by 2*rem; e.g. rem 128 pairs (0,128) through (127,255) in one
                // block.
                while (start < 256) {
                    // zetaIndex is incremented before use and restarts at 0 per polynomial, so
                    // entries 1 through 255 of the table are used and entry 0 never is.
                    zetaIndex++
                    val zeta = NttTables.zetas[zetaIndex]
                    var j = start
                    while (j < start + rem) {
                        val partner = j + rem
                        // The product is formed in a long before reduction to avoid int overflow;
                        // the partner becomes the difference and j the sum.
                        val reduced = NttTables.reduce(zeta.toLong() * copy[partner])
                        copy[partner] = copy[j] - reduced
                        copy[j] += reduced
                        j++
                    }
                    start = j + rem
                }
                rem = rem ushr 1
            }
            polynomial.coefficients = copy
            polyIndex++
        }
    }

    /**
     * For a changed holder: a known and different old position is animated as a move; otherwise
     * the holder is reset, set to alpha 0 and queued as a pending addition, and the runner is
     * posted.
     */
    fun animateChange(
        holder: androidx.recyclerview.widget.l_2,
        preInfo: com.launchdarkly.sdk.android.l_2?,
        postInfo: com.launchdarkly.sdk.android.l_2
    ) {
        val recyclerView = delegate as RecyclerView
        holder.setIsRecyclable(false)
        val animator = recyclerView.itemAnimator as HolderAnimator
        val handled: Boolean
        // Unlike animateMove, this path does not unscrap the holder or add it as an animating
        // view, and a null preInfo always takes the pending-addition path.
        if (preInfo != null && (preInfo.u0 != postInfo.u0 || preInfo.v0 != postInfo.v0)) {
            handled = animator.animateMove(holder, preInfo.u0, preInfo.v0, postInfo.u0, postInfo.v0)
        } else {
            animator.resetAnimation(holder)
            holder.itemView.setAlpha(0f)
            animator.pendingAdditions.add(holder)
            handled = true
        }
        if (handled) {
            RecyclerViewAnimations.postAnimationRunner(recyclerView)
        }
    }

    /**
     * Resumes the continuation with the body of a successful response, or with a failure for a
     * null body or a non-successful status.
     */
    override fun onResponse(call: Call, response: Response) {
        val continuation = delegate as CancellableContinuation<Any?>
        if (response.raw().isSuccessful) {
            val body = response.body()
            if (body == null) {
                // The Invocation tag names the service and method in the error; the !! throws a
                // NullPointerException if the request carries no such tag.
                val invocation = Invocation::class.java.cast(call.request().tag(Invocation::class.java))!!
                val service: Class<*> = invocation.service()
                val method: Method = invocation.method()
                continuation.resumeWith(
                    Result.failure(
                        KotlinNullPointerException(
                            "Response from " + service.name + "." + method.name
                                    + " was null but response body type was declared as non-null"
                        )
                    )
                )
                return
            }
            continuation.resumeWith(Result.success(body))
            return
        }
        // Non-successful statuses become HttpException, which keeps the response for the caller.
        continuation.resumeWith(Result.failure(HttpException(response)))
    }

    /**
     * Stores the completer in the list future exactly once; a second attach fails the state check.
     * The returned string is only a label built from this object's text.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val future = delegate as ListFuture
        Guards.checkState("The result can only set once!", future.completer == null)
        future.completer = completer
        return "ListFuture[$this]"
    }

    override fun onSelect(menu: MenuModel): Boolean {
        val presenter = delegate as androidx.appcompat.widget.m
        // Selecting the w0 menu is not handled here and returns false.
        if (menu === presenter.w0) {
            return false
        }
        // Any other menu must be a SubMenu or the cast throws; its item id is stored in S0 before
        // y0, when present, decides the result.
        presenter.S0 = (menu as SubMenu).item.itemId
        val callback = presenter.y0
        if (callback != null) {
            return callback.onSelect(menu)
        }
        return false
    }

    companion object {
        /**
         * Writes the shared "kind" and "creationDate" members used by every event object.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeKindAndDate(writer: JsonWriter, kind: String, creationDate: Long) {
            writer.name("kind")
            writer.value(kind)
            writer.name("creationDate")
            writer.value(creationDate)
        }

        /**
         * Skips both null and JSON-null values, so the output never contains the member with a
         * null value.
         */
        @JvmStatic
        fun writeValue(name: String, value: LDValue?, writer: JsonWriter) {
            if (value != null && !value.isNull) {
                writer.name(name)
                GsonHolder.gson.toJson(value, LDValue::class.java, writer)
            }
        }
    }
}
