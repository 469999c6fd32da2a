/*
 * Runs one refresh step for a ColorDetailViewModel, chosen by the variant number. Variants 0 to 6
 * each collect one flow into a BridgeEventHandler tagged with that same number, so the handler
 * knows which stream an item came from. The preference, analytics and settings flows first pass
 * through a SuspendMapper. The settings flows also wrap the handler in an ApiResultHandler that
 * carries the sheet's current componentID. Any other variant refreshes the source and then clears
 * the tinted-image flag. The continuation argument is ignored.
 */
package app.colordetail

import app.imageloading.SourceFetcher
import app.analytics.AnalyticsLogger as DefaultAnalytics
import storage.CacheStore as DefaultPreferences
import storage.SettingsStore as DefaultSettingsStore
import app.tasks2.ObserveTask as ApiResultHandler
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The variant selects which of the view model's flows is collected, or, for any other value, a source refresh.
class RefreshStep(
    private val owner: ColorDetailViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored and the work is delegated to run, so this object can be used wherever a
     * suspend (CoroutineScope) -> Unit block is expected.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // In each flow branch, collect suspends until that flow completes or the coroutine is
        // cancelled.
        when (variant) {
            0 -> {
                val flow = (owner.preferences as DefaultPreferences).values
                flow.collect(SuspendMapper(next = BridgeEventHandler(viewModel = owner, kind = 0), idx = 27))
            }
            1 -> {
                owner.sessionTracker.stateFlow.collect(BridgeEventHandler(viewModel = owner, kind = 1))
            }
            2 -> {
                owner.errorState.collect(BridgeEventHandler(viewModel = owner, kind = 2))
            }
            3 -> {
                val flow = (owner.analytics as DefaultAnalytics).events
                flow.collect(SuspendMapper(next = BridgeEventHandler(viewModel = owner, kind = 3), idx = 27))
            }
            4 -> {
                owner.uiStateFlow.collect(BridgeEventHandler(viewModel = owner, kind = 4))
            }
            5 -> {
                val settings = owner.clock
                // componentID is read once, when collection starts, so later changes to it are not
                // seen by this handler.
                val componentID = (owner.uiState.value as BottomSheetState).componentID
                val flow = (settings as DefaultSettingsStore).primaryFlow
                val handler = ApiResultHandler(BridgeEventHandler(viewModel = owner, kind = 5), componentID, 1)
                flow.collect(SuspendMapper(next = handler, idx = 27))
            }
            6 -> {
                val settings = owner.clock
                val componentID = (owner.uiState.value as BottomSheetState).componentID
                val flow = (settings as DefaultSettingsStore).secondaryFlow
                // This differs from variant 5 only in the flow, the kind, and the last argument: 2
                // here instead of 1.
                val handler = ApiResultHandler(BridgeEventHandler(viewModel = owner, kind = 6), componentID, 2)
                flow.collect(SuspendMapper(next = handler, idx = 27))
            }
            else -> {
                (owner.sessionStore as SourceFetcher).fetchSource()
                // The tinted image is marked unavailable only after fetchSource returns.
                val uiState = owner.uiState
                var value: BottomSheetState
                // Retry until no other update lands between the read and the write, so only
                // tintedImageAvailable is cleared and concurrent changes to the state are kept.
                do {
                    // Each retry rereads the latest state, so the copy is built from the newest
                    // value.
                    value = uiState.value
                } while (!uiState.compareAndSet(
                        value,
                        value.copy(tintedImageAvailable = false)
                    ))
            }
        }
    }
}
