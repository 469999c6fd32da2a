package colorlists

import androidx.lifecycle.ViewModel
import common.ColorItem
import kotlinx.coroutines.flow.MutableStateFlow

/** A colour of a collection as the colour tables hold it; hex has no "#". */
data class CollectionColor(val id: String, val name: String, val number: String, val hex: String, val family: String)

/** The colours of a collection, by the collection's identifier (the lookup is handed in). */
class CollectionColorRepository(private val lookup: suspend (collection: String) -> List<CollectionColor>) {
    suspend fun getColors(collection: String): List<CollectionColor> = lookup(collection)
}

data class ColorListUiState(val colors: List<ColorItem> = emptyList())

/** The top colours list (at most ten of the Top 50 interior collection). */
class ColorListViewModel(val colorRepository: CollectionColorRepository) : ViewModel() {
    val uiState = MutableStateFlow(ColorListUiState())
}
