/*
 * Wraps one object of varying type, held in target, behind many callback, spec and adapter
 * interfaces, with an integer kind fixed by the constructor that built it. Most methods cast
 * target to the type they need and delegate to it, so a holder answers correctly only for the
 * interfaces that match the object it was built around; any other call fails with a
 * ClassCastException. The secondary constructors choose kind and target together, for example a
 * fling physics model, a cached thread pool, a flow of table version counters or a spring spec.
 * Only toString reads kind, and within this class only build assigns target after construction.
 */
package app.checkout3

import adapters.TaggedContinuation
import android.media.Image
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Magnifier
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.core.impl.Quirks
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import anim.FrameAnimation
import anim.PathFrameAnimation
import anim.TaggedFrameAnimation
import callbacks.TaggedCallback
import chain.ChainedFuture
import chain.FutureResolver
import checks.Checks
import clientapi.ClientApi
import clientapi.RemoteService
import clientapi.ResultCallback
import clientapi.ServiceClient
import collect.StateCollector
import collections.ObjectVector
import com.adyen.checkout.components.core.internal.data.model.PublicKeyResponse
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.firebase.messaging.t_2
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import crash.CrashController
import crash.TaskAwaits
import crash.UncaughtExceptionTask
import events.EventSummaries
import events.Summarizer
import events.Summary
import fling.FlingFriction
import fling.FlingPhysics
import futures.FutureListener
import futures.ResultCompleter
import http.CallFuture
import http.HttpCall
import http.QueuedCall
import http.ResponseAdapter
import keyframes.Frame
import keyframes.KeyframeValue
import keys.PublicKeyService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import listeners.EventListener
import logging.LogLevel
import logging.Logger
import menu.MenuCallback
import menu.MenuTree
import motion.DecaySpec
import motion.MotionVector
import motion.VectorMotionSpec
import motion.motionState
import nodes.NodeEntry
import recycler.ItemAdapter
import recycler.ListUpdates
import remote.RemoteCall
import scroll.ScrollingScope
import settings.SettingsProvider
import sizing.SizeSpec
import snapping.AnimationOutcome
import snapping.ApproachAnimation
import snapping.animateWithDecay
import source.LoadSource
import spring.BasicSpringSpec
import spring.ThresholdSpringSpec
import supply.ValueProvider
import supply.ValueSupplier
import tasks.CompletionSource
import text.StringSupplier
import threading.ThreadChecks
import threads.NamedThreadFactory
import transition.FadeTransition
import transition.NoAnimation
import transition.Transition
import transition.TransitionFactory
import unit.ScreenDensity
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.util.Collections
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * kind never changes, but target is a public var, so the casts in the methods rely on target still
 * holding the object the constructor placed there.
 */
