/*
 * Bundles one of many small deferred actions into a single callable that holds three untyped slots
 * and an integer selector. Each constructor fixes the order of the slots and often the selector.
 * invoke casts p0, p1 and p2 to the types that the selected branch expects and runs that branch.
 * The branches toggle sheets, launch coroutines, swap composer state temporarily, gather nodes,
 * update unique periodic work, record work progress, combine flow values, remove listeners and
 * build log strings. Branches with a result return it, and the rest fall through to return Unit. A
 * selector with no matching branch produces an association-result string.
 */
package app.colordetail

import android.view.View
import android.view.Window
import androidx.lifecycle.viewModelScope
import androidx.work.impl.WorkDatabase
import app.changes.ChangeList
import app.changes.NodeCollector
import app.items.ItemViewModel
import app.nodes.NodeInfo
import app.notification.NotificationListener
import app.pending.PendingHolder
import app.pending.PendingState
import app.push.PushListener
import app.runtime.Anchor
import app.coroutines3.Composer
import app.runtime.GroupContext
import app.coroutines3.IntState
import app.coroutines3.MutableState
import app.runtime.SlotReader
import app.runtime.SlotWriter
import app.runtime.State
import app.scroll.ScrollController
import app.selection.ItemSelection
import app.session.Session
import app.sheet.ModalSheetState
import app.slots.collectNodes
import app.state.StateCombiner
import app.web.openUrl
import app.work.ExistingPolicy
import app.work.ProgressData
import app.work.WorkItem
import app.work.WorkLogger
import app.work.WorkStatus
import app.workimpl.WorkChain
import app.workimpl.WorkController
import app.workimpl.WorkScheduling
import app.workimpl.updateWorkSpec
import app.workmodel.ProgressEntry
import app.workutils.ChainEnqueuer
import app.workutils.ProgressUpdater
import com.evdarex.diy.R
import com.evdarex.diy.account.manager.presentation.manage.DeleteAccountFragment
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The slots carry no types of their own, so a mismatch between the selector and what the slots
 * hold only shows up as a ClassCastException when invoke runs.
 */
