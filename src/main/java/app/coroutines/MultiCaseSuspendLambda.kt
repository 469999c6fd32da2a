/*
 * Packs several unrelated coroutine bodies into one suspend function object and picks the body by
 * an integer case index fixed at construction. Each secondary constructor sets a case index and
 * places its arguments into the generic capture fields, and the matching branch of invoke casts
 * them back in the same layout. The argument of invoke is a coroutine scope, a flow collector or a
 * call scope, depending on the case. The cases cover priority-based exclusive runs of a block,
 * re-running a block when snapshot state it read changes, card-type detection, status polling,
 * animator-scale observation, screen-state combining and image loading with memory caching.
 */
package app.coroutines

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import androidx.compose.animation.core.MutationInterruptedException
import animation.AnimationMutation
import animation.AnimationMutex
import animation.AnimationPriority
import callbacks.MergedCollector
import callbacks.MergedFunction
import calls.CallScope
import calls.CallSpec
import cards.CardTypeDetector
import chain.InterceptorChain
import collection.ScatterObjectSet
import com.google.android.gms.internal.measurement.a4_2
import app.accountdeletion.CombinedFlow
import config.ClientConfig
import credentials.Credential
import engine.ImageEngine
import fetch.SourceFetcher
import foundation.MutationPriority
import foundation.PriorityMutation
import foundation.PriorityMutex
import handles.MergedHandle
import holders.ValueHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import lifecycle.CallbackRegistry
import loader.ComponentRegistry
import loader.ImageLoaderImpl
import loader.LoadListener
import logging.LogLevel
import logging.LogRegistry
import maps.immutableCopy
import memory.MemoryKey
import observers.MergedObserver
import polling.StatusPoller
import repository.StateRepository
import request.LoadOptions
import request.LoadRequest
import request.LoadSuccess
import requests.RequestRunner
import screen.CombineStep
import screen.ScreenModel
import snapshots.StateSnapshot
import snapshots.advanceGlobalSnapshot
import snapshots.applyObservers
import snapshots.currentSnapshot
import snapshots.emptyObserver
import snapshots.snapshotLock
import transforms.FlowTransform
import trimming.TrimCallbacks
import uistate.ScreenState
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.max

/**
 * The primary constructor is private, so instances come only from the secondary constructors
 * below. Each of them pins a case index and a field layout, and that layout must match the casts
 * in the branch of invoke for that index; a mismatch fails only at run time with a
 * ClassCastException.
 */
