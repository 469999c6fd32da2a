/*
 * Implements one suspend lambda class whose caseId picks one of thirty bodies, covering gesture
 * and scroll handling, image preloading, payment callbacks, running a worker, syncing table
 * invalidation and collecting flows. Callers build an instance through one of the constructors,
 * which store the captured objects in first, value and second. invoke(receiver, completion) calls
 * create to copy those slots into a fresh instance bound to the completion, then starts that copy
 * with invokeSuspend. invokeSuspend dispatches on caseId and uses label as the resume point: each
 * body sets label before a suspending call and returns COROUTINE_SUSPENDED if the callee suspends.
 * On resumption it checks the result for failure and continues after that call, and some bodies
 * overwrite value or first to keep locals alive across a suspension.
 */
package app.coroutines

import android.graphics.Bitmap
import android.net.Uri
import awaiting.AwaitLambda
import awaiting.PairedCallback
import awaiting.PendingResult
import basics.Outcome
import basics.ValuePair
import binlookup.BinLookupService
import bridge.ResultCallback
import channels.ChannelCoroutine
import channels.ChannelScope
import channelutils.ChannelHelpers
import checkout.ComponentDelegate
import collectionutils.ListHelpers
import collectionutils.SetHelpers
import com.adyen.checkout.card.internal.data.model.BinLookupRequest
import com.adyen.checkout.card.internal.data.model.BinLookupResponse
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.core.exception.CheckoutException
import com.bumptech.glide.GeneralHelpers
import com.bumptech.glide.UtilityHelpers
import components.PaymentState
import contexts.EmptyTaskContext
import contexts.TaskContext
import continuations.SuspendLambdaBase
import continuationutils.ContinuationHelpers
import coroutinecore.CancellableTask
import coroutinecore.CoroutineHelpers
import coroutinecore.DisposableHandle
import coroutinecore.JobHandle
import coroutinecore.TaskScope
import coroutinecore.TimeoutCoroutine
import durations.TimeSpan
import errors.ComponentError
import flows.DataCollector
import flows.DataFlow
import flows.FlowHelpers
import flows.MutableDataFlow
import flows.StateDataFlow
import functions.Callback3
import functions.Callback4
import functions.Thunk
import futures.PendingFuture
import geometry.Offset
import gestures.ListScrollState
import gestures.MutateLambda
import gestures.Priority
import helpers.MapHelpers
import helpers.ReadValueLambda
import holders.GestureHolder
import imageloader.EnqueueLambda
import imageloader.ImageLoader
import imageloader.LoaderDefaults
import imageloader.LoaderFactory
import imageloader.LoaderSingleton
import imageloader.RealImageLoader
import interaction.Interaction
import interaction.InteractionSource
import invalidation.DatabaseConnection
import invalidation.InvalidationTracker
import invalidation.ObservedTableStates
import invalidation.SyncTablesLambda
import invalidation.TableOperation
import invalidation.TransactionMode
import intrinsics.CoroutineState
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.locks.ReentrantLock
import keys.RegistryKey
import kotlin.jvm.internal.ValueRef
import kotlinx.coroutines.TimeoutCancellationException
import listeners.ChannelListener
import material.SheetController
import media.BitmapSaver
import platform.HostView
import pointer.PointerChange
import preferences.MutablePrefs
import producers.FlowProducer
import references.FunctionReference
import references.UnregisterLambda
import registry.ListenerRegistry
import requests.ImageRequestBuilder
import runnables.ResumeRunnable
import runtime.CancelHandler
import runtime.CollectLambda
import runtime.ProducerStateScope
import runtime.ScopeCollector
import runtime.SnapshotHelpers
import runtime.StateHolder
import runtime.StateProducer
import runtime.StateSlot
import runtime.ValueState
import scrolling.DragAction
import scrolling.DragController
import scrolling.DragState
import scrolling.NestedScope
import scrolling.PointerScope
import scrolling.ScrollHelpers
import scrolling.ScrollScope
import scrolling.ScrollingLogic
import slides.ImageViewModel
import slides.SliderState
import storage.StringSetStore
import submit.AdvancedFlowHandler
import submit.CallbackKind
import submit.CallbackRunner
import submit.DetailsAction
import submit.DetailsError
import submit.DetailsIdle
import submit.DetailsResult
import submit.DetailsSuccess
import submit.SubmitAction
import submit.SubmitError
import submit.SubmitFinished
import submit.SubmitFollowUpAction
import submit.SubmitPendingAction
import submit.SubmitResult
import submit.SubmitSuccess
import ui.CallbackLambda
import ui.ObservedState
import work.DirectExecutor
import work.Logger
import work.Worker
import workimpl.WorkSpecRunner
import workimpl.WorkerDefaults
import workutils.TaskDefaults
import workutils.TaskExecutor

