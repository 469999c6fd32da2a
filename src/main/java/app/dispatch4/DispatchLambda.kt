/*
 * Routes a one-argument call to one of many small bodies chosen by an integer opcode, each of
 * which casts the two captured values and the argument to the types its case expects. Most cases
 * take a SqliteConnection and run one insert, update, upsert or keyed query through a DAO's
 * adapter. Others write Compose state from layout coordinates, build lazy-grid content, set
 * navigation options or back stack entries, rebuild job-registry and pager state, or copy a
 * feature flag into preferences. The opcode and captures are fixed at construction, so one
 * instance always runs the same case, and a mismatched outer type fails with ClassCastException
 * only when invoke runs.
 */
package app.dispatch4

import android.database.SQLException
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.foundation.lazy.grid.LazyGridScope as LazyGridContent
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import collection2.SceneState as CollectionsUiState
import app.allcollections.GroupItemContent
import app.allcollections.SpacerContent
import app.batches.BatchDao
import app.core4.Binding
import app.bookmarks.Bookmark
import app.bookmarks.BookmarkDao
import app.cache.CacheItem
import app.cache.CacheItemDao
import app.cart.ui2.SampleColorsRowSpacingValues
import view.render.ColorListViewModel
import app.collection.PageDirection
import app.norvatra.SelectRecommendationCoroutine
import app.colors.ListItemGetter
import app.color.data2.ColorSummaryRepository
import app.converters.JsonValueConverter
import app.featureflags.FeatureFlags
import app.form.PagerState
import app.form.RegistryEntry
import app.form.RegistryState
import app.gridspans.SpanFunction
import app.handlers.JobHandler
import app.insertion.InsertionAdapter
import app.insertion.insertAll
import app.jobs.ExclusiveMode
import app.jobs.IdleJob
import app.jobs.JobMarker
import app.jobs.JobRequest
import app.jobs.RunningJob
import app.library.LibraryBatchDao
import app.library.LibraryEntryDao
import app.library.LibraryItemDao
import app.librarydata.LibraryEntry
import app.librarydata.LibraryItem
import androidx.navigation.NavBackStackEntry as BackStackEntry
import androidx.navigation.NavDestination as Destination
import androidx.navigation.NavGraph as DestinationGraph
import app.navigation.DestinationNavigator
import androidx.navigation.NavController as NavigationController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder as NavigationOptionsBuilder
import androidx.navigation.PopUpToBuilder as PopUpOptions
import app.prompts.Gatekeeper
import app.prompts.Prompt
import app.prompts.PromptState
import recommendations.RecommendationsEntity
import dao.RecommendationDao_Impl as RecommendationsDao
import app.records.RecordDao
import app.records.RecordEntity
import app.session4.SessionSource
import app.session4.SessionSourceWithTimer
import app.sessiondata.SessionRecord
import app.record.SessionRecord as TimedSessionRecord
import app.sqlite.SqliteConnection
import androidx.compose.runtime.MutableIntState as MutableIntValue
import runtime.MutableValue
import runtime.ValueHolder as ReadableValue
import app.feature.tiles.LoadState as EntryStatus
import app.feature.tiles.PromoCarouselItem as StatusEntry
import app.storage.StorageWriter
import androidx.compose.ui.platform.SoftwareKeyboardController as InputSession
import androidx.room.EntityDeleteOrUpdateAdapter
import app.upsert.UpsertAdapter
import com.google.android.gms.internal.measurement.b4_2
import com.evdarex.diy.feature.collections.presentation.screen.groups.allcollections.AllCollectionsFragment
import com.evdarex.diy.feature.recommendations.presentation.recommendations.CustomRecommendationsViewFragment
import qx.RecommendationsViewModel as CustomRecommendationsViewModel

/**
 * Dispatches one of several lambda bodies by opcode.
 */
