/*
 * Keeps the search screen's state in one MutableStateFlow and rebuilds the results whenever the
 * query changes. init starts four collectors in viewModelScope, so they all stop when the
 * ViewModel is cleared. Favorites re-mark the current results, searchSource drives the snackbar
 * flag, and ApiEnvironment drives the progress state. The fourth loads the catalogue, then
 * searches each distinct query after a debounce. The public methods only write to that state or
 * send analytics, and the search itself runs from the query collector.
 */
package app.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.colordetail.ColorUiModel
import app.favorites.ChapterViewModel
import flows.collectIn
import app.session2.SuggestionLoader
import app.ui.selection.MultiStateHolder
import app.ui.util3.Initial
import app.colors.data.ColorDetail
import app.colors.data.ColorSummary
import app.ui.util3.ApiEnvironment
import app.ui.util3.ProgressIndicatorState
import kotlinx.coroutines.flow.filterIsInstance
import resources.ResourceProvider
import app.analytics.ScreenViewParams
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale
import com.evdarex.diy.R

class SearchViewModel(
    private val repository: SuggestionLoader,
    favoritesSource: ChapterViewModel,
    @JvmField val resources: ResourceProvider,
    @JvmField val searchSource: MultiStateHolder,
) : ViewModel() {
    /**
     * Begins with an empty query, so once loading finishes the first search runs on the empty
     * string.
     */
    val uiState = MutableStateFlow(
        SearchState(
            query = "",
            searchResults = emptyList(),
            searchStatus = SearchNotStarted,
            snackBarIsActive = false,
            progressIndicatorState = Initial,
        )
    )
    /**
     * Holds the latest favorite identifiers so applySearch can mark new results without waiting
     * for the source to emit.
     */
    private val favorites = MutableStateFlow(emptyList<String>())

    init {
        // Each emission re-marks the current results. For example, results A and B with
        // identifiers [B] leave only B marked as a favorite.
        favoritesSource.flow.collectIn(viewModelScope) { identifiers ->
            favorites.value = identifiers
            uiState.update { state ->
                state.copy(
                    searchResults = state.searchResults.map { it.copyWith(favorite = it.identifier in identifiers) }
                )
            }
        }

        // snackBarIsActive is true while combinedFlow holds a non-null value.
        searchSource.combinedFlow.map { it != null }.collectIn(viewModelScope) { active ->
            uiState.update { it.copy(snackBarIsActive = active) }
        }

        ApiEnvironment.instance.updates.filterIsInstance<ProgressIndicatorState>().collectIn(viewModelScope) { progress ->
            uiState.update { it.copy(progressIndicatorState = progress) }
        }

        viewModelScope.launch {
            // The catalogue's colour summaries that a query is matched against (nothing else loads
            // them), loaded before the first query is searched.
            repository.updateItems()
            // A StateFlow hands the current query to a new collector, so a query typed while
            // updateItems ran is still searched. collectLatest cancels a pending wait or search as
            // soon as a newer query arrives.
            uiState.map { it.query }.distinctUntilChanged().collectLatest { query ->
                if (isStillLatest(query)) {
                    // An empty query matches every summary, because any string contains the empty
                    // string.
                    applySearch(query)
                }
            }
        }
    }

    /** A result held down (its swatch's data): the search records which colour was chosen. */
    fun onColorSelected(color: Any?) {
        val selected = color as ColorUiModel
        resources.track(ScreenViewParams("Search", colorId = selected.identifier, colorName = selected.name))
    }

    fun onQueryChanged(query: String) {
        uiState.update { it.copy(query = query) }
    }

    /** The search field's focus (or the prompt's tap, true): gaining it opens the field. */
    fun updateSearchStatus(focused: Any?) {
        // Only true opens the field. Any other value leaves showResults as it is, and nothing here
        // closes it.
        if (focused == true) {
            uiState.update { it.copy(showResults = true) }
        }
    }

    // Compares the query with the one current when called, after a short wait.
    suspend fun isStillLatest(query: String): Boolean {
        val latestQuery = uiState.value.query
        // The comparison uses the value read before the wait. A query that changes during the wait
        // cancels this call through collectLatest rather than making it return false.
        delay(500L)
        return query == latestQuery
    }

    private suspend fun applySearch(query: String) {
        // If the summaries have not loaded, no search is done and the results become empty.
        val allColors = repository.items.value.map { it as ColorSummary }
        val matchedColors = if (allColors.isNotEmpty()) {
            // "SW 1234" is searched as "sw1234"
            val normalizedQuery = query.replace("SW ", "SW", ignoreCase = true)
                .lowercase(Locale.ROOT)
            // For example, "sw 12" becomes "SW12" and then "sw12". searchText is matched
            // case-sensitively against this lowercased query, name ignores case, and the
            // identifier is lowercased before matching.
            val matches = allColors.filter { colorSummary ->
                colorSummary.searchText.contains(normalizedQuery, ignoreCase = false) ||
                    colorSummary.name.contains(normalizedQuery, ignoreCase = true) ||
                    colorSummary.identifier.lowercase(Locale.ROOT).contains(normalizedQuery, ignoreCase = false)
            }
            val names = matches.map { it.identifier }
            // With no matches, loadItems is not called.
            if (names.isEmpty()) {
                emptyList()
            } else {
                repository.loadItems(names).map { it as ColorDetail }
            }
        } else {
            emptyList()
        }
        // A hex value without a leading "#" gets one, so "a1b2c3" becomes "#a1b2c3".
        val mappedColors = matchedColors.map { colorDetail ->
            ColorUiModel(
                colorId = colorDetail.id,
                identifier = colorDetail.identifier,
                name = colorDetail.name,
                hex = if (!colorDetail.hex.startsWith("#")) "#" + colorDetail.hex else colorDetail.hex,
                lrv = colorDetail.lrv,
                locationNumber = colorDetail.locationNumber,
                collections = colorDetail.collections,
                families = colorDetail.colorFamilyNames,
                description = colorDetail.description,
                availableIn = when {
                    colorDetail.isInterior && colorDetail.isExterior -> R.string.interior_exterior
                    colorDetail.isInterior && !colorDetail.isExterior -> R.string.interior
                    // A colour that is neither interior nor exterior gets a null availableIn.
                    !colorDetail.isInterior && colorDetail.isExterior -> R.string.exterior
                    else -> null
                },
                dark = colorDetail.isDark,
            )
        }
        // Uses the favorites at this moment. Later favorite changes are applied by the favorites collector.
        val highlightedColors = mappedColors.map { colorUiModel ->
            colorUiModel.copyWith(
                favorite = colorUiModel.identifier in favorites.value
            )
        }

        // The loop retries whenever another collector changed uiState between the read and the
        // set, so those fields are kept and only the results and status are replaced.
        while (true) {
            val state = uiState.value
            if (uiState.compareAndSet(
                    expect = state,
                    update = state.copy(
                        searchResults = highlightedColors,
                        searchStatus = SearchFinished,
                    )
                )
            ) {
                break
            }
        }
    }
}
