/*
 * Loads one colour family for its screen and publishes it through two state flows: uiStateFlow
 * carries the State, and loadingStateFlow marks that loading has finished. load() runs in
 * viewModelScope, first fetching the featured colour's summary by the family's name, then the
 * family's swatches, and merges both into the current State with copy(). A failed swatch fetch
 * leaves the State unchanged, but the loading flag is still set.
 */
package app.colorfamily

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.color.data.FavoritesStore
import app.colors.BasicColorDetails
import app.colors.ScreenLoadedState
import app.colors.data.ColorSummary
import app.colors2.ColorCollection
import app.palette.RemoteSourceRef
import repository.result.Failure
import repository.result.Success
import app.theme.ColorDefaults
import app.ui.util3.ApiEnvironment
import app.ui.util3.Initial
import kotlinx.coroutines.launch
import util.hexToColor
import kotlinx.coroutines.flow.MutableStateFlow

internal class ColorFamilyViewModel(
    private val colorFamilyRepository: RemoteSourceRef,
    private val groupService: FavoritesStore
) : ViewModel() {

    /**
     * Initial State shown until load() succeeds; it has no subgroups, so its primary and secondary
     * groups are the default FullGroup().
     */
    val uiStateFlow: MutableStateFlow<State> = MutableStateFlow(
        State(
            identifier = "",
            name = "",
            imageRes = null,
            featuredColor = BasicColorDetails("", ColorDefaults.Placeholder),
            allSubgroups = emptyList(),
            expertPicksDescResId = null,
            dialogData = null
        )
    )

    val loadingStateFlow: MutableStateFlow<ScreenLoadedState> = MutableStateFlow(ScreenLoadedState(false, false))

    init {
        ApiEnvironment.instance.setState(Initial)
    }

    /**
     * Maps the identifier to a name, fetches summaries for that single name and converts the first
     * one; an unknown identifier, a Failure or an empty result all give null.
     */
    suspend fun loadColorGroup(groupIdentifier: String): BasicColorDetails? {
        val name: String = ColorCollection.getNameByIdentifier(groupIdentifier) ?: return null
        return when (val result = groupService.colorService.fetchSummaries(arrayOf<String>(name))) {
            is Success -> {
                val summary: ColorSummary? = (result.value as List<*>).firstOrNull() as ColorSummary?
                if (summary != null) {
                    BasicColorDetails(
                        summary.identifier,
                        hexToColor(summary.hex),
                        summary.name,
                        summary.isDark
                    )
                } else {
                    null
                }
            }
            is Failure -> null
        }
    }

    /** Loads the family [groupIdentifier] with its featured colour, its icon (a basic family's) and its subgroups' colours. */
    fun load(groupIdentifier: String) {
        viewModelScope.launch {
            val featured = loadColorGroup(groupIdentifier)
            when (val outcome = colorFamilyRepository.getSwatches(groupIdentifier)) {
                is Success -> uiStateFlow.value = uiStateFlow.value.copy(
                    identifier = groupIdentifier,
                    name = outcome.value.name,
                    imageRes = (ColorFamilyIcons.colorFamilyIcons as Map<*, *>)[groupIdentifier] as Int?,
                    featuredColor = featured ?: uiStateFlow.value.featuredColor,
                    allSubgroups = outcome.value.subGroups
                )
                is Failure -> Unit
            }
            // Set after success and failure alike, so the screen stops waiting in either case.
            loadingStateFlow.value = ScreenLoadedState(true, true)
        }
    }
}