class DispatchLambda(
    val opcode: Int,
    val firstCapture: Any?,
    val secondCapture: Any?,
) : Function1<Any?, Any?> {

    // The fragment is only part of the signature; it is not kept.
    constructor(
        fragment: AllCollectionsFragment,
        firstCapture: MutableValue,
        secondCapture: NavigationController,
    ) : this(20, firstCapture, secondCapture)

    /**
     * Builds the opcode 12 case; the Binding is the first parameter here yet is stored as
     * secondCapture and the screen name as firstCapture, which is how that case reads them.
     */
    constructor(secondCapture: Binding, firstCapture: String) : this(12, firstCapture, secondCapture)

    /**
     * Each case casts firstCapture, secondCapture and p1 to its own types. Cases that only perform
     * side effects return Unit, while opcodes 8, 10, 12, 14, 18 and 21 return a computed value or
     * null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Opcodes 0 through 27 each have a case; any other value, including negatives, falls to
        // the final batch insert.
        when (opcode) {
            0 -> {
                val sql = firstCapture as String
                val params = secondCapture as Collection<String>
                val connection = p1 as SqliteConnection
                // The statement is prepared before the try, so a failing prepare leaves nothing to
                // close.
                val statement = connection.prepare(sql)
                try {
                    // SQLite parameter indexes start at 1, so the first string binds to index 1;
                    // with an empty collection nothing is bound and the statement runs as
                    // prepared.
                    var index = 1
                    for (item in params) {
                        statement.bindText(index, item)
                        index++
                    }
                    // Stepped once; any rows the statement might produce are not read.
                    statement.step()
                    return Unit
                } finally {
                    // Closing in finally releases the statement even when binding or stepping
                    // throws.
                    statement.close()
                }
            }

            1 -> {
                val dao = firstCapture as SampleType
                val entity = secondCapture as NorvaTraStep
                val connection = p1 as SqliteConnection
                dao.stepInsertAdapter.insert(connection, entity)
                return Unit
            }

            2 -> {
                val dao = firstCapture as SampleType
                val entity = secondCapture as SampleEntry
                val connection = p1 as SqliteConnection
                dao.itemInsertAdapter.insert(connection, entity)
                return Unit
            }

            3 -> {
                val state = firstCapture as MutableIntValue
                val config = secondCapture as SampleColorsRowSpacingValues
                val coords = p1 as LayoutCoordinates
                // A list size of zero or below short-circuits to zero rows.
                val rows = if (config.listSize <= 0) {
                    0
                } else {
                    // Width is packed into the upper 32 bits of the size.
                    var availableWidth = coords.size.width.toFloat()
                    val sideMargins = config.contentWidth
                    availableWidth -= sideMargins
                    val singleItemWidth = config.blockStride
                    // Example: width 1000, contentWidth 40 and blockStride 120 give (1000 - 40) /
                    // 120 = 8.0.
                    availableWidth / singleItemWidth
                }
                val capRows = config.maxNumberOfBlocks
                // toInt truncates a fractional count, so 7.9 becomes 7, and minOf then caps it at
                // maxNumberOfBlocks, so a cap of 6 turns 8 into 6.
                state.intValue = minOf(capRows, rows.toInt())
                return Unit
            }

            4 -> {
                val callback = firstCapture as Function2<Any?, EntryStatus, Any?>
                val entry = secondCapture as StatusEntry
                val status = p1 as EntryStatus
                // The callback receives the entry's key rather than the entry itself, together
                // with the new status.
                callback.invoke(entry.key, status)
                return Unit
            }

            5 -> {
                val dao = firstCapture as ColorSummaryRepository
                val entities = secondCapture as ArrayList<*>
                val connection = p1 as SqliteConnection
                // insertAll writes every element of the list through the same writer on one
                // connection.
                dao.detailsWriter.insertAll(connection, entities)
                return Unit
            }

            6 -> {
                val dao = firstCapture as RecordDao
                val entity = secondCapture as RecordEntity
                val connection = p1 as SqliteConnection
                // Applies the record through the DAO's update adapter rather than an insert.
                dao.updateAdapter.handle(connection, entity)
                return Unit
            }

            7 -> {
                val fragment = firstCapture as CustomRecommendationsViewFragment
                val inputSession = secondCapture as InputSession?
                val value = p1 as Int
                val vm: CustomRecommendationsViewModel = fragment.viewModel
                // The selection runs in the view model's scope, so it outlives this call; launch
                // returns at once and the keyboard is hidden without waiting for the coroutine.
                vm.viewModelScope.launch(block = SelectRecommendationCoroutine(vm, value, null))
                // A null input session means nothing is hidden.
                inputSession?.hide()
                return Unit
            }

            8 -> {
                val target = firstCapture as JobRequest
                val handler = secondCapture as JobHandler
                val registryState = p1 as RegistryState
                val registry = registryState.entries
                val key = target.key()
                val existing = registry[key]
                // Cancellation is skipped only when both the stored entry and the incoming request
                // are exclusive; in every other case with a stored entry, a RunningJob's job is
                // cancelled and an IdleJob is left alone.
                if (existing != null && !(existing.mode is ExclusiveMode && target.mode() is ExclusiveMode)) {
                    val payload = existing.task.currentState()
                    if (payload != null) {
                        // A running job for the same key is cancelled before it is replaced.
                        when (payload) {
                            is RunningJob -> payload.session.job?.cancel(null)
                            is IdleJob -> Unit
                        }
                    }
                }
                // toMutableMap makes a new map, so the incoming state's entries are not changed.
                var updated = registry.toMutableMap()
                val incoming = updated[target.key()]
                // When both the stored and the incoming modes are exclusive, the stored entry
                // stays as it is, matching the skipped cancellation above. Otherwise the key gets
                // a fresh RegistryEntry with a new JobMarker. Example: a stored non-exclusive
                // entry with a running job and an exclusive request cancels that job and is
                // replaced.
                val keep = incoming != null &&
                    incoming.mode is ExclusiveMode &&
                    target.mode() is ExclusiveMode
                if (!keep) {
                    val incomingKey = target.key()
                    target.mode()
                    val marker = JobMarker()
                    updated[incomingKey] = RegistryEntry(target, handler, marker)
                }
                // The summary is recomputed from the updated map and passed with it into a copy of
                // the incoming state, which is returned.
                val summary = RegistryState.summarize(updated, false)
                return RegistryState.copyOf(registryState, summary, null, false, updated, 495)
            }

            9 -> {
                val dao = firstCapture as CacheItemDao
                val entity = secondCapture as CacheItem
                val connection = p1 as SqliteConnection
                dao.insertAdapter.insert(connection, entity)
                return Unit
            }

            10 -> {
                val key = firstCapture as String
                val dao = secondCapture as CacheItemDao
                val connection = p1 as SqliteConnection
                // Only the first matching row is read; any further row with the same key is
                // ignored.
                val statement = connection.prepare("select * from cacheItems where `key` = ?")
                return try {
                    statement.bindText(1, key)
                    val col0 = b4_2.i(statement, "key")
                    val col1 = b4_2.i(statement, "appVersion")
                    val col2 = b4_2.i(statement, "sdkVersion")
                    val col3 = b4_2.i(statement, "expireOn")
                    val col4 = b4_2.i(statement, "data")
                    // step returns false when no row matches, and the case returns null.
                    if (statement.step()) {
                        val cacheKey = statement.getText(col0)
                        val appVersion = statement.getText(col1)
                        val sdkVersion = statement.getText(col2)
                        val expiresAtMillis = statement.getLong(col3)
                        // A NULL data column becomes a null string before conversion.
                        val jsonText = if (statement.isNull(col4)) null else statement.getText(col4)
                        // A null from the converter makes the whole lookup throw
                        // IllegalStateException instead of returning a partial item.
                        val json = JsonValueConverter.fromString(jsonText)
                            ?: throw IllegalStateException("Expected NON-NULL 'com.urbanairship.json.JsonValue', but it was NULL.")
                        CacheItem(cacheKey, appVersion, sdkVersion, expiresAtMillis, json)
                    } else {
                        null
                    }
                } finally {
                    // The statement is closed on the found, not-found and exception paths alike.
                    statement.close()
                }
            }

            11 -> {
                val setter = firstCapture as Function1<String, Any?>
                val hasValue = secondCapture as MutableValue
                val text = p1 as String
                // The setter sees the text before the flag changes; an empty string sets hasValue
                // to false and any other text to true.
                setter.invoke(text)
                hasValue.value = text.isNotEmpty()
                return Unit
            }

            12 -> {
                val state = secondCapture as Binding
                val screenName = firstCapture as String
                val writer = p1 as StorageWriter
                // The screen name is written under STATE_KEY before update runs, so update gets a
                // writer that already holds it. This case returns null rather than Unit.
                writer.write(Binding.STATE_KEY, screenName)
                state.update(writer, screenName)
                return null
            }

            13 -> {
                val target = firstCapture as Destination
                val controllerImpl = secondCapture as NavigationController
                val options = p1 as NavigationOptionsBuilder
                // Animations are cleared for every target, including non-graph destinations that
                // return right after.
                options.anim { enter = 0; exit = 0 }
                // Only graph targets get popUpTo handling.
                if (target !is DestinationGraph) {
                    return Unit
                }
                // Nothing more to set when the target's hierarchy already holds the current parent.
                for (container in target.hierarchy) {
                    // hierarchy starts at the target itself and walks its parents, so a target
                    // that is itself the current destination's parent also stops here. A null
                    // current destination matches no container.
                    if (container == controllerImpl.currentDestination?.parent) {
                        return Unit
                    }
                }
                val popUpOptions = PopUpOptions()
                popUpOptions.saveState = true
                // saveState is taken from a fresh PopUpOptions that was set to true, so it is
                // always true here.
                options.popUpTo(controllerImpl.graph.findStartDestination().id) { saveState = popUpOptions.saveState }
                return Unit
            }

            14 -> {
                val navigator = firstCapture as DestinationNavigator
                val navOptions = secondCapture as NavOptions
                val entry = p1 as BackStackEntry
                val entryState = entry
                val destination = entry.destination
                    ?: return null
                // A null from navigate ends the case with null.
                val next = navigator.navigate(destination, entryState.arguments, navOptions, null) ?: return null
                // When the navigator returns the same destination, the original entry is reused; a
                // different destination gets a new back stack entry whose arguments are the
                // originals merged with that destination's defaults.
                return if (next == destination) {
                    entry
                } else {
                    navigator.navigatorState().createBackStackEntry(next, next.addInDefaultArgs(entryState.arguments))
                }
            }

            15 -> {
                val wrapper = firstCapture as RecommendationsDao
                val item = secondCapture as RecommendationsEntity
                val connection = p1 as SqliteConnection
                val adapter = wrapper.upsertAdapter
                // The upsert tries a plain insert first; when that throws SQLException,
                // checkUniqueness is called with the error and, once it returns, the same item is
                // written through the update adapter instead.
                try {
                    (adapter.insertAdapter as InsertionAdapter).insert(connection, item)
                } catch (e: SQLException) {
                    UpsertAdapter.checkUniqueness(e)
                    (adapter.updateAdapter as EntityDeleteOrUpdateAdapter<Any?>).handle(connection, item)
                }
                return Unit
            }

            16 -> {
                val wrapper = firstCapture as SessionSource
                val item = secondCapture as SessionRecord
                val connection = p1 as SqliteConnection
                // Inserts through the source's mapper; opcode 17 does the same for the timed
                // record type.
                wrapper.mapper.insert(connection, item)
                return Unit
            }

            17 -> {
                val wrapper = firstCapture as SessionSourceWithTimer
                val item = secondCapture as TimedSessionRecord
                val connection = p1 as SqliteConnection
                wrapper.mapper.insert(connection, item)
                return Unit
            }

            18 -> {
                val gatekeeper = firstCapture as Gatekeeper
                val prompt = secondCapture as Prompt
                val top = p1 as PromptState
                // The gatekeeper's result for this prompt against the current state is returned
                // unchanged.
                return gatekeeper.evaluate(top, prompt)
            }

            19 -> {
                val sizeState = firstCapture as MutableValue
                val offsetState = secondCapture as MutableValue
                val coords = p1 as LayoutCoordinates
                // A detached node leaves both states untouched, so they keep their last values.
                if (coords.isAttached) {
                    val size = coords.size
                    sizeState.value = size
                    // x and y come from the position in the window, truncated to ints.
                    val intX = coords.positionInWindow().x.toInt()
                    val intY = coords.positionInWindow().y.toInt()
                    // Example: a window position of (10.7, 20.2) becomes IntOffset(10, 20).
                    val offset = IntOffset(intX, intY)
                    offsetState.value = offset
                }
                return Unit
            }

            20 -> {
                val uiState = firstCapture as ReadableValue
                val navController = secondCapture as NavigationController
                val scope = p1 as LazyGridContent

                // The grid gets a top spacer item, then one item per section, then a bottom
                // spacer; the two spacers differ only in their SpacerContent arguments.
                val headerSpan = SpanFunction(13)
                val headerSpacer = SpacerContent(16, 0)
                scope.item(
                    null,
                    headerSpan,
                    null,
                    composableLambdaInstance(
                        -782945754,
                        true,
                        headerSpacer,
                    ) as @androidx.compose.runtime.Composable LazyGridItemScope.() -> Unit,
                )

                // Sections are read from the state's current value when this content is built, and
                // their count fixes how many items are added.
                val groups = (uiState.value as CollectionsUiState).sections
                val count = groups.size
                val keyProvider = ListItemGetter(5, groups)
                // The item content gets the full section list, the nav controller and the state
                // holder, and is given each item's index when composed.
                val itemContent = GroupItemContent(groups, navController, uiState)
                val body = composableLambdaInstance(
                    699646206,
                    true,
                    itemContent,
                )
                // No key and the default span; the key provider gives each item's content type.
                scope.items(
                    count,
                    null,
                    null,
                    keyProvider,
                    body as @androidx.compose.runtime.Composable LazyGridItemScope.(Int) -> Unit,
                )

                val footerSpan = SpanFunction(13)
                val footerSpacer = SpacerContent(32, 0)
                scope.item(
                    null,
                    footerSpan,
                    null,
                    composableLambdaInstance(
                        -782945754,
                        true,
                        footerSpacer,
                    ) as @androidx.compose.runtime.Composable LazyGridItemScope.() -> Unit,
                )
                return Unit
            }

            21 -> {
                val direction = firstCapture as PageDirection
                val vm = secondCapture as ColorListViewModel
                val state = p1 as PagerState
                val pages = state.pageIds
                val idx = state.pageIndex
                val revert = state.resetPending
                var newState = state
                // A pending reset wins over any direction: the state is rebuilt through copyOf
                // with zero, null and false arguments before a target is computed.
                if (revert) {
                    newState = PagerState.copyOf(
                        state,
                        0,
                        0,
                        false,
                        null,
                        null,
                        0,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        16319,
                    )
                } else {
                    // BACK clamps at 0 and FIRST always goes to 0; NEXT is not clamped here, so
                    // moving past the last page is caught by the bounds check below.
                    val target = when (direction) {
                        PageDirection.NEXT -> idx + 1
                        PageDirection.BACK -> maxOf(idx - 1, 0)
                        PageDirection.FIRST -> 0
                    }
                    // Example: with three pages and pageIndex 2, NEXT gives 3, which lies outside
                    // 0..2 and takes the same copy as a reset.
                    val inBounds = target in pages.indices
                    if (!inBounds) {
                        newState = PagerState.copyOf(
                            state,
                            0,
                            0,
                            false,
                            null,
                            null,
                            0,
                            false,
                            false,
                            false,
                            false,
                            false,
                            false,
                            16319,
                        )
                    } else {
                        val forward = state.completed
                        val cur = state.pageIndex
                        // With no pending target, landing on the last page also sets fwd; with
                        // one, only the completed flag carries over. Example: four pages, no
                        // pending target, not completed, NEXT from 2 to 3 gives fwd true.
                        val fwd = when {
                            state.pendingTarget == null -> forward || target == pages.size - 1
                            else -> forward
                        }
                        // A target equal to the current index, such as BACK on page 0, builds a
                        // copy without a new index; otherwise the target, the old index and fwd
                        // are passed to copyOf.
                        newState = if (target == cur) {
                            PagerState.copyOf(
                                state,
                                0,
                                0,
                                false,
                                null,
                                null,
                                0,
                                false,
                                false,
                                false,
                                false,
                                false,
                                false,
                                16383,
                            )
                        } else {
                            PagerState.copyOf(
                                state,
                                target,
                                cur,
                                fwd,
                                null,
                                null,
                                0,
                                false,
                                false,
                                false,
                                false,
                                false,
                                false,
                                12209,
                            )
                        }
                    }
                }
                // If the resulting pageIndex is unchanged, the state is returned without touching
                // history or making the final copy.
                if (newState.pageIndex == idx) {
                    return newState
                }
                val history = vm.history
                // History changes only when the page moved: FIRST clears all entries, BACK drops
                // the newest one and NEXT leaves them.
                if (history != null) {
                    val entries = history.entries as ArrayList<*>
                    when (direction) {
                        PageDirection.NEXT -> Unit
                        PageDirection.FIRST -> entries.clear()
                        PageDirection.BACK -> entries.removeAt(entries.lastIndex)
                    }
                }
                // The returned state is a further copy of the moved state, with true in the last
                // boolean argument.
                return PagerState.copyOf(
                    newState,
                    0,
                    0,
                    false,
                    null,
                    null,
                    0,
                    false,
                    false,
                    false,
                    false,
                    false,
                    true,
                    8191,
                )
            }

            22 -> {
                val dao = firstCapture as LibraryItemDao
                val entity = secondCapture as LibraryItem
                val connection = p1 as SqliteConnection
                // Single insert through the item DAO's adapter; opcode 23 uses the same adapter
                // for a list.
                dao.insertAdapter.insert(connection, entity)
                return Unit
            }

            23 -> {
                val dao = firstCapture as LibraryItemDao
                val entities = secondCapture as List<*>
                val connection = p1 as SqliteConnection
                dao.insertAdapter.insertAll(connection, entities)
                return Unit
            }

            24 -> {
                val dao = firstCapture as LibraryBatchDao
                val entities = secondCapture as ArrayList<*>
                val connection = p1 as SqliteConnection
                // Inserts every element of the list through the batch DAO's adapter on the given
                // connection.
                dao.insertAdapter.insertAll(connection, entities)
                return Unit
            }

            25 -> {
                val dao = firstCapture as LibraryEntryDao
                val entity = secondCapture as LibraryEntry
                val connection = p1 as SqliteConnection
                // Single insert of one library entry.
                dao.insertAdapter.insert(connection, entity)
                return Unit
            }

            26 -> {
                val key = firstCapture as String
                val prefs = secondCapture as FeatureFlags
                val keyToken = key
                // Only the cart promo key reads a string variation with an empty default and
                // passes it with "isEnabled" to a helper. Boolean.parseBoolean then gives true
                // only for the text true in any letter case, and false for any other text or null.
                val effective = if (key == CART_PROMO_KEY) {
                    java.lang.Boolean.parseBoolean(
                        com.bumptech.glide.c_2.h(prefs.client.ldClient.stringVariation(keyToken, ""), "isEnabled"),
                    )
                } else {
                    // Every other key reads a boolean variation with false as the default.
                    prefs.client.ldClient.boolVariation(keyToken, false)
                }
                // The chosen value is stored under the same key that was used for the lookup.
                prefs.prefsEditor.putBoolean(key, effective).apply()
                return Unit
            }

            27 -> {
                val dao = firstCapture as BookmarkDao
                val entity = secondCapture as Bookmark
                val connection = p1 as SqliteConnection
                // Single bookmark insert through the DAO's adapter.
                dao.insertAdapter.insert(connection, entity)
                return Unit
            }

            else -> {
                // Reached for any number outside 0..27; it inserts the whole list through the
                // batch DAO's adapter.
                val dao = firstCapture as BatchDao
                val entities = secondCapture as ArrayList<*>
                val connection = p1 as SqliteConnection
                dao.insertAdapter.insertAll(connection, entities)
                return Unit
            }
        }
    }

    companion object {
        /**
         * Compared with ==, so only an exact, case-sensitive match takes the string-variation
         * path.
         */
        private const val CART_PROMO_KEY = "cart_promo"
    }
}
