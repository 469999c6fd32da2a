package collectiongroup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.colors2.ColorCollection
import app.colors2.ColorSortRule
import app.colors2.SortMode
import app.palette.RemoteSourceRef
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import model.ColorItem
import repository.result.Failure
import repository.result.Success

/** How a collection lays out its colours: small swatches, seven a row, or cards, two a row. */
sealed interface DisplayMode
data object SwatchDisplayMode : DisplayMode
data object CardDisplayMode : DisplayMode

data class CollectionGroupState(
    val groupIdentifier: String = "",
    val groupName: String = "",
    val colors: List<ColorItem> = emptyList(),
    val displayMode: DisplayMode = CardDisplayMode,
    val isLoading: Boolean = true
)

/**
 * One colour collection: its name and colours, ordered by the collection's sort rule. The basic
 * colour families show as swatches, other collections as cards.
 */
class CollectionGroupViewModel(private val groups: RemoteSourceRef) : ViewModel() {
    private val uiState = MutableStateFlow(CollectionGroupState())
    val state: StateFlow<CollectionGroupState> = uiState

    fun load(groupIdentifier: String) {
        viewModelScope.launch {
            uiState.value = when (val outcome = groups.getSwatches(groupIdentifier)) {
                is Success -> {
                    val sortRule = ColorCollection.findCollectionByIdentifier(groupIdentifier)
                        ?.attributes?.filterIsInstance<ColorSortRule>()?.firstOrNull()
                    val colors = outcome.value.allColors.let { swatches ->
                        when (sortRule?.sortBy) {
                            SortMode.LRV_ASCENDING -> swatches.sortedBy { it.lrv }
                            SortMode.LRV_DESCENDING -> swatches.sortedByDescending { it.lrv }
                            else -> swatches
                        }
                    }
                    CollectionGroupState(
                        groupIdentifier = groupIdentifier,
                        groupName = outcome.value.name,
                        colors = colors.map { ColorItem(it.identifier, it.name, it.color, it.isDark) },
                        displayMode = if (ColorCollection.isBasicCollection(groupIdentifier)) SwatchDisplayMode else CardDisplayMode,
                        isLoading = false
                    )
                }
                is Failure -> CollectionGroupState(groupIdentifier = groupIdentifier, isLoading = false)
            }
        }
    }
}
