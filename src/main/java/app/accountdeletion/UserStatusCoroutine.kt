/*
 * Does one of two jobs, depending on which constructor built it: it syncs colors for every
 * registered screen, or it reloads the two chosen colors of a localization view model. The sync
 * path checks connectivity first. When online, it runs one case-0 StateUpdateCoroutine per screen
 * in parallel within the given scope and folds their results into a SyncResult. When offline, it
 * emits a skipped state for each screen and reports success. The restore path updates the view
 * model's state flow through a compare-and-set loop.
 */
package app.accountdeletion

import camera2.CameraCaptureRegistry

import colors.ColorRepositoryImpl

import com.urbanairship.UALog

import consult.ScheduleLogCallable

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow

import network.ConnectionChecker

import sync.SyncResult

import app.colorupdate.LocalizationViewModel

class UserStatusCoroutine private constructor(private val caseId: Int, private val localeArg: Any?, private val languageArg: Any?, private val target: Any?, private val state: Int) {

    /**
     * Case 1 needs only the view model, so the locale, language and state fields stay unset.
     */
    constructor(viewModel: LocalizationViewModel) : this(1, null, null, viewModel, 0)

    constructor(registry: CameraCaptureRegistry, language: String, locale: Locale, state: Int) :
        this(0, locale, language, registry, state)

    /**
     * Every id other than 0 takes the restore path.
     */
    suspend operator fun invoke(scope: CoroutineScope): Any = when (caseId) {
        0 -> loadAllColors(scope)
        else -> restoreColorGroup()
    }

    suspend fun loadAllColors(scope: CoroutineScope): SyncResult {
            val self = target as CameraCaptureRegistry
            if ((self.connectionChecker as ConnectionChecker).isAvailable(true)) {
                val items = self.screens
                val lang = languageArg as String
                val locale = localeArg as Locale
                // Every screen is fetched in parallel and all results are awaited together.
                val mapped = items.map { item ->
                    scope.async { StateUpdateCoroutine(item, lang, locale, state, self).runColorFetch() }
                }
                // awaitAll resumes with the first exception thrown by any fetch, so a thrown error
                // reaches the caller rather than becoming RETRY.
                val awaited = mapped.awaitAll()
                return summarizeResults(awaited)
            } else {
                // When offline, each screen still gets a SkippedState on resultFlow, keyed like
                // the online results, and the sync returns SUCCESS.
                UALog.d(null, SyncLogMessage(2))
                for (item in self.screens) {
                    (self.resultFlow as MutableSharedFlow<Pair<Any?, Any?>>).emit(Pair(item.key, SkippedState()))
                }
                return SyncResult.SUCCESS
            }
        }

    /**
     * An empty list, or a list with no FailedState, gives SUCCESS; any FailedState gives RETRY, so
     * three results whose second is a FailedState yield RETRY.
     */
    private fun summarizeResults(results: List<NetworkResult>): SyncResult {
            UALog.d(null, ScheduleLogCallable(1, results))
            if (results.isEmpty()) {
                return SyncResult.SUCCESS
            }
            var result: SyncResult = SyncResult.SUCCESS
            for (r in results) {
                if (r is FailedState) {
                    result = SyncResult.RETRY
                    break
                }
            }
            return result
        }

    suspend fun restoreColorGroup(): Unit {
            val viewModel = target as LocalizationViewModel
            val flow = viewModel.uiState
            while (true) {
                val oldValue = flow.value
                // Both ids are read from the current uiState value rather than from oldValue; for
                // each id, the first color found, or null, goes into the copy that is then
                // compared and set.
                val colors1 = (viewModel.colorRepository as ColorRepositoryImpl).getColors(listOf(viewModel.uiState.value.primaryColorId))
                val colors2 = (viewModel.colorRepository as ColorRepositoryImpl).getColors(listOf(viewModel.uiState.value.secondaryColorId))
                val newValue = oldValue.copy(colors1.firstOrNull(), colors2.firstOrNull())
                if (flow.compareAndSet(oldValue, newValue)) break
            }
        }
}
