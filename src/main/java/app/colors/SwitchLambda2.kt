/*
 * Packs several unrelated callbacks into one Function1 and picks the body by the integer kind. The
 * three captured values sit in first, second and third, and each branch casts them and the
 * argument p to the types it expects. The secondary constructors put their arguments into the
 * slots the matching branch reads. Most branches return Unit, but kind 3 returns the chosen task,
 * kind 4 returns a SaveableEntryBinder and kind 6 returns the schedule it was given.
 */
package app.colors

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.actions.ActionSinkHolder
import app.automation.PreparedSchedule
import app.automation.ScheduleDone
import app.automation.ScheduleIdle
import app.automation.ScheduleLogMessage
import app.automation.ScheduleManager
import app.automation.ScheduleResult
import app.automation.ScheduleWithExpiry
import app.automation.TriggerState
import app.cart.ui.CartItemRenderer
import app.cart.ui.CartState
import app.cart.ui.ColorSwatchRowLambda
import app.cart.ui.LazyColumnHeaderLambda
import app.cart.ui.OrderTotalsLambda
import app.channel.ChannelGroupType
import app.channel.ChannelType
import app.collections.ComposableBlock
import app.norvatra.State
import app.compose.internal.ItemKeyType
import app.compose.internal.LazyListContent
import app.coroutines3.WritableValue
import app.debug.DebugFlags
import androidx.sqlite.SQLiteConnection
import app.runtime.SaveableEntryBinder
import app.saveable.SaveableEntry
import app.saveable.SaveableHolder
import app.semantics.SemanticsConfig
import app.semantics.SemanticsHelper
import app.semantics.SemanticsKeys
import app.semantics.SemanticsScope
import app.tasks2.Task
import com.facebook.react.bridge.NativeArray
import com.facebook.react.runtime.ReactInstanceCalls
import com.evdarex.diy.feature.cart.presentation.cart.CartItemLambda
import com.urbanairship.UALog
import java.util.LinkedHashMap

