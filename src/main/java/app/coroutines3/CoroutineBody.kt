/*
 * Runs one of twelve coroutine bodies, chosen by caseIndex: a recomposer run loop, gesture
 * handling, a permission prompt, parallel fetches, event storing, an image download, a load chain,
 * text input collection, bring-into-view, a snackbar and an input session. A constructor fixes
 * caseIndex and fills the arg slots. invoke then asks create for a fresh instance and runs it
 * through invokeSuspend, which hands off to the body for that index. Each body is a small state
 * machine on label. On its first pass it saves the values it will need later into arg slots, sets
 * label and calls one suspending function. If that function suspends, the body returns the
 * suspended marker and is later resumed with the result.
 */
package app.coroutines3

import android.content.Context
import android.graphics.BitmapFactory
import android.os.ResultReceiver
import androidx.compose.ui.geometry.Rect
import bringintoview.ViewRequester
import bundles.BundleUtils
import collectionutil.CollectionsExt
import collectionutil.IterableSizes
import collectors.TextUpdateCollector
import com.adyen.checkout.core.exception.CheckoutException
import com.bumptech.glide.c_2
import com.urbanairship.actions.PromptPermissionAction
import cursorupdates.CursorUpdateLambda
import disposables.DisposeHandle
import editing.EditBuffer
import endmarker.EndMarker
import events.Event
import events.EventProcessor
import fallback.FallbackStrategy
import features.FeatureFlags
import fetch.FetchItemLambda
import fetch.Fetcher
import fetchoptions.FetchOptions
import functiontypes.Action
import functiontypes.SuspendCallback
import gesturehandlers.GestureEndLambda
import gestures.DetectGesturesLambda
import gestures.GestureConfig
import gestures.GestureInput
import gestures.GestureNode
import gestures.GestureScope
import gestures.GestureTracker
import gestures.Gestures
import imeinput.InputService
import imeinput.KeyboardConfig
import imeinput.OffsetMapper
import imeinput.TextValue
import images.ImageSaver
import immutable.PersistentSet
import inputsession.ConfigAdapter
import inputsession.InputConfig
import inputsession.InputMethodWrapper
import inputsession.InputRequest
import inputsession.InputSessionNode
import java.io.BufferedInputStream
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.CancellationException
import jobs.Builders
import jobs.JobHandle
import jobs.Scope
import kotlin.coroutines.Continuation
import lambdabase.SuspendLambdaBase
import lambdagroup.GestureStartLambda
import lambdagroup.ScopeBlockLambda
import lang.PairValue
import lang.ResultValue
import lang.UnitValue
import loadchain.LoadChain
import loading.LoaderEngine
import loadrequest.LoadOptions
import loadrequest.RequestState
import loadsize.SizeSpec
import logging.LogLevel
import logging.Logger
import messages.MessageItem
import observers.ApplyObserverLambda
import orderedset.Links
import orderedset.OrderedSet
import permissions.NoFallback
import permissions.Permission
import permissions.PermissionResult
import permissions.PermissionStatus
import permissions.PermissionsManager
import permissions.SettingsFallback
import platforminput.PlatformInput
import pointer.PointerScope
import producers.ValueProducerLambda
import prompt.PromptArgs
import snackbar.SnackbarController
import snackbar.SnackbarLength
import snackbar.SnackbarOutcome
import snapshots.GlobalSnapshots
import strings.StringExt
import suspension.SuspendMarker
import textinput.LayoutResultHolder
import textinput.SnackbarRetryLambda
import textinput.TextInputSessions
import textinput.TextInputState
import textinput.TextSizes
import textlayout.TextRanges

