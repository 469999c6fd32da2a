/*
 * Loads color details on demand and keeps a shared list of summaries in items. loadItems returns
 * its result directly, while updateItems publishes to the flow that collectors observe.
 */
package app.session2

import app.color.data.ColorDetailBatchLoader
import app.color.service.ColorService
import app.colors.loader.TranslationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import repository.result.Success

class SuggestionLoader(
    private val service: ColorService,
    private val repository: ColorDetailBatchLoader
) {
    val items = MutableStateFlow<List<Any>>(emptyList())

    suspend fun loadItems(itemIds: List<String>): List<Any> {
        // Any non-Success result yields an empty list rather than an error.
        return when (val result = repository.getColorDetails(itemIds)) {
            is Success -> result.value as List<Any>
            else -> emptyList()
        }
    }
    suspend fun updateItems() {
        val items = (service as TranslationRepository).fetchMissingSummaries().getOrNull() as List<Any>?
        // Atomic update
        this.items.update { items ?: emptyList() }
    }
}