/** Function object whose body is chosen by [kind]; [first], [second] and [third] are the captured values. */
class SwitchLambda2(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * itemCallback goes into first and cartState into second, so the branch 2 casts match even
     * though the parameter order differs.
     */
    constructor(cartState: CartState, itemCallback: (Any?) -> Any?, sample: (Any?, Any?) -> Any?) : this(itemCallback, cartState, sample, 2)
    /**
     * Stores action in first, followUp in second and config in third, so branch 0 calls both
     * functions with config.
     */
    constructor(action: (Any?) -> Any?, config: ItemConfig, followUp: (Any?) -> Any?) : this(action, followUp, config, 0)
    /**
     * onIndex goes into first, state into second and reachedEnd into third, matching the casts in
     * branch 7.
     */
    constructor(state: State, reachedEnd: WritableValue<Boolean>, onIndex: (Any?) -> Any?) : this(onIndex, state, reachedEnd, 7)

    override fun invoke(p: Any?): Any? = when (kind) {
        // Ignores p and calls first and then second, each with third, so the followUp always runs
        // after the action.
        0 -> {
            (first as Function1<Any?, Unit>).invoke(third)
            (second as Function1<Any?, Unit>).invoke(third)
            Unit
        }
        1 -> {
            // first is the module name, second the method name and third the argument array, with
            // p passed through; the call's result is returned.
            ReactInstanceCalls.callFunctionOnModule(
                first as String,
                second as String,
                third as NativeArray,
                p
            )
        }
        2 -> {
            val cartState = second as CartState
            @Suppress("UNCHECKED_CAST")
            val itemCallback = first as (Any?) -> Any?
            @Suppress("UNCHECKED_CAST")
            val sample = third as (Any?, Any?) -> Any?
            val LazyList = p as LazyListContent
            // Emits rows in a fixed order: the header, the swatch row, the optional chip and item
            // sections, then the totals and a final renderer row.
            LazyList.item(content = LazyColumnHeaderLambda)
            LazyList.item(content = ColorSwatchRowLambda)
            val samples = cartState.colorChipItems
            val favoriteSamples = cartState.items
            // A section's header and its rows are added only when its list is non-empty;
            // addInterval registers size items at once, each built by CartItemLambda with marker 1
            // for colour chips.
            if (samples.isNotEmpty()) {
                LazyList.item(content = ComposableBlock(-434136804, CartItemRenderer(cartState, 0), true))
                val cartSamples = cartState.colorChipItems
                LazyList.intervals.addInterval(cartSamples.size, ItemKeyType(null, ListItemGetter(2, cartSamples), ComposableBlock(-632812321, CartItemLambda(cartSamples, cartState, itemCallback, sample, 1), true)))
            }
            // Same shape for cartState.items, using renderer variant 1 and CartItemLambda marker
            // 0.
            if (favoriteSamples.isNotEmpty()) {
                LazyList.item(content = ComposableBlock(1824696083, CartItemRenderer(cartState, 1), true))
                LazyList.intervals.addInterval(favoriteSamples.size, ItemKeyType(null, ListItemGetter(3, favoriteSamples), ComposableBlock(-632812321, CartItemLambda(favoriteSamples, cartState, itemCallback, sample, 0), true)))
            }
            LazyList.item(content = OrderTotalsLambda)
            LazyList.item(content = ComposableBlock(1196212730, CartItemRenderer(cartState, 2), true))
            Unit
        }
        3 -> {
            val channelTask = first as Task
            val contactTask = second as Task
            @Suppress("UNCHECKED_CAST")
            val map = third as LinkedHashMap<ChannelGroupType, () -> Unit>
            val type = p as ChannelType

            // CHANNEL maps to CHANNEL_GROUP with channelTask and CONTACT to CONTACT_GROUP with
            // contactTask; the when covers both enum values, so it needs no else.
            val pair = when (type) {
                ChannelType.CHANNEL  -> Pair(ChannelGroupType.CHANNEL_GROUP,  channelTask)
                ChannelType.CONTACT -> Pair(ChannelGroupType.CONTACT_GROUP, contactTask)
            }

            val groupType = pair.first
            val task = pair.second
            // Each group type keeps the first task's apply() to run later
            if (!map.containsKey(groupType)) {
                map[groupType] = task::apply
            }
            // The task is returned even when its group already had an entry, so callers always get
            // the task for the type they passed.
            task
        }
        4 -> {
            val saveableHolder = first as SaveableHolder
            val entry = third as SaveableEntry
            val activeEntries = saveableHolder.activeEntries
            // A key may be registered only once; the check throws before any change, so the holder
            // is left as it was.
            if (activeEntries.containsKey(second)) {
                throw IllegalArgumentException("Key " + second + " was used multiple times ")
            }
            // The restored value is dropped when the entry goes live, and the binder is returned
            // with the same key and entry.
            saveableHolder.restoredValues.remove(second)
            activeEntries.set(second, entry)
            SaveableEntryBinder(saveableHolder, second, entry, 2)
        }
        5 -> {
            val sql = first as String
            val firstValue = second as String
            @Suppress("UNCHECKED_CAST")
            val set = third as Set<String>
            val connection = p as SQLiteConnection
            // The statement is prepared on every call and closed in finally, even when binding or
            // step throws.
            val statement = connection.prepare(sql)
            try {
                // Parameters are 1-based: firstValue takes index 1 and the set fills from 2, so a
                // set of three binds indices 2, 3 and 4, and the SQL needs 1 + set.size
                // placeholders.
                statement.bindText(1, firstValue)
                var index = 2
                for (value in set) {
                    statement.bindText(index, value)
                    index++
                }
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        6 -> {
            val result = first as ScheduleResult
            val clock = (second as ScheduleManager).clock
            val schedule = third as ScheduleWithExpiry
            val current = p as ScheduleWithExpiry

            // A schedule that is not TRIGGERED is only logged and returned unchanged.
            if (!current.isInState(setOf(TriggerState.TRIGGERED))) {
                UALog.v(null, ScheduleLogMessage(schedule, 1))
            } else {
                if (result is PreparedSchedule) {
                    val triggerInfo = result.schedule.triggerInfo

                    val currentTimeMillis = clock.currentTimeMillis()
                    if (current.isInState(setOf(TriggerState.TRIGGERED))) {
                        // Both outcomes use the same timestamp: an over-limit or expired schedule
                        // is finished, otherwise it takes the prepared trigger info and moves to
                        // PREPARED.
                        if (current.isOverLimit() || current.isExpired(currentTimeMillis)) {
                            current.finish(currentTimeMillis)
                        } else {
                            current.triggerInfo = triggerInfo
                            current.setState(TriggerState.PREPARED, currentTimeMillis)
                        }
                    }
                } else {
                    // Idle and done differ only in the flag passed to endExecution; any other
                    // result leaves the schedule as it is.
                    if (result == ScheduleIdle) {
                        current.endExecution(clock.currentTimeMillis(), true)
                    } else if (result == ScheduleDone) {
                        current.endExecution(clock.currentTimeMillis(), false)
                    }
                }
            }
            current
        }
        7 -> {
            val state = second as State
            @Suppress("UNCHECKED_CAST")
            val reachedEnd = third as WritableValue<Boolean>
            @Suppress("UNCHECKED_CAST")
            val onIndex = first as (Any?) -> Any?
            if (p as Int == state.recommendedColors.size - 1) {
                reachedEnd.setValue(true)
            }
            onIndex(p)
            Unit
        }
        8 -> {
            val text = first as String?
            val description = second as String
            @Suppress("UNCHECKED_CAST")
            val suppressed = third as WritableValue<Boolean>
            val semantics = p as SemanticsScope
            // The tag and the description are always set, but the message only when text is
            // non-null and suppressed holds false.
            SemanticsHelper.setTag(semantics, "CETextInput")
            if (text == null || suppressed.getValue() as Boolean) {
            } else {
                val key = SemanticsKeys.MESSAGE
                (semantics as SemanticsConfig).set(key, text)
            }
            SemanticsHelper.setDescription(semantics, description)
            Unit
        }
        else -> {
            // Any kind not matched above runs this branch, including negative values and values
            // above 8.
            val flags = first as DebugFlags
            val fragment = second as Fragment
            val holder = third as ActionSinkHolder
            val lifecycleOwner = p as LifecycleOwner?
            val entries = flags.pendingEntries
            // Skip fragments whose tag is already tracked
            var alreadyObserved = false
            // A null or empty pending list counts as not tracked; otherwise the scan stops at the
            // first entry whose first matches the fragment's tag.
            if (entries == null || entries.isEmpty()) {}
            else for (pair in entries!!) {
                if (pair.first == fragment.tag) { alreadyObserved = true; break }
            }
            // An observer is added only for a non-null owner and an untracked tag.
            // Fragment.viewLifecycleOwner throws IllegalStateException when the fragment has no
            // view.
            if (lifecycleOwner != null && !alreadyObserved) {
                val lifecycle = fragment.viewLifecycleOwner.lifecycle
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    // The factory gets the holder, and its result is cast to LifecycleObserver
                    // before it is registered on the view lifecycle.
                    val observer = flags.observerFactory.invoke(holder) as LifecycleObserver
                    lifecycle.addObserver(observer)
                }
            }
            Unit
        }
    }
}
