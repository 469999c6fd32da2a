package storage

import app.dalroren.BridgeTintedImageSavedEvent
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The colour detail view model's preferences source (its constructor's CacheStore): [values] is the
 * last save of the page's tinted photo its visualizer reported, null until one (RefreshStep 0).
 */
class CacheStore {
    val values = MutableStateFlow<BridgeTintedImageSavedEvent?>(null)
}