// One class carries several suspend bodies; caseIndex selects the body
class CoroutineBody : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running body. It is 0 on the first pass, then the number of the
     * suspension being awaited (1, or 2 in the permission and event bodies). Any label a body does
     * not expect makes it throw IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /**
     * Set only by a constructor. It decides both how create copies the slots and which body
     * invokeSuspend runs. Any value outside 0 to 10 falls into the branch for 11.
     */
    @JvmField
    val caseIndex: Int

    /**
     * The arg slots have no fixed meaning; each caseIndex gives them its own roles. arg0, arg1 and
     * arg2 are mutable so bodies can carry values such as a job, handle or status across a
     * suspension.
     */
    @JvmField
    var arg2: Any? = null

    /**
     * Read-only after construction, so it always holds the value the constructor received.
     */
    @JvmField
    val arg3: Any?

    @JvmField
    val arg4: Any?

    @JvmField
    var arg0: Any? = null

    /**
     * For cases 0, 1, 2, 4, 5 and 11, create stores the invoke input here, and the bodies read it
     * as their scope.
     */
    @JvmField
    var arg1: Any? = null

    /**
     * Case 0 constructor: arg2 is the recomposition host, arg3 the runner block and arg4 the frame
     * clock. arg1 is filled later by create.
     */
    constructor(
        host: RecompositionHost?,
        block: RunnerBlock?,
        frameClock: FrameClock?,
        continuation: Continuation<*>?,
    ) : super(2, continuation) {
        caseIndex = 0
        arg2 = host
        arg3 = block
        arg4 = frameClock
    }

    /**
     * Builds a new instance bound to the given continuation, with the captured slots copied from
     * this one, so that each invoke starts at label 0. Cases 3 and 6 to 10 do not keep the input.
     */
    override fun create(input: Any?, continuation: Continuation<*>?): Continuation<*> {
        when (caseIndex) {
            0 -> {
                val copy = CoroutineBody(arg2 as RecompositionHost?, arg3 as RunnerBlock?, arg4 as FrameClock?, continuation)
                copy.arg1 = input
                return copy
            }
            1 -> {
                // The four-value constructor leaves arg1 empty, so input becomes the only value in
                // arg1.
                val copy = CoroutineBody(arg0, arg2, arg3, arg4, continuation, 1)
                copy.arg1 = input
                return copy
            }
            2 -> {
                val copy = CoroutineBody(
                    arg0 as PointerScope?,
                    arg2 as SuspendCallback?,
                    arg3 as Function1<Any?, Any?>?,
                    arg4 as GestureConfig?,
                    continuation,
                )
                copy.arg1 = input
                return copy
            }
            // In the permission case arg1 already holds the manager, so the input is not stored.
            3 -> return CoroutineBody(
                arg1 as PermissionsManager?,
                arg2 as PromptArgs?,
                arg3 as PromptPermissionAction?,
                arg4 as ResultReceiver?,
                continuation,
            )
            4 -> {
                val copy = CoroutineBody(arg0, arg2, arg3, arg4, continuation, 4)
                copy.arg1 = input
                return copy
            }
            5 -> {
                val copy = CoroutineBody(arg3 as EventProcessor?, arg4 as Event?, continuation)
                copy.arg1 = input
                return copy
            }
            // Cases 6 to 10 capture all five slots at construction, so the copy repeats them
            // unchanged.
            6 -> return CoroutineBody(arg0, arg1, arg2, arg3, arg4, continuation, 6)
            7 -> return CoroutineBody(arg0, arg1, arg2, arg3, arg4, continuation, 7)
            8 -> return CoroutineBody(arg0, arg1, arg2, arg3, arg4, continuation, 8)
            9 -> return CoroutineBody(arg0, arg1, arg2, arg3, arg4, continuation, 9)
            10 -> return CoroutineBody(arg0, arg1, arg2, arg3, arg4, continuation, 10)
            else -> {
                val copy = CoroutineBody(arg0, arg2, arg3, arg4, continuation, 11)
                copy.arg1 = input
                return copy
            }
        }
    }

    /**
     * Every call runs a fresh copy starting from UnitValue, so one instance can be invoked many
     * times without sharing label state.
     */
    override fun invoke(input: Any?, continuation: Any?): Any? {
        return (create(input, continuation as Continuation<*>?) as CoroutineBody).invokeSuspend(UnitValue.instance)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (caseIndex) {
            0 -> return runRecomposer(result)
            1 -> return runPaymentFlow(result)
            2 -> return runObserve(result)
            3 -> return runPermission(result)
            4 -> return runParallel(result)
            5 -> return runAwaitAll(result)
            6 -> return runDownload(result)
            7 -> return runCheckoutLoad(result)
            8 -> return runSetup(result)
            9 -> return runBounds(result)
            10 -> return runSnackbar(result)
            else -> return runDismissible(result)
        }
    }

    /**
     * Registers the host as running, invalidates its compositions and runs the runner block inside
     * coroutineScope. Afterwards it disposes the apply observer, clears the runner job and
     * unregisters the host info, whether the block ended normally or threw.
     */
    private fun runRecomposer(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val job: JobHandle
        val handle: DisposeHandle
        var failure: Throwable? = null
        // The checks in the synchronized block can throw before anything is registered, so they
        // need no cleanup.
        if (label == 0) {
            c_2.r(result)
            job = Builders.jobOf((arg1 as Scope).context())
            val host = arg2 as RecompositionHost
            synchronized(host.stateLock) {
                val cause = host.closeCause
                if (cause != null) {
                    throw cause
                }
                // Host states are ordered. Any state at or below ShuttingDown refuses to start,
                // just as a recorded close cause does.
                if ((host.stateFlow.value as HostState) <= HostState.ShuttingDown) {
                    throw IllegalStateException("Recomposer shut down")
                }
                if (host.runnerJob != null) {
                    throw IllegalStateException("Recomposer already running")
                }
                // Claiming runnerJob under the lock makes a second concurrent run fail with
                // "already running".
                host.runnerJob = job
                host.updateState()
            }
            // The observer is added to the global apply observers under the snapshot lock. The
            // dispose handle built from it is what removes it during cleanup.
            val observer = ApplyObserverLambda(7, arg2 as RecompositionHost)
            GlobalSnapshots.advanceGlobalSnapshot(GlobalSnapshots.emptyAction)
            synchronized(GlobalSnapshots.lock) {
                GlobalSnapshots.applyObservers = CollectionsExt.plusElement(GlobalSnapshots.applyObservers as Collection<*>, observer)
            }
            handle = DisposeHandle(8, observer)
            val info = (arg2 as RecompositionHost).info
            // Adds the host info to the ordered set of running hosts with a compare-and-set loop
            while (true) {
                val running = RecompositionHost.runningHosts
                val current = running.value as PersistentSet
                var updated = current as OrderedSet
                val end = EndMarker.instance
                val entries = updated.hashMap
                // If info is already present, updated stays the same object as current, so the
                // loop below exits without a write.
                if (!entries.containsKey(info)) {
                    if (updated.isEmpty()) {
                        updated = OrderedSet(info, info, entries.plusEntry(info, Links(end, end)))
                    } else {
                        // Appending to a non-empty set relinks the old last element. For example,
                        // with set {A}, adding B sets A's links to (A's previous, B) and B's links
                        // to (A, end). The first element stays A and the last becomes B.
                        val last = updated.lastElement
                        val links = entries.get(last)!! as Links
                        val updatedEntries = entries.plusEntry(last, Links(links.previous, info)).plusEntry(info, Links(last, end))
                        updated = OrderedSet(updated.firstElement, info, updatedEntries)
                    }
                }
                // A failed compareAndSet means another thread changed the set, so the append is
                // rebuilt from the new value.
                if (current !== updated && !running.compareAndSet(current, updated)) {
                    continue
                }
                break
            }
            // From here on, any throwable is kept in failure instead of propagating, so the
            // cleanup after the if/else always runs before it is rethrown.
            try {
                val runningHost = arg2 as RecompositionHost
                val compositions = synchronized(runningHost.stateLock) {
                    runningHost.copyCompositions()
                }
                val size = compositions.size
                // Every composition copied under the lock is invalidated before the block starts.
                for (i in 0 until size) {
                    (compositions[i] as CompositionHandle).invalidateAll()
                }
                val block = ScopeBlockLambda(arg3 as RunnerBlock, arg4 as FrameClock, null, 9)
                // The job and dispose handle are stored before label 1 so the resumed pass can
                // read them back. This overwrites the scope that arg1 held.
                arg1 = job
                arg0 = handle
                label = 1
                if (Builders.coroutineScope(block, this) === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                failure = e
            }
        } else {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Resumed pass: recovers the handle and job saved before suspension and records a
            // failure raised by c_2.r.
            handle = arg0 as DisposeHandle
            job = arg1 as JobHandle
            try {
                c_2.r(result)
            } catch (e: Throwable) {
                failure = e
            }
        }
        handle.dispose()
        val host = arg2 as RecompositionHost
        synchronized(host.stateLock) {
            // Only clears runnerJob if it is still this run's job, leaving a newer runner in
            // place.
            if (host.runnerJob === job) {
                host.runnerJob = null
            }
            host.updateState()
        }
        HostInfo.unregister((arg2 as RecompositionHost).info)
        if (failure != null) {
            throw failure
        }
        return UnitValue.instance
    }

    /**
     * Sets the tracker's pending value from the node and input, then awaits a gesture with start
     * and end lambdas. arg4 supplies the job handed to the start lambda.
     */
    private fun runPaymentFlow(result: Any?): Any? {
        val input = arg3 as GestureInput
        val node = arg2 as GestureNode
        val tracker = arg0 as GestureTracker
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            c_2.r(result)
        } else {
            c_2.r(result)
            val scope = arg1 as GestureScope
            tracker.pendingValue = GestureNode.computeTarget(node, input)
            val start = GestureStartLambda(node, arg4 as JobHandle, scope, 6)
            val end = GestureEndLambda(node, tracker, input, 1)
            label = 1
            // The body finishes as soon as awaitGesture returns or resumes; its value is not used.
            if (tracker.awaitGesture(start, end, this) === suspended) {
                return suspended
            }
        }
        return UnitValue.instance
    }

    /**
     * Wraps the scope, callback, event function and config into a detection lambda and runs
     * Gestures.detect on the pointer scope. It completes with Unit once detection returns.
     */
    private fun runObserve(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            c_2.r(result)
        } else {
            c_2.r(result)
            val scope = arg1 as Scope
            val pointerScope = arg0 as PointerScope
            val detect = DetectGesturesLambda(
                scope,
                arg2 as SuspendCallback,
                arg3 as Function1<Any?, Any?>,
                arg4 as GestureConfig,
                null,
            )
            label = 1
            if (Gestures.detect(pointerScope, detect, this) === suspended) {
                return suspended
            }
        }
        return UnitValue.instance
    }

    // Checks the permission, requests it, then reports both states to the receiver
    private fun runPermission(result: Any?): Any? {
        // The status before the request is read first, so the report can pair the before and after
        // states.
        val manager = arg1 as PermissionsManager
        val args = arg2 as PromptArgs
        val permission = args.permission as Permission
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val before: PermissionStatus
        val requestResult: Any?
        if (label == 2) {
            before = arg0 as PermissionStatus
            c_2.r(result)
            requestResult = result
        } else {
            val statusResult: Any?
            if (label != 0) {
                if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                c_2.r(result)
                statusResult = result
            } else {
                c_2.r(result)
                label = 1
                statusResult = manager.checkStatus(permission, this)
                if (statusResult === suspended) {
                    return suspended
                }
            }
            before = statusResult as PermissionStatus
            val enableFallback = args.enableFallback
            // useSettingsFallback picks SettingsFallback; otherwise NoFallback is passed, together
            // with the separate enableFallback flag.
            val fallback: FallbackStrategy = if (args.useSettingsFallback) SettingsFallback.instance else NoFallback.instance
            // The before status is saved ahead of the second suspension, because the resumed pass
            // at label 2 has no other copy of it.
            arg0 = before
            label = 2
            requestResult = manager.request(permission, enableFallback, fallback, this)
            if (requestResult === suspended) {
                return suspended
            }
        }
        val after = (requestResult as PermissionResult).status
        val receiver = arg4 as ResultReceiver?
        if (receiver != null) {
            // Each value is sent as a JSON string under the keys permission, before and after.
            val bundle = BundleUtils.bundleOf(
                PairValue("permission", permission.toJsonValue().toJsonString(false)),
                PairValue("before", before.toJsonValue().toJsonString(false)),
                PairValue("after", after.toJsonValue().toJsonString(false)),
            )
            receiver.send(-1, bundle)
        }
        return UnitValue.instance
    }

    // Starts one fetch per distinct entry and awaits all of them
    private fun runParallel(result: Any?): Any? {
        // Removes duplicate entries, starts one async fetch per remaining entry in the given
        // scope, and returns the list result of awaitAll.
        val scope = arg1 as Scope?
        val outcome: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            c_2.r(result)
            outcome = result
        } else {
            c_2.r(result)
            // Because of distinct, a list such as "a", "a", "b" starts only two fetches.
            val items = CollectionsExt.distinct(arg0 as List<*>) as Iterable<*>
            val fetcher = arg2 as Fetcher
            val options = arg3 as FetchOptions
            val key = arg4 as String?
            val deferreds = ArrayList<Any?>(IterableSizes.sizeOrDefault(items, 10))
            for (item in items) {
                deferreds.add(Builders.async(scope, null, FetchItemLambda(fetcher, item as String?, options, key, null), 3))
            }
            // Clears the scope reference before suspending; the resumed pass only needs the
            // awaited result.
            arg1 = null
            label = 1
            // If awaitAll suspends, outcome is the suspended marker and is returned as is.
            outcome = Builders.awaitAll(deferreds, this)
        }
        return outcome
    }

    // Stores the event and dispatches it if needed; failures other than cancellation are only logged
    private fun runAwaitAll(result: Any?): Any? {
        // Inserts the event into the processor's storage and, when the event requires it,
        // dispatches and then calls afterDispatch.
        val unit = UnitValue.instance
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val resumedAt = label
        val scope: Scope
        val processor: EventProcessor
        val event: Event?
        when (resumedAt) {
            0 -> {
                c_2.r(result)
                scope = arg1 as Scope
                processor = arg3 as EventProcessor
                event = arg4 as Event
            }
            1 -> {
                event = arg2 as Event
                processor = arg0 as EventProcessor
                scope = arg1 as Scope
            }
            2 -> {
                processor = arg0 as EventProcessor
                scope = arg1 as Scope
                event = null
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val outcome: Any? = try {
            if (resumedAt != 0) {
                c_2.r(result)
            }
            // Only the first pass inserts; a resume at label 1 continues straight to the dispatch
            // check.
            if (resumedAt == 0) {
                arg1 = scope
                arg0 = processor
                arg2 = event
                label = 1
                if (processor.storage.insert(event, this) === suspended) {
                    return suspended
                }
            }
            if (resumedAt == 2) {
                EventProcessor.afterDispatch(processor)
            } else if (event!!.requiresDispatch()) {
                arg1 = scope
                arg0 = processor
                arg2 = null
                label = 2
                if (EventProcessor.dispatch(processor, this) === suspended) {
                    return suspended
                }
                EventProcessor.afterDispatch(processor)
            }
            unit
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            c_2.f(e)
        }
        val error = ResultValue.exceptionOf(outcome)
        if (error != null) {
            // A failure is only logged at WARN and the body still returns Unit. The tag is "CO."
            // plus a short form of the scope's class name with a "Kt" suffix removed, or the full
            // class name if that short form is empty.
            val level = LogLevel.WARN
            if (Logger.instance.isLoggable(level)) {
                val name = scope.javaClass.name
                val afterDollar = StringExt.afterLast('$', name)
                val simpleName = StringExt.afterLastOrDefault('.', afterDollar, afterDollar)
                val tag = "CO." + (if (simpleName.length != 0) StringExt.removeSuffix(simpleName, "Kt") else name)
                Logger.instance.log(level, tag, "Storing event failed", error)
            }
        }
        return unit
    }

    // Downloads the image at the URL and saves it as a bitmap
    private fun runDownload(result: Any?): Any? {
        // Parses the URL, opens it, decodes the stream into a bitmap and saves it with the image
        // saver. The final result is wrapped in a ResultValue.
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val value: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            value = try {
                c_2.r(result)
                (result as ResultValue).value
            } catch (e: IOException) {
                c_2.f(CheckoutException("Malformed URL: " + e, null))
            }
        } else {
            c_2.r(result)
            val address = arg1 as String?
            val url: URL? = try {
                URL(address)
            } catch (e: MalformedURLException) {
                val level = LogLevel.ERROR
                if (Logger.instance.isLoggable(level)) {
                    val name = (address ?: "").javaClass.name
                    val afterDollar = StringExt.afterLast('$', name)
                    val simpleName = StringExt.afterLastOrDefault('.', afterDollar, afterDollar)
                    val tag = "CO." + (if (simpleName.length != 0) StringExt.removeSuffix(simpleName, "Kt") else name)
                    Logger.instance.log(level, tag, "Failed to convert String to URL: " + e, null)
                }
                null
            }
            if (url == null) {
                // No download is attempted; the error from c_2.f is wrapped in a ResultValue.
                return ResultValue(c_2.f(CheckoutException("Malformed URL", null)))
            }
            value = try {
                val stream = url.openStream()
                // The use block closes the stream once decoding finishes, before the suspending
                // save starts.
                val bitmap = stream.use { BitmapFactory.decodeStream(BufferedInputStream(it)) }
                val saver = arg0 as ImageSaver
                val context = arg2 as Context
                val image = bitmap!!
                // The optional file name from arg4 is passed straight through to saveBitmap.
                val fileName = arg4 as String?
                label = 1
                val saved = saver.saveBitmap(context, image, fileName, this)
                if (saved === suspended) {
                    return suspended
                }
                saved
            } catch (e: IOException) {
                c_2.f(CheckoutException("Malformed URL: " + e, null))
            }
        }
        return ResultValue(value)
    }

    /**
     * Builds a load chain starting at index 0 from the loader, the request data, the size and the
     * options, and proceeds through it.
     */
    private fun runCheckoutLoad(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        // outcome starts as the suspended marker, so it is returned unchanged when proceed
        // suspends.
        var outcome: Any? = suspended
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            c_2.r(result)
            outcome = result
        } else {
            c_2.r(result)
            val loader = arg0 as LoaderEngine
            // The last argument is true exactly when arg4 is non-null.
            val chain = LoadChain(
                loader,
                (arg1 as RequestState).request.data,
                0,
                loader,
                arg2 as SizeSpec,
                arg3 as LoadOptions,
                arg4 != null,
            )
            label = 1
            val proceeded = chain.proceed(this)
            if (proceeded !== suspended) {
                outcome = proceeded
            }
        }
        return outcome
    }

    // Collects state changes into the text input; the session is ended however collection stops
    private fun runSetup(result: Any?): Any? {
        // Collects a snapshot flow of the state holder into a collector that updates the text
        // input. The session is ended on normal completion and on any failure, whether on the
        // first pass or after resumption.
        val state = arg0 as TextInputState
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                c_2.r(result)
            } catch (e: Throwable) {
                // A failure delivered on resume also ends the session before it propagates.
                TextInputSessions.endSession(state)
                throw e
            }
        } else {
            c_2.r(result)
            try {
                val flow = SnapshotFlows.snapshotFlow(ValueProducerLambda(arg1 as StateHolder, 4))
                val collector = TextUpdateCollector(state, arg2 as InputService, arg3 as EditBuffer, arg4 as KeyboardConfig, 3)
                label = 1
                // While suspended, the session stays open; only a return or throw ends it.
                if (flow.collect(collector, this) === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                TextInputSessions.endSession(state)
                throw e
            }
        }
        TextInputSessions.endSession(state)
        return UnitValue.instance
    }

    // Requests that the bounds around the selection end become visible
    private fun runBounds(result: Any?): Any? {
        // Maps the selection end into transformed text and asks the requester to bring a rectangle
        // around that offset into view.
        var outcome: Any? = UnitValue.instance
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            c_2.r(result)
        } else {
            c_2.r(result)
            val requester = arg0 as ViewRequester
            val value = arg1 as TextValue
            val delegate = (arg2 as TextInputState).layoutDelegate
            val layout = (arg3 as LayoutResultHolder).layout
            val mapper = arg4 as OffsetMapper
            label = 1
            // Uses the end of the selection, so for a reversed selection this is still the
            // position that end reports.
            val offset = mapper.toTransformed(TextRanges.end(value.selection))
            val rect: Rect
            // An offset inside the text uses its own box.
            if (offset < layout.input.text.value.length) {
                rect = layout.boundingBox(offset)
            } else if (offset != 0) {
                rect = layout.boundingBox(offset - 1)
            } else {
                // Empty text: use the height of the default-sized text
                val size = TextSizes.defaultSize(delegate.style, delegate.density, delegate.fontResolver)
                // Takes the low 32 bits of the packed size as the height of a 1-pixel-wide
                // rectangle at the origin. For example, a low half of 20 gives Rect(0, 0, 1, 20).
                rect = Rect(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
            }
            // outcome stays Unit unless the request suspends.
            if (requester.request(rect, this) === suspended) {
                outcome = suspended
            }
        }
        return outcome
    }

    // Shows the snackbar; unless it was dismissed, launches the follow-up job
    private fun runSnackbar(result: Any?): Any? {
        // Cancels any job held in jobState, then shows the message as a short snackbar.
        val host = arg1 as SnackbarController
        val onDismiss = arg4 as Action
        val message = arg2 as MessageItem
        val jobState = arg0 as StateHolder
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val outcome: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            c_2.r(result)
            outcome = result
        } else {
            c_2.r(result)
            val job = jobState.value as JobHandle?
            if (job != null) {
                job.cancel(null)
            }
            val text = message.text
            val length = SnackbarLength.Short
            label = 1
            outcome = SnackbarController.show(host, text, length, this, 6)
            if (outcome === suspended) {
                return suspended
            }
        }
        // Any outcome other than Dismissed starts a new retry job, which replaces the value in
        // jobState. Dismissed calls onDismiss instead.
        if ((outcome as SnackbarOutcome) != SnackbarOutcome.Dismissed) {
            jobState.value = Builders.launch(arg3 as Scope, null, null, SnackbarRetryLambda(host, message, onDismiss, null, 6), 3)
        } else {
            onDismiss.invoke()
        }
        return UnitValue.instance
    }

    // Starts the platform input session; it never returns normally, the request is cleared when it ends
    private fun runDismissible(result: Any?): Any? {
        // Builds an input request for the platform view with a config adapter and a method
        // wrapper, then starts the platform input session.
        val node = arg3 as InputSessionNode
        val platform = arg0 as PlatformInput
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        if (label == 0) {
            c_2.r(result)
            val scope = arg1 as Scope
            val view = platform.view
            val methodWrapper = InputMethodWrapper(view)
            val request = InputRequest(platform.view, ConfigAdapter(arg4 as InputConfig), methodWrapper)
            // Cursor updates are launched in the scope only when the feature flag is enabled.
            if (FeatureFlags.enabled) {
                Builders.launch(scope, null, null, CursorUpdateLambda(node, methodWrapper, null, 4), 3)
            }
            val callback = arg2 as Function1<Any?, Any?>?
            if (callback != null) {
                // The optional callback sees the request before it becomes the node's current
                // request.
                callback.invoke(request)
            }
            // currentRequest is set before startInput and cleared on every exit path below,
            // including failures on start or on resume.
            node.currentRequest = request
            try {
                label = 1
                if (platform.startInput(request, this) === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                node.currentRequest = null
                throw e
            }
        } else {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            try {
                c_2.r(result)
            } catch (e: Throwable) {
                node.currentRequest = null
                throw e
            }
        }
        node.currentRequest = null
        // A normal return from startInput is not expected, so reaching this point throws instead
        // of returning a value.
        throw KotlinNothingValueException()
    }

    /**
     * Case 2 constructor. arg1 is left for create to fill with the scope.
     */
    constructor(
        pointerScope: PointerScope?,
        callback: SuspendCallback?,
        onEvent: Function1<Any?, Any?>?,
        config: GestureConfig?,
        continuation: Continuation<*>?,
    ) : super(2, continuation) {
        caseIndex = 2
        arg0 = pointerScope
        arg2 = callback
        arg3 = onEvent
        arg4 = config
    }

    /**
     * Generic constructor filling all five slots in order. Cases 6 to 10 use it, with meanings
     * that depend on the index.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        continuation: Continuation<*>?,
        caseIndex: Int,
    ) : super(2, continuation) {
        this.caseIndex = caseIndex
        arg0 = first
        arg1 = second
        arg2 = third
        arg3 = fourth
        arg4 = fifth
    }

    /**
     * Four-value form that skips arg1, leaving it for create to fill. Cases 1, 4 and 11 use it.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        continuation: Continuation<*>?,
        caseIndex: Int,
    ) : super(2, continuation) {
        this.caseIndex = caseIndex
        arg0 = first
        arg2 = second
        arg3 = third
        arg4 = fourth
    }

    /**
     * Case 5 constructor: only the processor and event are captured. arg0 to arg2 are filled while
     * the body runs.
     */
    constructor(processor: EventProcessor?, event: Event?, continuation: Continuation<*>?) : super(2, continuation) {
        caseIndex = 5
        arg3 = processor
        arg4 = event
    }

    /**
     * Case 3 constructor. arg1 holds the manager here, so create does not store its input for this
     * case.
     */
    constructor(
        manager: PermissionsManager?,
        args: PromptArgs?,
        action: PromptPermissionAction?,
        receiver: ResultReceiver?,
        continuation: Continuation<*>?,
    ) : super(2, continuation) {
        caseIndex = 3
        arg1 = manager
        arg2 = args
        arg3 = action
        arg4 = receiver
    }
}