class TaskRunner(
    val p0: Any?,
    val p1: Any?,
    val p2: Any?,
    val type: Int,
) : () -> Any? {

    /**
     * Always selects branch 1. groupContext is accepted but not stored.
     */
    constructor(
        composer: Composer,
        changeList: ChangeList,
        reader: SlotReader,
        groupContext: GroupContext,
    ) : this(composer, changeList, reader, 1)

    /**
     * Moves the scope into p1 and the first argument into p0, matching branches 0, 8 and 9, which
     * read the scope from p1.
     */
    constructor(
        coroutineScope: CoroutineScope,
        first: Any?,
        second: Any?,
        type: Int,
    ) : this(first, coroutineScope, second, type)

    /**
     * Always selects branch 15, which calls function(first, second).
     */
    constructor(
        function: (String, String) -> Unit,
        first: String,
        second: String,
    ) : this(function, first, second, 15)

    /**
     * Always selects branch 5, which combines the current values of the three flows.
     */
    constructor(
        first: StateFlow<*>,
        second: StateFlow<*>,
        third: StateFlow<*>,
    ) : this(first, second, third, 5)

    /**
     * Branch order in the when has no effect, since each branch matches a single selector value.
     */
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                val colorToolViewModel = p0 as ColorToolViewModel
                val coroutineScope = p1 as CoroutineScope
                val modalSheetState = p2 as ModalSheetState
                // Tracks the event synchronously, before the sheet toggle, which runs later in the
                // coroutine.
                colorToolViewModel.trackColor("camera_upload")
                coroutineScope.launch {
                    // Visibility is read inside the coroutine, so the toggle acts on the sheet's
                    // state when the coroutine runs rather than when invoke was called.
                    if (modalSheetState.isVisible) {
                        modalSheetState.hide()
                    } else {
                        modalSheetState.show()
                    }
                }
            }

            1 -> {
                val composer = p0 as Composer
                val changeList = p1 as ChangeList
                val reader = p2 as SlotReader
                // Each field swapped below is saved first and restored in a finally block, in
                // reverse order of swapping. The composer therefore gets its change list, reader,
                // node counts and startPending back whether the inner step returns or throws.
                val changeListWriter = composer.changeListWriter
                val previousChangeList = changeListWriter.changeList
                try {
                    changeListWriter.changeList = changeList
                    val previousReader = composer.reader
                    val previousNodeCounts = composer.nodeCounts
                    val previousNodeCountMap = composer.nodeCountMap
                    // The node counts are cleared while the other reader is installed and put back
                    // in the finally block at 234 and 235.
                    composer.nodeCounts = null
                    composer.nodeCountMap = null
                    try {
                        composer.reader = reader
                        val previousStartPending = changeListWriter.startPending
                        try {
                            changeListWriter.startPending = false
                            // this path has no block to run
                            throw NullPointerException()
                        } finally {
                            changeListWriter.startPending = previousStartPending
                        }
                    } finally {
                        composer.reader = previousReader
                        composer.nodeCounts = previousNodeCounts
                        composer.nodeCountMap = previousNodeCountMap
                    }
                } finally {
                    changeListWriter.changeList = previousChangeList
                }
            }

            3 -> {
                val anchor = p0 as Anchor?
                val writer = p1 as SlotWriter
                val nodeCollector = p2 as NodeCollector
                if (anchor != null) {
                    // Advances the writer by the distance from the current group to the anchor.
                    // For example, with currentGroup 4 and anchor index 10, the writer advances by
                    // 6. A null anchor leaves the writer where it is.
                    writer.advanceBy(writer.anchorIndex(anchor) - writer.currentGroup)
                }
                val nodes = collectNodes(writer, null, writer.currentGroup, null)
                // Only the group of the last collected node is handed to the collector. An empty
                // node list passes null.
                val group = nodes.lastOrNull()?.group
                var movedNodes = nodeCollector.collect(group)
                // When there is a group and moved nodes, the first moved entry is replaced by
                // NodeInfo(null, group). For example, [a, b, c] becomes [NodeInfo(null, g), b, c].
                if (group != null && movedNodes.isNotEmpty()) {
                    movedNodes = listOf(NodeInfo(null, group)) + movedNodes.drop(1)
                }
                // Returns the writer's nodes followed by the possibly adjusted moved nodes.
                return nodes + movedNodes
            }

            4 -> {
                val workController = p0 as WorkController
                val name = p1 as String
                val workItem = p2 as WorkItem
                val specDao = workController.workDatabase.w()
                val idAndStates = specDao.idAndStatesForName(name)
                // More than one work entry under the name is rejected before anything is changed.
                if (idAndStates.size > 1) {
                    throw UnsupportedOperationException("Can't apply UPDATE policy to the chains of work.")
                }
                val current = idAndStates.firstOrNull()
                // With no existing work under the name, the single item is enqueued as a new chain
                // with the KEEP policy.
                if (current == null) {
                    ChainEnqueuer.enqueue(WorkChain(workController, name, ExistingPolicy.KEEP, listOf(workItem), 0))
                } else {
                    val id = current.id
                    val workSpec = specDao.workSpec(id)
                        ?: throw IllegalStateException("WorkSpec with $id, that matches a name \"$name\", wasn't found")
                    // Only an existing periodic spec may be updated here; a one-time spec under
                    // the name throws.
                    if (!workSpec.isPeriodic()) {
                        throw UnsupportedOperationException("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.")
                    }
                    // Cancelled work is deleted and replaced by a fresh chain instead of being
                    // updated in place.
                    if (current.state == WorkStatus.CANCELLED) {
                        specDao.delete(id)
                        ChainEnqueuer.enqueue(WorkChain(workController, name, ExistingPolicy.KEEP, listOf(workItem), 0))
                    } else {
                        // The new spec takes over the existing id, so the update replaces the
                        // stored spec rather than adding a second one.
                        val newWorkSpec = workItem.workSpec.copy(id = current.id)
                        val processor = workController.processor
                        val workDatabase: WorkDatabase = workController.workDatabase
                        val configuration = workController.configuration
                        val schedulers = workController.schedulers
                        val tags = workItem.tags
                        val workSpecId = newWorkSpec.id
                        val oldWorkSpec = workDatabase.w().workSpec(workSpecId)
                            ?: throw IllegalArgumentException("Worker with $workSpecId doesn't exist")
                        // Work whose old spec is already finished falls through untouched: nothing
                        // is updated or scheduled.
                        if (!oldWorkSpec.state.isFinished()) {
                            // Throws when exactly one of the two specs is periodic, naming both
                            // kinds in the message.
                            if (oldWorkSpec.isPeriodic() xor newWorkSpec.isPeriodic()) {
                                throw UnsupportedOperationException(
                                    "Can't update " + (if (oldWorkSpec.isPeriodic()) "Periodic" else "OneTime") +
                                        " Worker to " + (if (newWorkSpec.isPeriodic()) "Periodic" else "OneTime") +
                                        " Worker. Update operation must preserve worker's type.",
                                )
                            }
                            // The processor lookup is done under processor.lock, so the check does
                            // not interleave with other code that holds the same lock.
                            val isEnqueued = synchronized(processor.lock) {
                                processor.findWorker(workSpecId) != null
                            }
                            // Work that is not currently held by the processor is cancelled in
                            // every scheduler before the update and scheduled again afterwards, so
                            // those schedulers next see the updated spec.
                            if (!isEnqueued) {
                                for (scheduler in schedulers) {
                                    scheduler.cancel(workSpecId)
                                }
                            }
                            workDatabase.o(Runnable {
                                updateWorkSpec(workDatabase, oldWorkSpec, newWorkSpec, schedulers, workSpecId, tags, isEnqueued)
                            })
                            // Running work is not rescheduled here; whether it is enqueued is
                            // passed to updateWorkSpec instead.
                            if (!isEnqueued) {
                                WorkScheduling.schedule(configuration, workDatabase, schedulers)
                            }
                        }
                    }
                }
            }

            5 -> {
                val first = p0 as StateFlow<*>
                val second = p1 as StateFlow<*>
                val third = p2 as StateFlow<*>
                // Reads each flow's current value at call time; later emissions are not observed.
                return StateCombiner.combine(first.value, second.value, third.value)
            }

            6 -> {
                val transform = p0 as (Any?, Any?) -> Any?
                val first = p1 as StateFlow<*>
                val second = p2 as StateFlow<*>
                // Like branch 5, applies the transform to the two flows' current values at the
                // moment of the call.
                return transform(first.value, second.value)
            }

            8 -> {
                val scrollController = p0 as ScrollController
                val coroutineScope = p1 as CoroutineScope
                val targetIndex = p2 as IntState
                coroutineScope.launch {
                    // The target index is read inside the coroutine, so the scroll uses its value
                    // when the coroutine runs.
                    scrollController.scrollTo(targetIndex.value)
                }
            }

            10 -> {
                val itemViewModel = p0 as ItemViewModel
                val selection = p1 as ItemSelection
                val onSelected = p2 as () -> Unit
                itemViewModel.onItemSelected(selection.model, selection.type)
                // onSelected runs only after the view model has been told of the selection.
                onSelected()
            }

            11 -> {
                val progressUpdater = p0 as ProgressUpdater
                val id = p1 as UUID
                val data = p2 as ProgressData?
                val workSpecId = id.toString()
                WorkLogger.get()
                id.toString()
                data.toString()
                val workDatabase: WorkDatabase = progressUpdater.workDatabase
                workDatabase.b()
                try {
                    // A missing spec makes the progress call throw, with the message below.
                    val workSpec = workDatabase.w().workSpec(workSpecId)
                        ?: throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    // Progress is stored only while the work is RUNNING; in any other state no
                    // entry is inserted.
                    if (workSpec.state == WorkStatus.RUNNING) {
                        val progress = ProgressEntry(workSpecId, data)
                        val progressDao = workDatabase.v()
                        com.bumptech.glide.f_2.A(progressDao.database, false, true) {
                            progressDao.insert(progress)
                        }
                    } else {
                        WorkLogger.get()
                    }
                    workDatabase.p()
                } catch (e: Throwable) {
                    WorkLogger.get()
                    throw e
                } finally {
                    // Runs whether the body completed or threw; the catch rethrows after its call,
                    // so failures still reach the caller.
                    workDatabase.f()
                }
                // Returns null explicitly rather than Unit, unlike the other side-effect branches.
                return null
            }

            12 -> {
                val mutableState = p0 as MutableState<Boolean>
                val onClick = p1 as (String) -> Unit
                val webLink = p2 as String
                // The flag is cleared before the click handler runs, so the handler sees it
                // already false.
                mutableState.value = false
                onClick(webLink)
            }

            14 -> {
                val isSheetOpen = p0 as () -> Unit
                val onLaunchWebBrowser = p1 as (String) -> Unit
                val url = p2 as String
                // Calls the first function before the browser launch, in that fixed order.
                isSheetOpen()
                onLaunchWebBrowser(url)
            }

            13 -> {
                val sheetOpenTimeStamp = p0 as MutableState<Boolean>
                val launchTimeMark = p1 as Session
                val isSheetOpen = p2 as MutableState<Boolean>
                // The session is started only when the first flag is still false. After the first
                // call both flags are true, so repeated calls do not start it again.
                if (!sheetOpenTimeStamp.value) {
                    launchTimeMark.start()
                }
                sheetOpenTimeStamp.value = true
                isSheetOpen.value = true
            }

            7 -> {
                val onLogEvent = p0 as (Locale, String) -> Unit
                val languageCode = p1 as Locale
                val value = p2 as String
                onLogEvent(languageCode, value)
            }

            16 -> {
                val pushManager = p0 as com.urbanairship.push.a_2
                val pushListener = p1 as PushListener
                val notificationListener = p2 as NotificationListener
                // Removes pushListener from s, and notificationListener from both q and r.
                pushManager.s.remove(pushListener)
                pushManager.q.remove(notificationListener)
                pushManager.r.remove(notificationListener)
            }

            17 -> {
                val pendingRequest = p0 as PendingHolder
                val connectedComponentId = p1 as String?
                val setAssociatedComponentId = p2 as (String) -> Unit
                // Sets the holder's state to PendingState whatever it held before.
                pendingRequest.state.update { PendingState }
                // A null component id skips the setter.
                connectedComponentId?.let(setAssociatedComponentId)
            }

            2 -> {
                val context = p0 as View
                val viewModel = p1 as DeleteAccountFragment
                val uiState = p2 as State<*>
                // The URL is opened only when the view has a context. The account load below runs
                // either way.
                context.context?.let { shareContext ->
                    uiState.value
                    shareContext.openUrl(R.string.delete_account_url)
                }
                val accountViewModel = viewModel.viewModel.value
                // loadAccount runs in the account view model's own scope, not in a scope held by
                // this runner.
                accountViewModel.viewModelScope.launch {
                    accountViewModel.loadAccount()
                }
            }

            9 -> {
                val window = p0 as Window
                val coroutineScope = p1 as CoroutineScope
                val modalSheetState = p2 as ModalSheetState
                coroutineScope.launch {
                    // setupTaskRepository runs inside the launched coroutine, so invoke returns
                    // before it does.
                    window.setupTaskRepository(modalSheetState)
                }
            }

            15 -> {
                val connectionId = p0 as (String, String) -> Unit
                val message = p1 as String
                val type = p2 as String
                connectionId(message, type)
            }

            18 -> {
                val channel = p0 as String
                val type = p1
                val request = p2
                // p1 and p2 may be of any type; they are embedded through their string form.
                return "Associating channel $channel type $type request: $request"
            }

            else -> {
                // Handles every selector without a branch of its own, not only a single value, so
                // an unexpected type yields this string instead of an error.
                val channel = p0 as String
                val type = p1
                val result = p2
                return "Association channel $channel type $type result: $result"
            }
        }
        // Reached by every branch that neither returns nor throws, so those actions yield Unit.
        return Unit
    }
}