/**
 * Suspend lambda shared by several call sites; [caseId] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class MultiStepContinuation : SuspendLambdaBase,
    Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine. It is 0 on first entry and is then set to the number of
     * the suspending call in progress; a value the running body does not expect makes it throw
     * IllegalStateException.
     */
    var label: Int = 0

    /**
     * Fixed at construction, it selects both the branch in create and the body in invokeSuspend.
     * create keeps ids 0 to 28 and rebuilds every other id as 29, and invokeSuspend runs its last
     * body for any id outside 0 to 28.
     */
    val caseId: Int

    /**
     * Per-instance slot whose meaning depends on caseId. For branches of create that set
     * step.value it holds the receiver passed to invoke (a scope, event or pair); for the others
     * it is a captured argument carried over. Cases 11, 28 and 29 clear it before suspending, and
     * case 21 overwrites it to keep the connection and then the table states across a suspension.
     */
    var value: Any? = null

    /**
     * First captured slot, usually the block or the owning object. It is mutable because case 21
     * stores its sync lock here before suspending inside the transaction.
     */
    var first: Any? = null
    /**
     * Second captured slot, set once by each constructor. Case 21 keeps the invalidation tracker
     * here and case 23 keeps the priority.
     */
    val second: Any?

    constructor(delegate: ComponentDelegate?, function: Function2<*, *, *>?, continuation: Continuation<*>?) : super(2, continuation) {
        this.caseId = 13
        this.first = delegate
        this.second = function as SuspendLambdaBase?
    }

    /**
     * Clones this lambda for one run: a new instance with the same caseId and captured slots,
     * bound to the given completion. Branches that set step.value store kobject, the receiver
     * given to invoke; the others ignore kobject and copy value as it was captured. Each branch
     * must pass slots in the order its matching constructor assigns them, because several
     * constructors take the same slots in different orders.
     */
    override fun create(kobject: Any?, continuation: Continuation<*>?): Continuation<*> {
        when (this.caseId) {
            // Cases 0 and 4 to 7 capture all three slots at construction and take no receiver, so
            // kobject is dropped and value is carried over.
            0 -> return MultiStepContinuation(first as Function2<*, *, *>?, value, second as TaskScope?, continuation, 0)
            1 -> {
                // The second argument is typed as a Function2, so overload resolution picks the
                // (second, function, ...) constructor. That is why second is passed first here.
                val step = MultiStepContinuation(second as Thunk?, first as Function2<*, *, *>?, continuation, 1)
                step.value = kobject
                return step
            }
            2 -> {
                val step = MultiStepContinuation(first as Callback3?, second as GestureHolder?, continuation, 2)
                step.value = kobject
                return step
            }
            3 -> {
                val step = MultiStepContinuation(first as Callback4?, second as GestureHolder?, continuation, 3)
                step.value = kobject
                return step
            }
            // The timeout, the pending result and the callback are all fixed when the lambda is
            // built, so this copy ignores kobject.
            4 -> return MultiStepContinuation(first as TimeSpan?, value as PendingResult?, second as Function1<*, *>?, continuation, 4)
            5 -> return MultiStepContinuation(first as HostView?, value as ListScrollState?, second as StateHolder?, continuation, 5)
            6 -> return MultiStepContinuation(first as ImageViewModel?, value as Bitmap?, second as Uri?, continuation, 6)
            7 -> return MultiStepContinuation(first as MutableDataFlow?, value as Thunk?, second as Thunk?, continuation, 7)
            8 -> {
                val step = MultiStepContinuation(first as ObservedState?, second as StateHolder?, continuation, 8)
                step.value = kobject
                return step
            }
            9 -> {
                val step = MultiStepContinuation(first as StateProducer?, second as StateSlot?, continuation, 9)
                step.value = kobject
                return step
            }
            10 -> {
                val step = MultiStepContinuation(first as TaskContext?, second as DataFlow?, continuation, 10)
                step.value = kobject
                return step
            }
            11 -> {
                val step = MultiStepContinuation(first as ListenerRegistry?, second as RegistryKey?, continuation, 11)
                step.value = kobject
                return step
            }
            12 -> {
                // Cases 12, 13, 27 and 28 use dedicated constructors that set caseId themselves,
                // so no id is passed in these branches.
                val step = MultiStepContinuation(first as SuspendLambdaBase? as Function2<*, *, *>?, second as ResultCallback?, continuation)
                step.value = kobject
                return step
            }
            13 -> {
                val step = MultiStepContinuation(first as ComponentDelegate?, second as SuspendLambdaBase? as Function2<*, *, *>?, continuation)
                step.value = kobject
                return step
            }
            // Cases 14 and 15 carry the handler, the data and the delegate unchanged, because
            // neither body uses a receiver.
            14 -> return MultiStepContinuation(first as AdvancedFlowHandler?, value as ActionComponentData?, second as ComponentDelegate?, continuation, 14)
            15 -> return MultiStepContinuation(first as AdvancedFlowHandler?, value as PaymentState?, second as ComponentDelegate?, continuation, 15)
            16 -> {
                val step = MultiStepContinuation(first as StringSetStore?, second as String?, continuation, 16)
                step.value = kobject
                return step
            }
            17 -> return MultiStepContinuation(first as InteractionSource?, value as Interaction?, second as DisposableHandle?, continuation, 17)
            18 -> return MultiStepContinuation(first as WorkSpecRunner?, value as Worker?, second as TaskExecutor?, continuation, 18)
            19 -> return MultiStepContinuation(first as BinLookupService?, value as String?, second as BinLookupRequest?, continuation, 19)
            20 -> return MultiStepContinuation(first as SheetController?, value as Function1<*, *>?, second as String?, continuation, 20)
            21 -> {
                // Only the tracker is captured; the database connection arrives as kobject and
                // lands in value.
                val step = MultiStepContinuation(second as InvalidationTracker?, continuation)
                step.value = kobject
                return step
            }
            22 -> {
                val step = MultiStepContinuation(second as DragController?, first as Function2<*, *, *>?, continuation, 22)
                step.value = kobject
                return step
            }
            // The case 23 constructor stores the controller in value, so it is read back from
            // value rather than from first.
            23 -> return MultiStepContinuation(value as DragController?, second as Priority?, first as Function2<*, *, *>?, continuation)
            24 -> {
                val step = MultiStepContinuation(first as DragAction?, second as DragState?, continuation, 24)
                step.value = kobject
                return step
            }
            25 -> {
                val step = MultiStepContinuation(first as DragAction?, second as ScrollingLogic?, continuation, 25)
                step.value = kobject
                return step
            }
            26 -> {
                val step = MultiStepContinuation(second as ScrollingLogic?, first as Function2<*, *, *>?, continuation, 26)
                step.value = kobject
                return step
            }
            27 -> return MultiStepContinuation(first as SuspendLambdaBase? as Callback3?, value as PointerScope?, second as PointerChange?, continuation)
            28 -> {
                val step = MultiStepContinuation(first as JobHandle?, second as SuspendLambdaBase? as Function2<*, *, *>?, continuation)
                step.value = kobject
                return step
            }
            else -> {
                // Any caseId outside 0 to 28 is rebuilt as 29, which is why invokeSuspend's last
                // body also serves unexpected ids.
                val step = MultiStepContinuation(first as FlowProducer?, second as DataCollector?, continuation, 29)
                step.value = kobject
                return step
            }
        }
    }

    /**
     * Entry point used when the lambda is called with receiver p1 and completion p2. A fresh
     * instance from create runs from label 0, so this instance's own label and slots stay
     * untouched and it can be invoked again. Unit is the initial result that each label-0 path
     * checks.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (this.create(p1, p2 as Continuation<*>?) as MultiStepContinuation).invokeSuspend(
            kotlin.Unit as Any
        )
    }

    /**
     * Runs or resumes the body chosen by caseId. When a callee suspends, the later resume
     * re-enters here with that callee's result in result. The body checks it with throwIfFailure
     * and uses it in place of the call's return value, so both the direct path and the resume path
     * reach the same code after the call.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (this.caseId) {
            // Runs the captured block with the receiver stored in value, then cancels the scope
            // held in second with a CancelSignal. The cancel happens after the block returns,
            // whether directly or on resume at label 1; an exception from the block skips it.
            0 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    GeneralHelpers.throwIfFailure(result)
                } else {
                    GeneralHelpers.throwIfFailure(result)
                    val block = first as Function2<Any?, Any?, Any?>
                    val input = value
                    // Set before the call so that if the block suspends, the label 1 resume goes
                    // straight on to the cancel.
                    label = 1
                    if (block.invoke(input, this) === suspended) {
                        return suspended
                    }
                }
                CoroutineHelpers.cancel(second as TaskScope?, CancelSignal())
                return kotlin.Unit
            }

            // Turns the thunk in second into a snapshot flow and collects it with a collector that
            // gets a counter starting at 0, the receiver scope and the block in first. The body
            // ends when collection returns.
            1 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    GeneralHelpers.throwIfFailure(result)
                } else {
                    GeneralHelpers.throwIfFailure(result)
                    val scope = value as TaskScope?
                    val counter = ValueRef(0)
                    val snapshots = SnapshotHelpers.snapshotFlow(second as Thunk?)
                    val collector = CollectorLambda(counter, scope, first as Function2<*, *, *>?, 0)
                    label = 1
                    if (snapshots.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return kotlin.Unit
            }

            // Forwards the drag event received as the receiver to the three-argument callback. The
            // holder's current target goes first, and it is read when the call is made, not at
            // construction.
            2 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    GeneralHelpers.throwIfFailure(result)
                } else {
                    GeneralHelpers.throwIfFailure(result)
                    val event = value as DragEvent?
                    val block = first as Callback3
                    val target = (second as GestureHolder).target as GestureScope?
                    label = 1
                    if (block.call(target, event, this) === suspended) {
                        return suspended
                    }
                }
                return kotlin.Unit
            }

            // Same as case 2, but the receiver is a pair. Its first element is the event and its
            // second element is passed on unchanged as the extra argument.
            3 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    GeneralHelpers.throwIfFailure(result)
                } else {
                    GeneralHelpers.throwIfFailure(result)
                    val pair = value as ValuePair
                    val event = pair.first as DragEvent?
                    val extra = pair.second
                    val block = first as Callback4
                    val target = (second as GestureHolder).target as GestureScope?
                    label = 1
                    if (block.call(target, event, extra, this) === suspended) {
                        return suspended
                    }
                }
                return kotlin.Unit
            }

            // Awaits the pending result, optionally under a timeout, and reports to the callback
            // in an Outcome. A success goes as Outcome(value) and a caught exception as an Outcome
            // of createFailure.
            4 -> {
                val callback = second as Function1<Any?, Any?>
                val pending = value as PendingResult?
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                // Valid labels are 0 for the first entry, 1 for a resume after the timeout race,
                // and 2 for a resume after a plain await.
                if (label != 0 && label != 1 && label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                var error: Exception? = null
                var outcome: Any? = null
                if (label == 0) {
                    // On first entry the result is checked outside the try, so a failure here
                    // propagates instead of reaching the callback.
                    GeneralHelpers.throwIfFailure(result)
                }
                try {
                    // Both resume points read the value out of the Outcome the continuation
                    // receives, after rethrowing a failure inside the try so the catch reports it.
                    if (label != 0) {
                        GeneralHelpers.throwIfFailure(result)
                        outcome = (result as Outcome).value
                    } else {
                        // A null TimeSpan means waiting without a limit through the label 2 path.
                        val timeout = first as TimeSpan?
                        if (timeout == null) {
                            label = 2
                            outcome = PendingResult.await(pending, this)
                            if (outcome === suspended) {
                                return suspended
                            }
                        } else {
                            val rawTimeout = timeout.rawValue
                            val awaitBlock = AwaitLambda(pending, null, 0)
                            label = 1
                            // A zero or negative delay fails at once with
                            // TimeoutCancellationException, which the catch below turns into a
                            // failure for the callback. For example, a zero TimeSpan never starts
                            // the race.
                            val delayMillis = CoroutineHelpers.toDelayMillis(rawTimeout)
                            if (delayMillis <= 0L) {
                                throw TimeoutCancellationException("Timed out immediately", null)
                            }
                            // Races the await block against a timeout coroutine bound to this
                            // continuation. A failure delivered on resume is rethrown by the label
                            // 1 check and caught below.
                            val raced = CoroutineHelpers.setupTimeout(TimeoutCoroutine(delayMillis, this), awaitBlock)
                            if (raced === suspended) {
                                return suspended
                            }
                            outcome = (raced as Outcome).value
                        }
                    }
                } catch (e: Exception) {
                    error = e
                }
                // An exception thrown by the callback while it handles the success value is also
                // caught into error. The callback is then invoked a second time with that failure.
                if (error == null) {
                    try {
                        callback.invoke(Outcome(outcome))
                    } catch (e: Exception) {
                        error = e
                    }
                }
                if (error != null) {
                    val failure = GeneralHelpers.createFailure(error)
                    callback.invoke(Outcome(failure))
                }
                return kotlin.Unit
            }

            // Preloads every slider image through the shared image loader, then scrolls the list
            // toward the state's target index. Image requests are launched on the loader's own
            // scope and not awaited, so the scroll does not wait for any download.
            5 -> {
                val sliderState: ValueState = second as StateHolder
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    GeneralHelpers.throwIfFailure(result)
                } else {
                    GeneralHelpers.throwIfFailure(result)
                    // Read once at label 0; a resume at label 1 only finishes, so later changes to
                    // the image list are not seen by this run.
                    val images = (sliderState.getValue() as SliderState).content.sliderImages
                    val context = (first as HostView).getContext()
                    for (imageUrl in images as List<String>) {
                        val builder = ImageRequestBuilder(context)
                        builder.data = imageUrl
                        val request = builder.build()
                        // Reuses the loader already published in the shared reference. The
                        // compare-and-set loop below runs only when none is stored.
                        val reference = LoaderSingleton.reference
                        val current = reference.get()
                        var loader: ImageLoader? = if (current is ImageLoader) current else null
                        if (loader == null) {
                            // Stores a new shared loader unless another thread published one first
                            loader = null
                            // Each pass rereads the reference. If a loader is stored, it is
                            // adopted; otherwise one is created at most once and kept across
                            // retries. compareAndSet then publishes the chosen loader, and a
                            // failed swap restores the loader kept in previous and tries again.
                            while (true) {
                                val stored = reference.get()
                                val previous: ImageLoader?
                                if (stored is ImageLoader) {
                                    previous = loader
                                    loader = stored
                                } else {
                                    if (loader == null) {
                                        context.applicationContext
                                        LoaderDefaults.defaults
                                        loader = LoaderFactory.create(context)
                                    }
                                    previous = loader
                                }
                                if (reference.compareAndSet(stored, loader)) {
                                    break
                                }
                                loader = previous
                            }
                        }
                        // The cast requires the published loader to be a RealImageLoader, because
                        // launching needs its scope and configured dispatcher.
                        val realLoader = loader as RealImageLoader
                        // Queues the request on the loader's scope with the dispatcher from its
                        // config. The launched job is not kept, so the loop moves straight to the
                        // next URL.
                        CoroutineHelpers.launch(
                            realLoader.scope,
                            realLoader.config.dispatcher.getValue() as TaskContext,
                            EnqueueLambda(realLoader, request, null, 0),
                            2
                        )
                    }
                    val listState = value as ListScrollState
                    val targetIndex = (sliderState.getValue() as SliderState).targetIndex
                    label = 1
                    // The scroll amount is the target index minus the first visible index. For
                    // example, target 5 with item 2 first visible passes 3, and target 0 with item
                    // 4 first visible passes -4.
                    if (ScrollHelpers.scrollBy(listState, targetIndex - listState.positionInfo.firstVisibleIndex(), this) === suspended) {
                        return suspended
                    }
                }
                return kotlin.Unit
            }

            // Saves the bitmap through the view model's saver under a display name resolved from
            // the uri with the view model's context. The body finishes when the save returns.
            6 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    GeneralHelpers.throwIfFailure(result)
                } else {
                    GeneralHelpers.throwIfFailure(result)
                    val viewModel = first as ImageViewModel
                    val saver = viewModel.saver
                    val bitmap = value as Bitmap?
                    val uri = second as Uri?
                    val name = UtilityHelpers.displayName(viewModel.context, uri)
                    label = 1
                    if (BitmapSaver.save(saver, bitmap, name, this, 4) === suspended) {
                        return suspended
                    }
                }
                return kotlin.Unit
            }

            // Collects the mutable flow with a paired callback built from the two thunks in value
            // and second.
            7 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    GeneralHelpers.throwIfFailure(result)
                } else {
                    GeneralHelpers.throwIfFailure(result)
                    val flow: DataFlow = first as MutableDataFlow
                    val callback = PairedCallback(1, value as Thunk?, second as Thunk?)
                    label = 1
                    if (flow.collect(callback, this) === suspended) {
                        return suspended
                    }
                }
                // Reached only if collect returns normally, directly or on resume. This body has
                // no normal result, so reaching here throws.
                throw KotlinNothingValueException()
            }

            // Snapshots the observed state's value into a flow and collects it with a collector
            // that holds the producer scope, the observed state and the holder in second.
            8 -> {
                val observed = first as ObservedState?
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    GeneralHelpers.throwIfFailure(result)
                } else {
                    GeneralHelpers.throwIfFailure(result)
                    val scope = value as ProducerStateScope?
                    val snapshots = SnapshotHelpers.snapshotFlow(ReadValueLambda(observed, 0))
                    val collector = CollectorLambda(scope, observed, second as StateHolder?, 1)
                    label = 1
                    if (snapshots.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return kotlin.Unit
            }

            // Delegates to the producer with the receiver scope and the slot. The producer's
            // result is dropped and the body returns Unit.
            9 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    GeneralHelpers.throwIfFailure(result)
                } else {
                    GeneralHelpers.throwIfFailure(result)
                    val scope = value as TaskScope?
                    val producer = first as StateProducer
                    val slot = second as StateSlot?
                    label = 1
                    if (producer.produce(scope, slot, this) === suspended) {
                        return suspended
                    }
                }
                return kotlin.Unit
            }

            // Collects the flow into the producer scope. With the empty context it collects in
            // place through a ScopeCollector at label 1; with any other context it collects inside
            // withContext at label 2. Both resume points just return Unit.
            10 -> {
                val flow = second as DataFlow
                val context = first as TaskContext?
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1 && label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    GeneralHelpers.throwIfFailure(result)
                } else {
                    GeneralHelpers.throwIfFailure(result)
                    val scope = value as ProducerStateScope?
                    if (context == EmptyTaskContext.INSTANCE) {
                        val collector = ScopeCollector(scope, 0)
                        label = 1
                        if (flow.collect(collector, this) === suspended) {
                            return suspended
                        }
                    } else {
                        val block = CollectLambda(flow, scope, null, 0)
                        label = 2
                        if (CoroutineHelpers.withContext(context, block, this) === suspended) {
                            return suspended
                        }
                    }
                }
                return kotlin.Unit
            }

            // Bridges listener registration into a channel. It sends whether the key already had
            // listeners, registers a channel listener, then suspends in awaitClose until the
            // channel closes, when the unregister lambda removes that listener.
            11 -> {
                val registry = first as ListenerRegistry
                val channelScope = value as ChannelScope?
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    GeneralHelpers.throwIfFailure(result)
                } else {
                    GeneralHelpers.throwIfFailure(result)
                    val key = second as RegistryKey?
                    val listener = ChannelListener(channelScope, registry, key)
                    // Computed before registering, so the first value sent reflects the listeners
                    // present beforehand. For example, a key with no listeners sends false even
                    // though this run's listener is added right after.
                    val hasListeners: Boolean = !registry.listenersFor(key).isEmpty()
                    val channel = channelScope as ChannelCoroutine
                    channel.trySend(hasListeners)
                    registry.register(listener)
                    val unregister = UnregisterLambda(10, registry, listener)
                    // Clears the receiver slot before suspending; the channel and the listener
                    // stay reachable through the awaitClose call and the unregister lambda.
                    value = null
                    label = 1
                    if (ChannelHelpers.awaitClose(channel, unregister, this) === suspended) {
                        return suspended
                    }
                }
                return kotlin.Unit
            }

            // Runs the captured block in the receiver scope and reports to the callback. A result
            // goes to onSuccess, a CancellationException to onCancel, and any other throwable to
            // onFailure.
            12 -> {
                val callback = second as ResultCallback
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (label != 0 && label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                var scope: TaskScope? = null
                // The scope is read only on first entry; at label 1 the block has already started
                // and does not need it.
                if (label == 0) {
                    GeneralHelpers.throwIfFailure(result)
                    scope = value as TaskScope?
                }
                try {
                    val outcome: Any?
                    if (label != 0) {
                        GeneralHelpers.throwIfFailure(result)
                        // On resume the block's value is the resumed result itself. The failure
                        // check runs inside the try, so a failure reaches onCancel or onFailure.
                        outcome = result
                    } else {
                        val block = first as SuspendLambdaBase
                        label = 1
                        outcome = (block as Function2<Any?, Any?, Any?>).invoke(scope, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    // Inside the try, so an exception thrown by onSuccess itself goes to onCancel
                    // or onFailure.
                    callback.onSuccess(outcome)
                } catch (e: CancellationException) {
                    callback.onCancel()
                } catch (e: Throwable) {
                    callback.onFailure(e)
                }
                return kotlin.Unit
            }

            // Marks the delegate as loading, runs the captured block in the receiver scope, then
            // clears the flag.
            13 -> {
                val delegate = first as ComponentDelegate
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    GeneralHelpers.throwIfFailure(result)
                } else {
                    GeneralHelpers.throwIfFailure(result)
                    val scope = value as TaskScope?
                    delegate.setLoading(true)
                    val block = second as SuspendLambdaBase
                    label = 1
                    if ((block as Function2<Any?, Any?, Any?>).invoke(scope, this) === suspended) {
                        return suspended
                    }
                }
                // Reached after the block returns, directly or on resume at label 1. If the block
                // or the resume check throws, this line is skipped.
                delegate.setLoading(false)
                return kotlin.Unit
            }

            // Runs the additional-details step through the handler's callback runner, then routes
            // the result. A success delivers its value, an error delivers a ComponentError
            // wrapping a CheckoutException, an action goes back to the handler, and the idle
            // result finishes the handler. Any other result, including null, does nothing.
            14 -> {
                val delegate = second as ComponentDelegate
                val handler = first as AdvancedFlowHandler
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    GeneralHelpers.throwIfFailure(result)
                    outcome = result
                } else {
                    GeneralHelpers.throwIfFailure(result)
                    val runner = handler.callbacks as CallbackRunner
                    val data = value as ActionComponentData?
                    val reference = FunctionReference(
                        1, second as ComponentDelegate?, ComponentDelegate::class.java, "onAdditionalDetails",
                        "onAdditionalDetails(Lcom/adyen/checkout/components/core/ActionComponentData;)Z", 0,
                        7
                    )
                    label = 1
                    // The runner gets both the bound delegate callback and a handler lambda over
                    // the same data, plus the callback name and kind. Which one it uses is decided
                    // inside the runner.
                    outcome = runner.run(
                        CallbackLambda(reference, data, null, 1), HandlerLambda(runner, data, null, 1), "onAdditionalDetails",
                        CallbackKind.ADDITIONAL_DETAILS, this
                    )
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val detailsResult = outcome as DetailsResult?
                if (detailsResult is DetailsSuccess) {
                    delegate.deliverResult(detailsResult.value)
                } else if (detailsResult is DetailsError) {
                    val error: Throwable = detailsResult.error
                    // A null error message becomes an empty string, so the CheckoutException gets
                    // a non-null message and keeps the original error as its cause.
                    delegate.deliverError(ComponentError(CheckoutException(error.message ?: "", error)))
                } else if (detailsResult is DetailsAction) {
                    AdvancedFlowHandler.handleAction(handler, detailsResult.action, delegate)
                } else if (detailsResult == DetailsIdle.INSTANCE) {
                    AdvancedFlowHandler.finish(handler)
                }
                return kotlin.Unit
            }

            // Same shape as case 14, but for a submit: the delegate's onSubmit is bound and the
            // runner's result is routed by type. Plain, pending and follow-up action results all
            // hand their action to handleAction, and finished ends the handler. Any other result,
            // including null, is ignored.
            15 -> {
                val delegate = second as ComponentDelegate
                val handler = first as AdvancedFlowHandler
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    GeneralHelpers.throwIfFailure(result)
                    outcome = result
                } else {
                    GeneralHelpers.throwIfFailure(result)
                    val runner = handler.callbacks as CallbackRunner
                    val state = value as PaymentState?
                    val reference = FunctionReference(
                        1, second as ComponentDelegate?, ComponentDelegate::class.java, "onSubmit",
                        "onSubmit(Lcom/adyen/checkout/components/core/PaymentComponentState;)Z", 0, 8
                    )
                    label = 1
                    outcome = runner.run(
                        CallbackLambda(reference, state, null, 2), HandlerLambda(runner, state, null, 2), "onSubmit",
                        CallbackKind.SUBMIT, this
                    )
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                val submitResult = outcome as SubmitResult?
                if (submitResult is SubmitSuccess) {
                    delegate.deliverResult(submitResult.value)
                } else if (submitResult is SubmitError) {
                    val error: Throwable = submitResult.error
                    delegate.deliverError(ComponentError(CheckoutException(error.message ?: "", error)))
                } else if (submitResult is SubmitAction) {
                    AdvancedFlowHandler.handleAction(handler, submitResult.action, delegate)
                } else if (submitResult is SubmitPendingAction) {
                    AdvancedFlowHandler.handleAction(handler, submitResult.action, delegate)
                } else if (submitResult is SubmitFollowUpAction) {
                    AdvancedFlowHandler.handleAction(handler, submitResult.action, delegate)
                } else if (submitResult is SubmitFinished) {
                    AdvancedFlowHandler.finish(handler)
                }
                return kotlin.Unit
            }

            // Adds the string in second to the stored set and writes the result back under the
            // store's key in the preferences received as the receiver.
            16 -> {
                val prefs = value as MutablePrefs
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val outcome: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    GeneralHelpers.throwIfFailure(result)
                    outcome = result
                } else {
                    GeneralHelpers.throwIfFailure(result)
                    val store = first as StringSetStore
                    value = prefs
                    label = 1
                    StringSetStore.KEY
                    // Reads the current values; if the read suspends, the set arrives as result at
                    // label 1.
                    outcome = store.readValues(this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // The combined set is turned into a list, passed through normalize and made a set
                // again before it is written under the same key it was read from.
                val set = SetHelpers.plus(outcome as Set<*>?, second as String?)
                prefs.set(StringSetStore.KEY, ListHelpers.toSet(ListHelpers.normalize(ListHelpers.toList(set))))
                return kotlin.Unit
            }

            // Emits the interaction to the source and, after emit returns, disposes the optional
            // handle; a null handle is skipped.
            17 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    GeneralHelpers.throwIfFailure(result)
                } else {
                    GeneralHelpers.throwIfFailure(result)
                    val source = first as InteractionSource
                    val interaction = value as Interaction?
                    label = 1
                    if (source.emit(interaction, this) === suspended) {
                        return suspended
                    }
                }
                // Disposal waits for the emit, so the handle stays live while emission is
                // suspended; an exception from emit skips it.
                val handle = second as DisposableHandle?
                if (handle != null) {
                    handle.dispose()
                }
                return kotlin.Unit
            }

            // Starts the worker and returns its future's value. A future that is already done is
            // read at once; otherwise the coroutine suspends on a cancellable continuation that a
            // listener on the future resumes.
            18 -> {
                val worker = value as Worker
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        GeneralHelpers.throwIfFailure(result)
                        return result
                    }
                    GeneralHelpers.throwIfFailure(result)
                } else {
                    GeneralHelpers.throwIfFailure(result)
                    label = 1
                    TaskDefaults.marker
                    if ((kotlin.Unit as Any) === suspended) {
                        return suspended
                    }
                }
                WorkerDefaults.marker
                Logger.get()
                // Work starts only after the label 1 step, whether that step ran straight through
                // or was resumed.
                val future: PendingFuture = worker.startWork()
                // Label 2 marks the wait on the future; a resume there returns the resumed value
                // as the body's result after the failure check.
                label = 2
                var outcome: Any? = null
                try {
                    // Fast path: a completed future is read without suspending. get() is retried
                    // after an interrupt, and the thread's interrupt flag is set again afterwards,
                    // whether get() then returns or throws.
                    if (future.isDone()) {
                        // Waits for the finished future without losing a pending interrupt
                        var interrupted = false
                        while (true) {
                            try {
                                outcome = future.get()
                            } catch (e: InterruptedException) {
                                interrupted = true
                                continue
                            } catch (e: Throwable) {
                                if (interrupted) {
                                    Thread.currentThread().interrupt()
                                }
                                throw e
                            }
                            if (interrupted) {
                                Thread.currentThread().interrupt()
                            }
                            break
                        }
                        return outcome
                    }
                } catch (e: ExecutionException) {
                    // An ExecutionException from get() is unwrapped so the caller sees the work's
                    // own exception. Only the fast path runs inside this try.
                    val cause = e.cause
                    throw cause!!
                }
                // Slow path: a cancellable task over the intercepted continuation. The future's
                // listener, run on the direct executor, resumes it when the future completes.
                val task = CancellableTask(1, ContinuationHelpers.intercepted(this))
                task.initCancellability()
                future.addListener(ResumeRunnable(6, future, task), DirectExecutor.INSTANCE)
                // If the coroutine is cancelled while waiting, the cancel handler is given the
                // worker and the future.
                task.invokeOnCancellation(CancelHandler(1, worker, future))
                // May be COROUTINE_SUSPENDED, which goes up like any other suspension; the value
                // then arrives later through the label 2 resume.
                outcome = task.getResult()
                return outcome
            }

            // Posts the BinLookupRequest to the service's client under v2/bin/binLookup, with the
            // string in value sent as the clientKey header. The decoded response is returned as
            // the body's result, directly or on resume.
            19 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    GeneralHelpers.throwIfFailure(result)
                    response = result
                } else {
                    GeneralHelpers.throwIfFailure(result)
                    val client = (first as BinLookupService).client
                    val headers = MapHelpers.mapOf("clientKey", value as String?)
                    val requestSerializer = BinLookupRequest.SERIALIZER
                    // The same call is given both serializers: one encodes the request body and
                    // the other decodes the BinLookupResponse.
                    val responseSerializer = BinLookupResponse.SERIALIZER
                    val request = second as BinLookupRequest?
                    label = 1
                    response = UtilityHelpers.post(client, "v2/bin/binLookup", request, requestSerializer, responseSerializer, headers, this)
                    if (response === suspended) {
                        return suspended
                    }
                }
                return response
            }

            // Dismisses the sheet and, once that returns, calls the function in value with the
            // string in second.
            20 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    GeneralHelpers.throwIfFailure(result)
                } else {
                    GeneralHelpers.throwIfFailure(result)
                    val sheet = first as SheetController
                    label = 1
                    if (sheet.dismiss(this) === suspended) {
                        return suspended
                    }
                }
                (value as Function1<Any?, Any?>).invoke(second as String?)
                return kotlin.Unit
            }

            // Brings the database's observed tables in line with the tracker's counters. It
            // returns at once on a read-only connection; otherwise it takes the sync lock,
            // computes one operation per table under the inner lock, and runs them in an immediate
            // transaction if any changed. The sync lock is held across that suspension and
            // released on every exit after it is taken.
            21 -> {
                val unit: Any = kotlin.Unit
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val syncLock: ReentrantLock
                val states: ObservedTableStates
                // Labels 0 and 1 share the path before the transaction. Label 2 is the resume
                // after withTransaction, which restores the lock and states saved in first and
                // value.
                if (label != 0 && label != 1) {
                    if (label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    syncLock = first as ReentrantLock
                    states = value as ObservedTableStates
                    try {
                        GeneralHelpers.throwIfFailure(result)
                    } catch (t: Throwable) {
                        // The nested try makes sure the unlock runs: resetting the flag is
                        // followed by a rethrow of t, which the inner handler catches, unlocks and
                        // rethrows.
                        try {
                            states.syncInProgress = false
                            throw t
                        } catch (t2: Throwable) {
                            syncLock.unlock()
                            throw t2
                        }
                    }
                } else {
                    val connection: DatabaseConnection
                    val readOnly: Any?
                    if (label != 0) {
                        connection = value as DatabaseConnection
                        GeneralHelpers.throwIfFailure(result)
                        readOnly = result
                    } else {
                        GeneralHelpers.throwIfFailure(result)
                        connection = value as DatabaseConnection
                        value = connection
                        label = 1
                        // The connection stays in value so the label 1 resume can read it again.
                        readOnly = connection.isReadOnly(this)
                        if (readOnly === suspended) {
                            return suspended
                        }
                    }
                    // Read-only connections skip the sync entirely without taking any lock.
                    if (readOnly as Boolean) {
                        return unit
                    }
                    val tracker = second as InvalidationTracker
                    states = tracker.observedTables
                    syncLock = states.syncLock
                    // Taken before syncInProgress is set and held until the end of the body,
                    // including across the transaction's suspension.
                    syncLock.lock()
                    var operations: Array<TableOperation?>? = null
                    try {
                        states.syncInProgress = true
                        val lock = states.lock
                        lock.lock()
                        try {
                            // needsSync is cleared as it is read; when it is already false nothing
                            // is computed and operations stays null.
                            if (states.needsSync) {
                                states.needsSync = false
                                val length = states.counts.size
                                val pending = arrayOfNulls<TableOperation>(length)
                                var changed = false
                                // One operation per table, where a positive count means the table
                                // should be observed. For example, counts [2, 0, 0] with observed
                                // [false, false, true] yield [ADD, NO_OP, REMOVE], and observed
                                // becomes [true, false, false].
                                for (i in 0 until length) {
                                    val active = states.counts[i] > 0L
                                    val observed = states.observed
                                    val operation: TableOperation
                                    if (active != observed[i]) {
                                        observed[i] = active
                                        operation = if (active) TableOperation.ADD else TableOperation.REMOVE
                                        changed = true
                                    } else {
                                        operation = TableOperation.NO_OP
                                    }
                                    pending[i] = operation
                                }
                                // If every entry is NO_OP the array is dropped, so no transaction
                                // runs.
                                operations = if (changed) pending else null
                            } else {
                                operations = null
                            }
                        } finally {
                            lock.unlock()
                        }
                    } catch (t: Throwable) {
                        syncLock.unlock()
                        throw t
                    }
                    try {
                        if (operations != null && operations.isNotEmpty()) {
                            val mode = TransactionMode.IMMEDIATE
                            val syncBlock = SyncTablesLambda(operations, tracker, connection, null)
                            // Saves the states and the lock in the slots so the label 2 resume can
                            // reset the flag and unlock after the transaction.
                            value = states
                            first = syncLock
                            label = 2
                            val synced = connection.withTransaction(mode, syncBlock, this)
                            if (synced === suspended) {
                                return suspended
                            }
                        }
                    } catch (t: Throwable) {
                        try {
                            states.syncInProgress = false
                            throw t
                        } catch (t2: Throwable) {
                            syncLock.unlock()
                            throw t2
                        }
                    }
                }
                // Normal exit, both after a finished transaction and when there was nothing to
                // sync. The flag is reset first and the sync lock released second.
                try {
                    states.syncInProgress = false
                } catch (t: Throwable) {
                    syncLock.unlock()
                    throw t
                }
                syncLock.unlock()
                return unit
            }

            // Runs the drag block in the scroll scope received as the receiver while the
            // controller's inProgress state is true. It is set back to false when the block
            // finishes, when it throws, or when it resumes with a failure.
            22 -> {
                val inProgress = (second as DragController).inProgress
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // A failed resume also clears inProgress before rethrowing, matching the catch
                    // around the first call.
                    try {
                        GeneralHelpers.throwIfFailure(result)
                    } catch (t: Throwable) {
                        inProgress.setValue(false)
                        throw t
                    }
                } else {
                    GeneralHelpers.throwIfFailure(result)
                    val scope = value as ScrollScope?
                    inProgress.setValue(true)
                    try {
                        val block = first as Function2<Any?, Any?, Any?>
                        label = 1
                        if (block.invoke(scope, this) === suspended) {
                            return suspended
                        }
                    } catch (t: Throwable) {
                        inProgress.setValue(false)
                        throw t
                    }
                }
                inProgress.setValue(false)
                return kotlin.Unit
            }

            // Starts a drag. It builds a case 22 lambda over the controller and the block, then
            // runs it through a MutateLambda with the priority, the controller's mutator and its
            // drag scope inside coroutineScope.
            23 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    GeneralHelpers.throwIfFailure(result)
                } else {
                    GeneralHelpers.throwIfFailure(result)
                    val controller = value as DragController
                    val mutator = controller.mutator
                    val dragScope = controller.dragScope
                    val priority = second as Priority?
                    val inner = MultiStepContinuation(controller, first as Function2<*, *, *>?, null, 22)
                    label = 1
                    if (CoroutineHelpers.coroutineScope(MutateLambda(priority, mutator, inner, dragScope, null), this) === suspended) {
                        return suspended
                    }
                }
                return kotlin.Unit
            }

            // Calls the drag action with a ScopeLambda built from the drag scope receiver and the
            // drag state in second.
            24 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    GeneralHelpers.throwIfFailure(result)
                } else {
                    GeneralHelpers.throwIfFailure(result)
                    val scope = value as DragScope?
                    val action = first as DragAction
                    val block = ScopeLambda(14, scope, second as DragState?)
                    label = 1
                    if (action.invoke(block, this) === suspended) {
                        return suspended
                    }
                }
                return kotlin.Unit
            }

            // Calls the drag action with a ScopeLambda built from the nested scope receiver and
            // the scrolling logic in second.
            25 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    GeneralHelpers.throwIfFailure(result)
                } else {
                    GeneralHelpers.throwIfFailure(result)
                    val scope = value as NestedScope?
                    val action = first as DragAction
                    val block = ScopeLambda(15, scope, second as ScrollingLogic?)
                    label = 1
                    if (action.invoke(block, this) === suspended) {
                        return suspended
                    }
                }
                return kotlin.Unit
            }

            // Records the scroll scope receiver as the logic's active scope, then runs the block
            // with the logic's nested scope rather than with the receiver.
            26 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    GeneralHelpers.throwIfFailure(result)
                } else {
                    GeneralHelpers.throwIfFailure(result)
                    val scope = value as ScrollScope?
                    val logic = second as ScrollingLogic
                    // Set before the block runs and not reset afterwards, so the logic keeps
                    // pointing at this scope after the body ends.
                    logic.activeScope = scope
                    val block = first as Function2<Any?, Any?, Any?>
                    val nested = logic.nestedScope
                    label = 1
                    if (block.invoke(nested, this) === suspended) {
                        return suspended
                    }
                }
                return kotlin.Unit
            }

            // Calls the captured three-argument block with the pointer scope and an Offset built
            // from the pointer change's position.
            27 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    GeneralHelpers.throwIfFailure(result)
                } else {
                    GeneralHelpers.throwIfFailure(result)
                    val block = first as SuspendLambdaBase
                    val pointerScope = value as PointerScope?
                    val position = (second as PointerChange).position
                    val offset = Offset(position)
                    label = 1
                    if ((block as Callback3).call(pointerScope, offset, this) === suspended) {
                        return suspended
                    }
                }
                return kotlin.Unit
            }

            // Waits for the job to finish, then runs the block in the receiver scope. Label 1 is
            // the resume after join, and label 2 is the resume after the block, which just returns
            // Unit.
            28 -> {
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val scope: TaskScope?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        GeneralHelpers.throwIfFailure(result)
                        return kotlin.Unit
                    }
                    scope = value as TaskScope?
                    GeneralHelpers.throwIfFailure(result)
                } else {
                    GeneralHelpers.throwIfFailure(result)
                    scope = value as TaskScope?
                    val job = first as JobHandle
                    // The scope is saved in value so the label 1 resume can read it back after
                    // join.
                    value = scope
                    label = 1
                    if (job.join(this) === suspended) {
                        return suspended
                    }
                }
                val block = second as SuspendLambdaBase
                // The slot is cleared before the second call; the scope is already held in a
                // local.
                value = null
                label = 2
                if ((block as Function2<Any?, Any?, Any?>).invoke(scope, this) === suspended) {
                    return suspended
                }
                return kotlin.Unit
            }

            else -> {
                // Converts the producer's source into a flow, shares it as a state flow in the
                // receiver scope, then collects that state flow with the collector in second. The
                // collection has no normal end, so a return from collect or a resume at label 2
                // throws KotlinNothingValueException.
                val scope = value as TaskScope?
                val suspended = CoroutineState.COROUTINE_SUSPENDED
                val stateResult: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        GeneralHelpers.throwIfFailure(result)
                        throw KotlinNothingValueException()
                    }
                    GeneralHelpers.throwIfFailure(result)
                    stateResult = result
                } else {
                    GeneralHelpers.throwIfFailure(result)
                    val source = FlowHelpers.toFlow((first as FlowProducer).source)
                    // The scope has already been copied to a local, so the slot is cleared before
                    // suspending; a resume at label 1 does not read it.
                    value = null
                    label = 1
                    stateResult = FlowHelpers.stateIn(source, scope, this)
                    if (stateResult === suspended) {
                        return suspended
                    }
                }
                // On the direct path this is stateIn's return value, and on the label 1 resume it
                // is the resumed result; either way it must be a StateDataFlow.
                val stateFlow: DataFlow = stateResult as StateDataFlow
                val collector = second as DataCollector?
                value = null
                label = 2
                if (stateFlow.collect(collector, this) === suspended) {
                    return suspended
                }
                throw KotlinNothingValueException()
            }
        }
    }

    /**
     * Builds case 21 with only the tracker captured; the connection arrives later as the receiver.
     */
    constructor(tracker: InvalidationTracker?, continuation: Continuation<*>?) : super(2, continuation) {
        this.caseId = 21
        this.second = tracker
    }

    /**
     * Builds case 23. The controller goes in value, not in first, and create reads it back from
     * value.
     */
    constructor(controller: DragController?, priority: Priority?, function: Function2<*, *, *>?, continuation: Continuation<*>?) : super(2, continuation) {
        this.caseId = 23
        this.value = controller
        this.second = priority
        this.first = function
    }

    /**
     * General three-slot constructor for cases whose arguments are all known when the lambda is
     * built; the caseId is passed explicitly.
     */
    constructor(first: Any?, value: Any?, second: Any?, continuation: Continuation<*>?, caseId: Int) : super(2, continuation) {
        this.caseId = caseId
        this.first = first
        this.value = value
        this.second = second
    }

    /**
     * Two-slot constructor for cases whose value comes from the receiver in create.
     */
    constructor(first: Any?, second: Any?, continuation: Continuation<*>?, caseId: Int) : super(2, continuation) {
        this.caseId = caseId
        this.first = first
        this.second = second
    }

    /**
     * Same slots as the previous constructor, but the first argument goes into second. Overload
     * resolution picks this one whenever the second argument is typed as a Function2, which is why
     * create passes second first for cases 1, 22 and 26.
     */
    constructor(second: Any?, function: Function2<*, *, *>?, continuation: Continuation<*>?, caseId: Int) : super(2, continuation) {
        this.caseId = caseId
        this.second = second
        this.first = function
    }

    /**
     * Builds case 28: join the job, then run function. The function must be a SuspendLambdaBase
     * for the cast to succeed.
     */
    constructor(job: JobHandle?, function: Function2<*, *, *>?, continuation: Continuation<*>?) : super(2, continuation) {
        this.caseId = 28
        this.first = job
        this.second = function as SuspendLambdaBase?
    }

    /**
     * Builds case 12. The block is stored as a SuspendLambdaBase, and the callback receives its
     * success, cancellation or failure.
     */
    constructor(function: Function2<*, *, *>?, callback: ResultCallback?, continuation: Continuation<*>?) : super(2, continuation) {
        this.caseId = 12
        this.first = function as SuspendLambdaBase?
        this.second = callback
    }

    /**
     * Builds case 27. The block is stored as a SuspendLambdaBase and cast back to Callback3 when
     * it runs, so it must be both.
     */
    constructor(block: Callback3?, pointerScope: PointerScope?, change: PointerChange?, continuation: Continuation<*>?) : super(2, continuation) {
        this.caseId = 27
        this.first = block as SuspendLambdaBase?
        this.value = pointerScope
        this.second = change
    }
}
