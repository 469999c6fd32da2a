/*
 * Implements several unrelated flow collectors in one class, choosing the behaviour for each
 * emitted value by the integer kind and reading the three untyped slots with casts that must match
 * that kind. The secondary constructors fix the kind and the slot order for kinds 4, 5, 7 and 8,
 * while the other kinds are built with the primary constructor. State that must survive between
 * emissions, such as the last job, the last value, a flag or the active set, lives in the Ref
 * holders or collections passed in, so the caller owns it. Any kind outside 0 to 9 takes the
 * interaction-tracking branch.
 */
package app.coroutines

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.data.ItemLoader
import app.interaction.InteractionAnimator
import app.navigation.Navigator
import app.form.PagerState
import app.screen.ScreenState
import app.screen.ScreenTrigger
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.DistinctFlowImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.ReadonlyStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * Flow collector whose behaviour depends on [kind].
 */
class FlowStep(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Kind 5: handleAll flips to true on the first value the predicate returns false for and then
     * stays true, so every later value passes unchecked.
     */
    constructor(
        handleAll: Ref.BooleanRef,
        collector: FlowCollector<Any?>,
        predicate: suspend (Any?) -> Boolean,
    ) : this(handleAll, collector, predicate, 5)

    /**
     * Kind 8: previousDragging keeps the last match result between emissions so onChange runs only
     * when that result changes.
     */
    constructor(
        previousDragging: Ref.BooleanRef,
        navigator: Navigator,
        onChange: suspend (Boolean) -> Unit,
    ) : this(previousDragging, navigator, onChange, 8)

    /**
     * Kind 4: the slots are reordered so the holder comes first; if the holder starts at the NULL
     * sentinel, the first value always passes.
     */
    constructor(
        distinctFlow: DistinctFlowImpl<*>,
        holder: Ref.ObjectRef<Any?>,
        collector: FlowCollector<Any?>,
    ) : this(holder, distinctFlow, collector, 4)

    /**
     * Kind 7: stores the target context, its thread-context elements for withContextUndispatched,
     * and the collector's emit wrapped as a suspend lambda.
     */
    constructor(collector: FlowCollector<Any?>, context: CoroutineContext) : this(
        context,
        threadContextElements(context),
        emitTo(collector),
        7,
    )

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Cancels the previous run before starting one for the new value.
                val jobHolder = first as Ref.ObjectRef<Job?>
                val previous = jobHolder.element
                if (previous != null) {
                    previous.cancel(RestartCancellation())
                    // Joining waits until the cancelled block has completed, so the previous run
                    // has finished before the next one starts.
                    previous.join()
                }
                val scope = second as CoroutineScope
                val block = third as suspend (Any?) -> Unit
                // UNDISPATCHED runs the block in the caller's thread up to its first suspension
                // before emit returns; the job is stored so the next value can cancel it.
                jobHolder.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    block(value)
                }
                return
            }
            1 -> {
                val visible = value as Boolean
                val transition = second as Transition<Any?>
                val state = first as MutableState<Boolean>
                // True only when the upstream value is true and the predicate currently held in
                // the State accepts the transition's current and target states; reading the State
                // on every emission picks up a newer predicate.
                state.value = if (visible) {
                    (third as State<(Any?, Any?) -> Boolean>).value(
                        transition.currentState,
                        transition.targetState,
                    )
                } else {
                    false
                }
                return
            }
            2 -> {
                val collector = first as FlowCollector<Any?>
                val loader = second as ItemLoader
                // The upstream value acts only as a signal: each emission loads the stored list
                // again and passes the loader's result downstream.
                collector.emit(loader.load(third as List<*>))
                return
            }
            3 -> {
                val collector = first as FlowCollector<Any?>
                // Runs the stored connection block through Room as a read-only operation outside a
                // transaction, suspending until it returns, then forwards its result.
                val result = performSuspending(
                    second as RoomDatabase,
                    true,
                    false,
                    third as (SQLiteConnection) -> Any?,
                )
                collector.emit(result)
                return
            }
            4 -> {
                // Emits only values that differ from the previous one.
                val holder = first as Ref.ObjectRef<Any?>
                val distinctFlow = second as DistinctFlowImpl<*>
                val previous = holder.element
                // The comparison uses the last emitted value, e.g. upstream 1, 1, 2 emits 1 and 2.
                if (previous === NULL || !distinctFlow.areEquivalent(previous, value)) {
                    holder.element = value
                    (third as FlowCollector<Any?>).emit(value)
                }
                return
            }
            5 -> {
                // Drops values until the predicate first fails.
                val handleAll = first as Ref.BooleanRef
                if (handleAll.element) {
                    (second as FlowCollector<Any?>).emit(value)
                    return
                }

                // A true result means drop, e.g. with the predicate it < 3 and values 1, 5, 2, the
                // 1 is dropped and both 5 and 2 are emitted.
                val dropped = (third as suspend (Any?) -> Boolean)(value)
                if (!dropped) {
                    handleAll.element = true
                    (second as FlowCollector<Any?>).emit(value)
                }
                return
            }
            6 -> {
                val holder = first as Ref.ObjectRef<MutableStateFlow<Any?>?>
                val flow = holder.element
                // Once the state flow exists, each further value just replaces its value.
                if (flow != null) {
                    flow.value = value
                    return
                }

                val scope = second as CoroutineScope
                val deferred = third as CompletableDeferred<StateFlow<Any?>>
                // The first value seeds the flow and completes the deferred, so awaiting callers
                // receive a read-only view tied to the scope's job; the holder is set afterwards
                // so later values take the update path.
                val createdFlow = MutableStateFlow(value)
                // Reading the job fails when the scope has none.
                deferred.complete(ReadonlyStateFlow(createdFlow, scope.coroutineContext.job))
                holder.element = createdFlow
                return
            }
            7 -> {
                // Emits in the target context without dispatching.
                withContextUndispatched(
                    first as CoroutineContext,
                    value,
                    second as Any,
                    third as suspend (Any?) -> Unit,
                )
                return
            }
            8 -> {
                val pagerState = value as PagerState
                // current must be a valid index into pages; the page found is compared with the
                // route of the navigator's current destination.
                val currentPage = pagerState.pages[pagerState.current]
                val previousDragging = first as Ref.BooleanRef
                val wasDragging = previousDragging.element
                val isDragging = currentPage == (second as Navigator).currentDestination.route
                previousDragging.element = isDragging
                // For example, a stored false followed by a match calls onChange(true), and a
                // second match makes no call.
                if (wasDragging != isDragging) {
                    (third as suspend (Boolean) -> Unit)(isDragging)
                }
                return
            }
            9 -> {
                // Leaves triggers whose exit condition holds, then enters newly matching ones.
                val state = value as ScreenState
                val triggers = first as List<ScreenTrigger>
                val activeIds = second as LinkedHashSet<String>
                val navigator = third as Navigator
                // Triggers are visited in list order, and exit is checked before enter for each
                // one, so a trigger whose exit and enter conditions both hold is left and
                // re-entered, navigating again.
                for (trigger in triggers) {
                    val id = trigger.id
                    if (activeIds.contains(id) && trigger.exitCondition.matches(state)) {
                        activeIds.remove(id)
                    }
                    if (!activeIds.contains(id) && trigger.enterCondition.matches(state)) {
                        activeIds.add(id)
                        // Navigation happens only on entry, so a trigger that stays active does
                        // not navigate again.
                        navigator.navigate(trigger.destination.route, null)
                    }
                }
                return
            }
            else -> {
                // Tracks the active interactions and animates towards the latest one.
                val interaction = value as Interaction
                val interactions = first as ArrayList<Interaction>
                // Each end event removes the start event it refers to, so overlapping interactions
                // keep their order; any other interaction type leaves the list unchanged.
                when (interaction) {
                    is HoverInteraction.Enter -> interactions.add(interaction)
                    is HoverInteraction.Exit -> interactions.remove(interaction.enter)
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                }

                // For example, hover then press targets the press, and releasing it returns to the
                // hover; the target is null when no interaction remains.
                val targetValue = interactions.lastOrNull()
                val scope = second as CoroutineScope
                val animator = third as InteractionAnimator
                // Each emission launches its own animation coroutine in scope instead of waiting
                // for it, so emit returns at once.
                scope.launch {
                    animator.animateTo(targetValue)
                }
                return
            }
        }
    }

    private companion object {
        /**
         * Wraps the collector's emit as a suspend lambda for the block slot of kind 7.
         */
        fun emitTo(collector: FlowCollector<Any?>): suspend (Any?) -> Unit = { collector.emit(it) }
    }
}