class TaggedHolder(
    val kind: Int,
    var target: Any?,
) : RemoteCall, SizeSpec, FutureResolver, KeyframeValue, VectorMotionSpec, ValueProvider, ListUpdates,
    TransitionFactory, ApproachAnimation, FutureListener, ResponseAdapter, OnApplyWindowInsetsListener,
    ValueSupplier, MenuCallback, EventSummaries {

    /**
     * The marker only selects this overload; target starts null, which suits get and build, since
     * build fills a null target itself.
     */
    constructor(kind: Int, marker: Char) : this(kind, null)

    /**
     * Kind 27 holds the listener inside a TaggedCallback with its own tag 23.
     */
    constructor(listener: EventListener) : this(27, TaggedCallback(23, listener))

    /**
     * Kind 5 holds a FlingPhysics using the platform friction; at a density of 2.0 the coefficient
     * is 2 × 386.0878 × 160 × 0.84 ≈ 103,780.
     */
    constructor(density: ScreenDensity) : this(
        5,
        FlingPhysics().apply {
            friction = FlingFriction.platformFriction
            // gravity in inches/s², scaled to pixels
            physicalCoefficient = density.getDensity() * 386.0878f * 160.0f * 0.84f
        },
    )

    /**
     * Target is picked by kind: 28 gives a Summarizer built with null, 29 gives an ObjectVector
     * with 16 null slots, and any other kind gives an asynchronous Handler on the main looper.
     */
    constructor(kind: Int, marker: Byte) : this(
        kind,
        when (kind) {
            28 -> Summarizer(null)
            29 -> ObjectVector(arrayOfNulls<NodeEntry>(16))
            else -> Handler.createAsync(Looper.getMainLooper())
        },
    )

    /**
     * Kind 4 holds the quirk's a value when the quirks contain an AeFpsRangeLegacyQuirk, otherwise
     * null.
     */
    constructor(quirks: Quirks) : this(
        4,
        quirks.get(AeFpsRangeLegacyQuirk::class.java)?.a,
    )

    /**
     * Kind 18 holds a cached pool with no core threads and no real upper limit; idle threads end
     * after 60 seconds, and the SynchronousQueue hands each task straight to a thread, starting a
     * new one when none is idle.
     */
    constructor(threadFactory: NamedThreadFactory) : this(
        18,
        ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory),
    )

    /**
     * Kind 14 holds one version counter per table, all starting at 0; invalidateTables changes it
     * and collect observes it.
     */
    constructor(tableCount: Int) : this(14, MutableStateFlow(IntArray(tableCount)))

    /**
     * Kind 8 wraps a spring spec in t_2, using the threshold variant only when a visibility
     * threshold is given; the motion methods below delegate to this t_2.
     */
    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: MotionVector?) : this(
        8,
        t_2(
            if (visibilityThreshold != null) {
                ThresholdSpringSpec(dampingRatio, stiffness, visibilityThreshold)
            } else {
                BasicSpringSpec(dampingRatio, stiffness)
            },
        ),
    )

    /**
     * True only for exactly one keyframe that is itself static; an empty list or two static frames
     * both give false.
     */
    override fun isStatic(): Boolean {
        val frames = target as ArrayList<*>
        return frames.size == 1 && (frames[0] as Frame).isStatic()
    }

    /**
     * A state flow's collect never returns normally, hence Nothing; it ends only through
     * cancellation or an exception thrown by the collector.
     */
    suspend fun collect(collector: StateCollector): Nothing {
        (target as MutableStateFlow<*>).collect(collector)
    }

    /**
     * Fetches the public key, trying up to three times before the last failure is returned.
     */
    suspend fun fetchPublicKey(clientKey: String): Result<String> {
        // The outer handler rethrows CancellationException and wraps any other failure, including
        // the last retry failure, in a failed Result.
        return try {
            val level = LogLevel.DEBUG
            // The tag is built only when debug logging is enabled, so nothing is computed
            // otherwise.
            if (Logger.logger.isLoggable(level)) {
                val fullName = TaggedHolder::class.java.name
                val outerName = fullName.substringBefore('$')
                val simpleName = outerName.substringAfterLast('.', outerName)
                // Example: "app.checkout3.TaggedHolder" has no '$', so the simple name is
                // "TaggedHolder" and the tag becomes "CO.TaggedHolder".
                val tag = "CO." + if (simpleName.isNotEmpty()) simpleName.removeSuffix("Kt") else fullName
                Logger.logger.log(level, tag, "fetching publicKey from API", null)
            }
            // Read only after the loop, by which point every one of the three attempts has failed
            // and assigned it.
            lateinit var throwable: Throwable
            var attempt = 0
            while (attempt < 3) {
                try {
                    val service = target as PublicKeyService
                    // withContext runs the request lambda on the service's dispatcher and suspends
                    // until it yields the response; the first success returns at once.
                    @Suppress("UNCHECKED_CAST")
                    val response = withContext(
                        service.dispatcher,
                        PublicKeyRequestLambda(service, clientKey, null, 0) as suspend CoroutineScope.() -> PublicKeyResponse,
                    )
                    return Result.success(response.publicKey)
                } catch (e: Throwable) {
                    throwable = e
                }
                attempt++
            }
            throw throwable
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * The buffer and both strides come straight from the wrapped Image.Plane on each call.
     */
    fun getBuffer(): ByteBuffer {
        return (target as Image.Plane).buffer
    }

    fun getPixelStride(): Int {
        return (target as Image.Plane).pixelStride
    }

    fun getRowStride(): Int {
        return (target as Image.Plane).rowStride
    }

    /** Width in the upper and height in the lower 32 bits. */
    fun getSize(): Long {
        val magnifier = target as Magnifier
        // Example: width 300 and height 200 give 300 × 2^32 + 200 = 1288490189000; the mask keeps
        // a negative height from setting the upper bits.
        return (magnifier.width.toLong() shl 32) or (magnifier.height.toLong() and 0xffffffffL)
    }

    /** Bumps the version counter of every table whose index is in [tableIds]. */
    fun invalidateTables(tableIds: Set<Int>) {
        // An empty set skips the update, so no new array is published.
        if (tableIds.isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            val versions = target as MutableStateFlow<IntArray>
            // A fresh array is built rather than mutated, so the StateFlow sees a distinct value
            // and emits it. Example: counters [0, 2, 5] with tableIds {1, 7} become [0, 3, 5], and
            // index 7 matches nothing.
            versions.update { current ->
                IntArray(current.size) { index ->
                    if (tableIds.contains(index)) current[index] + 1 else current[index]
                }
            }
        }
    }

    fun handleUncaughtException(settingsProvider: SettingsProvider, thread: Thread, ex: Throwable) {
        val controller = target as CrashController
        // Holding the controller's lock makes concurrent crash reports wait for each other.
        synchronized(controller) {
            Objects.toString(ex)
            thread.name
            Log.isLoggable("FirebaseCrashlytics", 3)
            ThreadChecks.checkThread()
            val timestampMillis = System.currentTimeMillis()
            val queue = controller.workers.common
            val job = UncaughtExceptionTask(controller, timestampMillis, ex, thread, settingsProvider)
            // Under the queue lock, the task is chained onto the current tail and becomes the new
            // tail, so crash handling runs after work already queued.
            val task = synchronized(queue.lock) {
                queue.tail.continueWithTask(queue.executor, TaggedContinuation(12, job)).also { queue.tail = it }
            }
            try {
                // Blocks until the handling task finishes, even when called on the main thread.
                TaskAwaits.awaitEvenIfOnMainThread(task)
            } catch (e: Exception) {
                // failures of the handling task are not propagated
            }
        }
    }

    /**
     * The cast requires target to be a t_2; when it is, the answer is always false.
     */
    override fun isInfinite(): Boolean {
        target as t_2
        return false
    }

    /**
     * The parcel comes from service.a(); the callback binder is written before the client name,
     * and the receiver must read them in that order, before the parcel goes to b with code 2.
     */
    override fun accept(client: Any?, source: Any?) {
        val api = target as ClientApi
        val callback = ResultCallback(source as CompletionSource)
        val service = (client as ServiceClient).getService() as RemoteService
        val name = api.clientName
        val parcel = service.a()
        parcel.writeStrongBinder(callback)
        parcel.writeString(name)
        service.b(parcel, 2)
    }

    /**
     * Returns the future at once; the call is only enqueued here, with the future passed to a
     * TaggedCallback tagged 17.
     */
    override fun adapt(call: HttpCall): Any {
        val queuedCall = call as QueuedCall
        val future = CallFuture(queuedCall)
        queuedCall.enqueue(TaggedCallback(17, future))
        return future
    }

    /**
     * Motion duration comes from the wrapped t_2.
     */
    override fun getDurationNanos(
        initialValue: MotionVector,
        targetValue: MotionVector,
        initialVelocity: MotionVector,
    ): Long {
        return (target as t_2).b(initialValue, targetValue, initialVelocity)
    }

    /**
     * Memory-cache loads get no animation; other sources share one FadeTransition, created on
     * first use and kept in target.
     */
    override fun build(source: LoadSource): Transition {
        if (source == LoadSource.MEMORY_CACHE) {
            return NoAnimation.INSTANCE
        }
        if ((target as FadeTransition?) == null) {
            target = FadeTransition()
        }
        return target as FadeTransition
    }

    /**
     * The new Summary reuses the summarizer's config, discarding the recorded counts.
     */
    override fun clear() {
        val summarizer = target as Summarizer
        summarizer.summary = Summary(summarizer.config)
    }

    /**
     * Width and height both use collapsedSize, so the reported size is square.
     */
    override fun getWidth(): Int {
        return (target as ExtendedFloatingActionButton).collapsedSize
    }

    override fun getHeight(): Int {
        return (target as ExtendedFloatingActionButton).collapsedSize
    }

    /**
     * Forwards the change, with its payload, to the adapter's observers.
     */
    override fun onChanged(position: Int, payload: Any?, count: Int) {
        (target as ItemAdapter).observable.notifyItemRangeChanged(position, payload, count)
    }

    /**
     * Start and end padding both use collapsedPadding.
     */
    override fun getPaddingStart(): Int {
        return (target as ExtendedFloatingActionButton).collapsedPadding
    }

    /**
     * Returns target as it is, whatever its type or null.
     */
    override fun get(): Any? {
        return target
    }

    /**
     * A submenu is looked up through its root menu and is passed to O and then to Q with true,
     * ignoring allMenusAreClosing; a root menu goes only to Q with the given flag. If no panel
     * holds the menu, nothing happens.
     */
    override fun onCloseMenu(menu: MenuTree, allMenusAreClosing: Boolean) {
        val delegate = target as AppCompatDelegateImpl
        val rootMenu = menu.getRootMenu()
        val isSubMenu = rootMenu !== menu
        val closedMenu = if (isSubMenu) rootMenu else menu
        val panel = delegate.e1?.firstOrNull { it?.menu === closedMenu }
        if (panel != null) {
            if (isSubMenu) {
                delegate.O(panel.featureId, panel, rootMenu)
                delegate.Q(panel, true)
                return
            }
            delegate.Q(panel, allMenusAreClosing)
        }
    }

    /**
     * Forwards the inserted range to the adapter's observers.
     */
    override fun onInserted(position: Int, count: Int) {
        (target as ItemAdapter).observable.notifyItemRangeInserted(position, count)
    }

    /**
     * Empty means the current summary holds no counters.
     */
    override fun isEmpty(): Boolean {
        return (target as Summarizer).summary.counters.isEmpty()
    }

    /**
     * The decay starts at value 0 with the given velocity and uses target as the DecaySpec.
     */
    override suspend fun approach(
        scope: ScrollingScope,
        offset: Float,
        velocity: Float,
        onStep: (Float) -> Unit,
    ): AnimationOutcome {
        return animateWithDecay(scope, offset, motionState(0.0f, velocity), target as DecaySpec, onStep) as AnimationOutcome
    }

    /**
     * The position at a play time comes from the wrapped t_2.
     */
    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: MotionVector,
        targetValue: MotionVector,
        initialVelocity: MotionVector,
    ): MotionVector {
        return (target as t_2).k(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Forwards the removed range to the adapter's observers.
     */
    override fun onRemoved(position: Int, count: Int) {
        (target as ItemAdapter).observable.notifyItemRangeRemoved(position, count)
    }

    /**
     * Forwards the evaluation unchanged to the summarizer.
     */
    override fun summarizeEvent(
        timestamp: Long,
        flagKey: String,
        flagVersion: Int,
        variation: Int,
        value: LDValue,
        defaultValue: LDValue,
        context: LDContext,
    ) {
        (target as Summarizer).summarizeEvent(timestamp, flagKey, flagVersion, variation, value, defaultValue, context)
    }

    /**
     * Square layout params of collapsedSize on both sides.
     */
    override fun getLayoutParams(): ViewGroup.LayoutParams {
        val fab = target as ExtendedFloatingActionButton
        return ViewGroup.LayoutParams(fab.collapsedSize, fab.collapsedSize)
    }

    /**
     * Swaps in a fresh Summary and returns the old one as a one-element list, so later events
     * count toward the new summary; restoreTo accepts such a list.
     */
    override fun getSummariesAndReset(): List<*> {
        val summarizer = target as Summarizer
        val current = summarizer.summary
        summarizer.summary = Summary(summarizer.config)
        return Collections.singletonList(current)
    }

    /**
     * Insets are kept only when the app bar fits system windows, otherwise null. Work happens only
     * if this differs from A0, and drawing is enabled only when Q0 is set and topInset is
     * positive. The incoming insets are returned unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val appBar = target as AppBarLayout
        val newInsets = if (appBar.fitsSystemWindows) insets else null
        if (!Objects.equals(appBar.A0, newInsets)) {
            appBar.A0 = newInsets
            appBar.setWillNotDraw(!(appBar.Q0 != null && appBar.topInset > 0))
            appBar.requestLayout()
        }
        return insets
    }

    /**
     * Only a timeout fails the completer; any other failure completes it with an empty list.
     */
    override fun onFailure(t: Throwable) {
        val completer = target as ResultCompleter
        if (t is TimeoutException) {
            completer.setException(t)
            return
        }
        completer.set(Collections.EMPTY_LIST)
    }

    /**
     * The result is copied into a new ArrayList, so later changes to the source list do not reach
     * the completer.
     */
    override fun onSuccess(result: Any?) {
        val list = result as List<*>
        (target as ResultCompleter).set(ArrayList(list))
    }

    /**
     * Forwards the move to the adapter's observers.
     */
    override fun onMoved(fromPosition: Int, toPosition: Int) {
        (target as ItemAdapter).observable.notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * Only the first summary is used; an empty list leaves the current summary in place.
     */
    override fun restoreTo(summaries: List<*>) {
        if (summaries.isNotEmpty()) {
            (target as Summarizer).summary = summaries[0] as Summary
        }
    }

    /**
     * End padding matches the start padding.
     */
    override fun getPaddingEnd(): Int {
        return (target as ExtendedFloatingActionButton).collapsedPadding
    }

    /**
     * The wrapped object itself serves as the response Type.
     */
    override fun responseType(): Type {
        return target as Type
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: MotionVector,
        targetValue: MotionVector,
        initialVelocity: MotionVector,
    ): MotionVector {
        return (target as t_2).s(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    /**
     * Only kind 15 treats target as a string supplier; every other kind uses the default object
     * string.
     */
    override fun toString(): String {
        return when (kind) {
            15 -> (target as StringSupplier).get()
            else -> super.toString()
        }
    }

    /**
     * The end velocity comes from the wrapped t_2.
     */
    override fun getEndVelocity(
        initialValue: MotionVector,
        targetValue: MotionVector,
        initialVelocity: MotionVector,
    ): MotionVector {
        return (target as t_2).v(initialValue, targetValue, initialVelocity)
    }

    /**
     * Only the first keyframe decides the class: static gives a TaggedFrameAnimation tagged 1 over
     * all frames, otherwise a path animation. An empty list makes frames[0] throw.
     */
    override fun createAnimation(): FrameAnimation {
        val frames = target as ArrayList<*>
        if ((frames[0] as Frame).isStatic()) {
            return TaggedFrameAnimation(1, frames)
        }
        return PathFrameAnimation(frames)
    }

    /**
     * Returns the same list that target holds, not a copy.
     */
    override fun getKeyframes(): List<*> {
        return target as ArrayList<*>
    }

    /**
     * The state check requires that the chain has no completer yet, so a chain accepts a completer
     * once; the returned string only describes the chain.
     */
    override fun attachCompleter(completer: ResultCompleter): Any {
        val chain = target as ChainedFuture
        Checks.checkState("The result can only set once!", chain.completer == null)
        chain.completer = completer
        return "FutureChain[$chain]"
    }

    /**
     * onMenuOpened with 108 is sent only for a root menu while Y0 is set, the callback exists and
     * j1 is false; the method returns true in every case.
     */
    override fun onOpenSubMenu(subMenu: MenuTree): Boolean {
        val delegate = target as AppCompatDelegateImpl
        if (subMenu === subMenu.getRootMenu() && delegate.Y0) {
            val callback = delegate.D0.callback
            if (callback != null && !delegate.j1) {
                callback.onMenuOpened(108, subMenu)
            }
        }
        return true
    }
}