class MultiCaseSuspendLambda private constructor(
    private val caseIndex: Int,
    private val owner: Any?,
    private val firstCapture: Any?,
    private val secondCapture: Any?,
    private val thirdCapture: Any?,
    private val fourthCapture: Any?,
    private val lambdaBlock: Any?,
    private val extraCapture: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Case 1 puts the priority in thirdCapture and the mutex in fourthCapture, the reverse of the
     * two MutationPriority constructors below, and case 1 reads them in this order.
     */
    constructor(priority: AnimationPriority, mutex: AnimationMutex, block: suspend () -> Any?) :
        this(1, null, null, null, priority, mutex, block, null)

    /**
     * Case 0 puts the mutex in thirdCapture and the priority in fourthCapture.
     */
    constructor(priority: MutationPriority, mutex: MutationMutex, block: suspend () -> Any?) :
        this(0, null, null, null, mutex, priority, block, null)

    constructor(priority: MutationPriority, mutex: PriorityMutex, block: suspend () -> Any?) :
        this(3, null, null, null, mutex, priority, block, null)

    /**
     * Fills firstCapture through lambdaBlock in argument order and leaves owner null, so it only
     * suits branches that never read owner. Any index outside 0 to 9 falls into the final else
     * branch.
     */
    constructor(first: Any?, second: Comparable<*>?, third: Any?, fourth: Any?, fifth: Any?, caseIndex: Int) :
        this(caseIndex, null, first, second, third, fourth, fifth, null)

    /**
     * Same layout as the constructor above, but it also sets owner. Cases 4 and 6 need this form
     * because they cast owner.
     */
    constructor(
        ownerValue: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        caseIndex: Int,
    ) : this(caseIndex, ownerValue, first, second, third, fourth, fifth, null)

    /**
     * Case 10 takes request, options, listener, key and chain in the first to fifth slots and
     * keeps the loaded data in extraCapture.
     */
    constructor(
        engine: ImageEngine,
        request: LoadRequest,
        data: Any?,
        options: LoadOptions,
        listener: LoadListener,
        key: MemoryKey?,
        chain: InterceptorChain?,
    ) : this(10, engine, request, options, listener, key, chain, data)

    /**
     * Case 9 keeps the fetcher, components and options inside Ref cells, so invoke reads whatever
     * they hold when it runs, not when the lambda was built.
     */
    constructor(
        engine: ImageEngine,
        fetcher: Ref.ObjectRef<*>,
        components: Ref.ObjectRef<*>,
        request: LoadRequest,
        data: Any?,
        options: Ref.ObjectRef<*>,
        listener: LoadListener,
    ) : this(9, engine, fetcher, components, request, options, listener, data)

    /**
     * Case 8 stores the target in firstCapture and the source in secondCapture, and keeps the
     * extra flow in extraCapture.
     */
    constructor(
        holder: ValueHolder,
        flow: Flow<*>,
        target: n50.j1_2,
        source: n50.j1_2,
        label: String,
        state: ScreenState,
        model: ScreenModel,
    ) : this(8, holder, target, source, label, state, model, flow)

    constructor(block: () -> Any?) : this(2, null, null, null, null, null, block, null)

    /**
     * p1 is cast to the type each branch expects, so the caller must pass the receiver that
     * matches the case index.
     */
    override suspend fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val mutatorMutex = thirdCapture as MutationMutex
                // The non-null assertion requires the scope's context to carry a Job, because that
                // job is what a later, higher-priority caller cancels.
                val job = (p1 as CoroutineScope).coroutineContext[Job]!!
                val mutation = Mutation(fourthCapture as MutationPriority, job)
                val current = mutatorMutex.current
                var previous: Mutation?
                do {
                    previous = current.get()
                    // compareTo below zero means the new priority ranks lower than the running
                    // one. Example: if the running mutation's priority compares greater than the
                    // new one, the new call throws and nothing is swapped in.
                    if (previous != null && mutation.priority.compareTo(previous.priority) < 0) {
                        throw CancellationException("Current mutation had a higher priority")
                    }
                } while (!current.compareAndSet(previous, mutation))
                if (previous != null) {
                    // Cancelling the displaced job lets it release the lock, which this caller
                    // then waits for.
                    previous.job.cancel()
                }
                val lock = mutatorMutex.mutex
                val block = lambdaBlock as suspend () -> Any?
                lock.lock()
                try {
                    try {
                        return block()
                    } finally {
                        // Clears current only if it still holds this mutation, so a newer mutation
                        // that has already taken over is left in place.
                        mutatorMutex.current.compareAndSet(mutation, null)
                    }
                } finally {
                    // The lock is released after current is cleared, so a waiting caller never
                    // sees this finished mutation still registered.
                    lock.unlock()
                }
            }
            1 -> {
                val mutatorMutex = fourthCapture as AnimationMutex
                val job = (p1 as CoroutineScope).coroutineContext[Job]!!
                val mutation = AnimationMutation(thirdCapture as AnimationPriority, job)
                val current = mutatorMutex.current
                var previous: AnimationMutation?
                do {
                    previous = current.get()
                    if (previous != null && mutation.priority.compareTo(previous.priority) < 0) {
                        throw CancellationException("Current mutation had a higher priority")
                    }
                } while (!current.compareAndSet(previous, mutation))
                if (previous != null) {
                    // Unlike case 0, the displaced job is cancelled with a
                    // MutationInterruptedException as its cause.
                    previous.job.cancel(MutationInterruptedException())
                }
                val lock = mutatorMutex.mutex
                val block = lambdaBlock as suspend () -> Any?
                lock.lock()
                try {
                    try {
                        return block()
                    } finally {
                        mutatorMutex.current.compareAndSet(mutation, null)
                    }
                } finally {
                    lock.unlock()
                }
            }
            2 -> {
                val flow = p1 as FlowCollector<Any?>
                val readSet = ScatterObjectSet()
                // The read observer records every state object the block reads into readSet, which
                // later decides whether a change set matters.
                val readObserver = MergedFunction(4, readSet)
                val appliedChanges = Channel<Set<Any?>>(Channel.UNLIMITED)
                val applyObserver = MergedObserver(8, appliedChanges)
                // The global snapshot is advanced before the apply observer is added and before
                // the first read of the block.
                advanceGlobalSnapshot(emptyObserver)
                synchronized(snapshotLock) {
                    applyObservers = applyObservers + applyObserver
                }
                // The handle wraps the apply observer and is disposed in the finally block, so the
                // observer stays registered only while this collection runs.
                val handle = MergedHandle(8, applyObserver)
                try {
                    val block = lambdaBlock as () -> Any?
                    var snapshot = currentSnapshot().takeNestedSnapshot(readObserver)
                    var lastValue = try {
                        val previous = snapshot.makeCurrent()
                        try {
                            block()
                        } finally {
                            StateSnapshot.restoreCurrent(previous)
                        }
                    } finally {
                        snapshot.dispose()
                    }
                    // The first value is always emitted, even before any change arrives.
                    flow.emit(lastValue)
                    // The loop ends only when the collector is cancelled or emit throws.
                    while (true) {
                        var changed: Set<Any?>? = appliedChanges.receive()
                        var found = false
                        // Drains every pending change set, noting whether any of them touched a value read by the block.
                        while (changed != null) {
                            if (!found) {
                                val elements = readSet.elements
                                val metadata = readSet.metadata
                                // Each metadata long covers eight slots, one byte per slot, and
                                // elements[(i shl 3) + j] is the element for byte j of word i. A
                                // byte below 128 marks an occupied slot.
                                val lastIndex = metadata.size - 2
                                if (lastIndex >= 0) {
                                    var i = 0
                                    scan@ while (true) {
                                        var slot = metadata[i]
                                        if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                                            // Gives 8 for every word before lastIndex and 7 when i
                                            // equals lastIndex. Example: with lastIndex 2 and i 2,
                                            // (0).inv() ushr 31 is 1, so count is 7.
                                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                                            for (j in 0 until count) {
                                                if ((slot and 0xffL) < 128L && changed.contains(elements[(i shl 3) + j])) {
                                                    found = true
                                                    break@scan
                                                }
                                                slot = slot shr 8
                                            }
                                            if (count != 8) {
                                                break
                                            }
                                        }
                                        if (i == lastIndex) {
                                            break
                                        }
                                        i++
                                    }
                                }
                            }
                            // tryReceive empties the channel without suspending, so a burst of
                            // applied changes leads to at most one re-run of the block.
                            changed = appliedChanges.tryReceive().getOrNull()
                        }
                        if (found) {
                            // The read set is cleared before re-running, so only the reads of the
                            // latest run decide the next check.
                            readSet.clear()
                            snapshot = currentSnapshot().takeNestedSnapshot(readObserver)
                            val newValue = try {
                                val previous = snapshot.makeCurrent()
                                try {
                                    block()
                                } finally {
                                    StateSnapshot.restoreCurrent(previous)
                                }
                            } finally {
                                snapshot.dispose()
                            }
                            // Equal results are not emitted again, so collectors see each distinct
                            // value once.
                            if (newValue != lastValue) {
                                flow.emit(newValue)
                                lastValue = newValue
                            }
                        }
                    }
                } finally {
                    handle.dispose()
                }
            }
            3 -> {
                val mutatorMutex = thirdCapture as PriorityMutex
                val job = (p1 as CoroutineScope).coroutineContext[Job]!!
                val mutation = PriorityMutation(fourthCapture as MutationPriority, job)
                // tryMutate takes over the priority check and cancels the displaced job, steps
                // that cases 0 and 1 do inline.
                mutatorMutex.tryMutate(mutation)
                val lock = mutatorMutex.mutex
                val block = lambdaBlock as suspend () -> Any?
                lock.lock()
                try {
                    try {
                        return block()
                    } finally {
                        mutatorMutex.current.compareAndSet(mutation, null)
                    }
                } finally {
                    lock.unlock()
                }
            }
            4 -> {
                val scope = p1 as CoroutineScope
                val level = LogLevel.DEBUG
                if (LogRegistry.logger.isLoggable(level)) {
                    // Tag is derived from the enclosing class name.
                    val name = scope.javaClass.name
                    val outerName = h50.z_2.Q('$', name)
                    val simpleName = h50.z_2.P('.', outerName, outerName)
                    // If the simplified name is empty, the full class name is used as the tag.
                    val tag = "CO." + (if (simpleName.length != 0) h50.z_2.I(simpleName, "Kt") else name)
                    LogRegistry.logger.log(level, tag, "Emitting new detectedCardTypes", null)
                }
                val detector = owner as CardTypeDetector
                val cardTypes = detector.detectCardTypes(
                    firstCapture as String,
                    secondCapture as String,
                    thirdCapture as ArrayList<*>,
                    fourthCapture as String,
                    lambdaBlock as String,
                )
                // A null result from the detector emits nothing, and the block still returns Unit.
                if (cardTypes != null) {
                    detector.detectedCardTypes.emit(cardTypes)
                }
                return Unit
            }
            5 -> {
                // succeeded and interval are Ref cells, so their values persist in the captured
                // objects after invoke returns.
                val succeeded = lambdaBlock as Ref.BooleanRef
                val interval = fourthCapture as Ref.LongRef
                val poller = firstCapture as StatusPoller
                val delays = poller.delays
                val flow = p1 as FlowCollector<Any?>
                while (true) {
                    val uuid = thirdCapture as UUID?
                    val update = poller.fetchStatus(secondCapture as String, uuid!!)
                    if (update.result.isSuccess) {
                        flow.emit(update)
                        succeeded.element = true
                        // Waits until the current credential expires, then resets the interval.
                        val credential = poller.tokens.current as Credential
                        // The wait is clamped at zero, so an already expired credential leads to
                        // an immediate retry. Example: expiresAt 5000 ms after now gives a 5000 ms
                        // wait, and 2000 ms before now gives 0.
                        val remaining = i50.i_2.s(
                            max(credential.expiresAt - System.currentTimeMillis(), 0L),
                            i50.d_2.MILLISECONDS,
                        )
                        delays.sleep(remaining)
                        interval.element = StatusPoller.defaultInterval
                    } else {
                        // After the first success, failed updates are no longer emitted and only
                        // trigger a wait.
                        if (!succeeded.element) {
                            flow.emit(update)
                        }
                        delays.sleep(interval.element)
                        // Grows the retry interval, capped at the maximum.
                        var next = i50.a_2(i50.a_2.k(interval.element))
                        val cap = i50.a_2(StatusPoller.maxInterval)
                        // If the grown interval exceeds maxInterval, maxInterval replaces it.
                        if (next.compareTo(cap) > 0) {
                            next = cap
                        }
                        interval.element = next.u0
                    }
                }
            }
            6 -> {
                val callScope = p1 as CallScope
                // The result of the runner is returned unchanged.
                return (owner as RequestRunner).run(
                    firstCapture as ClientConfig,
                    callScope,
                    secondCapture as CallSpec,
                    thirdCapture as Function2<*, *, *>,
                    fourthCapture as Function1<*, *>,
                    lambdaBlock as Function2<*, *, *>,
                )
            }
            7 -> {
                val observer = thirdCapture as a4_2
                val resolver = firstCapture as ContentResolver
                val flow = p1 as FlowCollector<Float>
                // notifyForDescendants is false, so the observer reacts only to changes at this
                // exact URI.
                resolver.registerContentObserver(secondCapture as Uri, false, observer)
                try {
                    val iterator = (fourthCapture as Channel<*>).iterator()
                    // Emits the current animator scale every time the observer signals a change.
                    while (iterator.hasNext()) {
                        // Each channel element only signals a change, so its value is discarded.
                        iterator.next()
                        // Without a stored setting, 1.0f is emitted.
                        val scale = Settings.Global.getFloat(
                            (lambdaBlock as Context).contentResolver,
                            "animator_duration_scale",
                            1.0f,
                        )
                        flow.emit(scale)
                    }
                } finally {
                    // The finally block unregisters the observer on completion, failure or
                    // cancellation alike.
                    resolver.unregisterContentObserver(observer)
                }
                return Unit
            }
            8 -> {
                val target = firstCapture as n50.j1_2
                val holder = owner as ValueHolder
                // The source flow is the state of the repository held in holder.value at the time
                // invoke runs.
                val source = (holder.value as StateRepository).state
                val transformed = n50.n_2.k(FlowTransform(source, 22))
                val other = extraCapture as Flow<*>
                val step = CombineStep(target, secondCapture as n50.j1_2, holder, thirdCapture as String, null)
                val combined = n50.n_2.k(CombinedFlow(transformed, other, step, 2))
                val state = fourthCapture as ScreenState
                val modelCollector = MergedCollector(18, lambdaBlock as ScreenModel, target)
                // collect returns only when the combined flow completes, so Unit is returned after
                // that.
                combined.collect(MergedCollector(19, modelCollector, state))
                return Unit
            }
            9 -> {
                val engine = owner as ImageEngine
                return engine.runFetch(
                    (firstCapture as Ref.ObjectRef<*>).element as SourceFetcher,
                    (secondCapture as Ref.ObjectRef<*>).element as ComponentRegistry,
                    thirdCapture as LoadRequest,
                    extraCapture,
                    (fourthCapture as Ref.ObjectRef<*>).element as LoadOptions,
                    lambdaBlock as LoadListener,
                )
            }
            else -> {
                val engine = owner as ImageEngine
                val result = engine.load(
                    firstCapture as LoadRequest,
                    extraCapture,
                    secondCapture as LoadOptions,
                    thirdCapture as LoadListener,
                )
                val callbacks: CallbackRegistry = engine.callbacks
                // Holding the registry lock keeps the context check and the callback registration
                // together.
                synchronized(callbacks) {
                    // Registers component callbacks while the loader is alive, otherwise shuts them down.
                    val loader = (callbacks.loaderRef as WeakReference<*>).get() as ImageLoaderImpl?
                    if (loader != null) {
                        // Callbacks are registered once, when no context has been stored yet.
                        if (callbacks.context == null) {
                            val context = loader.options.context
                            callbacks.context = context
                            context.registerComponentCallbacks(callbacks.componentCallbacks as TrimCallbacks)
                        }
                    } else {
                        // A cleared weak reference means the loader is gone, so the callbacks are
                        // shut down.
                        callbacks.shutdown()
                    }
                }
                val references = engine.loaderReference
                val key = fourthCapture as MemoryKey?
                val request = firstCapture as LoadRequest
                var stored = false
                // Writing to memory needs a key, a memory policy that allows writes and a
                // shareable image. A missing memory store also skips the write.
                if (key != null && request.memoryPolicy.canWrite() && result.image.isShareable()) {
                    val store = (references.loader as ImageLoaderImpl).memoryStore()
                    if (store != null) {
                        val extras = LinkedHashMap<String, Any>()
                        extras["coil#is_sampled"] = result.isSampled
                        val diskCacheKey = result.diskCacheKey
                        if (diskCacheKey != null) {
                            extras["coil#disk_cache_key"] = diskCacheKey
                        }
                        val image = result.image
                        val frozenExtras = immutableCopy(extras)
                        synchronized(store.lock) {
                            val size = image.byteSize()
                            // A negative size throws IllegalStateException before put, so nothing
                            // is stored and the load fails.
                            check(size >= 0L) { "Image size must be non-negative: $size" }
                            store.entries.put(key, image, frozenExtras, size)
                            stored = true
                        }
                    }
                }
                val chain = lambdaBlock as InterceptorChain?
                return LoadSuccess(
                    result.image,
                    firstCapture as LoadRequest,
                    result.dataSource,
                    if (stored) fourthCapture as MemoryKey? else null,
                    result.diskCacheKey,
                    result.isSampled,
                    chain != null && chain.isPlaceholderCached,
                )
            }
        }
    }
}
