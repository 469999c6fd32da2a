package catalog

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** A catalog's items, refreshed from their source. */
class CatalogRepository(
    private val source: suspend () -> List<Any?>,
    private val storeSource: (suspend (String) -> List<Any?>?)? = null,
) {
    val items = MutableStateFlow<List<Any?>>(emptyList())

    /** Reads the items again, with the caller's continuation; a failure is thrown to the caller. */
    fun refresh(continuation: kotlin.coroutines.Continuation<*>): Any? =
        support.callSuspending(continuation) { items.value = source() }

    /** The items of a store's catalog (ContinuationDispatcher2 kind 6, for the profile's primary
     * store); none when the catalog has no store source. */
    suspend fun loadItems(storeId: String): List<Any?>? = storeSource?.invoke(storeId)
}

/** What a catalog is shown for: the signed-in profile, if any. */
class CatalogState(private val profile: Profile?) {
    fun profile() = profile

    /** A profile and the store it shops at first. */
    class Profile(private val primaryStore: account.StoreRef?) {
        fun primaryStore() = primaryStore
    }
}

/** The catalog screen's state: its loading indicator and whether its load failed. */
data class CatalogUiState(val loading: Any? = null, val loadFailed: Boolean = false) {
    companion object {
        /** [state] with [loading] as its indicator; the other fields stay. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun copyWith(state: CatalogUiState, a: Any?, b: Any?, c: Any?, d: Boolean, loading: Any?, defaults: Int) = state.copy(loading = loading)
    }
}

/** The catalog screen: its items load when it has none (CoroutineLambda case 18). */
class CatalogViewModel(@JvmField val repository: CatalogRepository) : ViewModel() {
    @JvmField
    val uiState = MutableStateFlow(CatalogUiState())

    fun showLoadError() {
        uiState.value = uiState.value.copy(loadFailed = true)
    }
}
