package app.colorfamily

import androidx.lifecycle.ViewModel
import app.colors.BasicColorDetails
import app.colors.ScreenLoadedState
import app.colors.data.ColorSummary
import app.colors2.ColorCollection
import app.palette.RemoteSourceRef
import repository.result.Failure
import repository.result.Success
import app.theme.ColorDefaults
import kotlinx.coroutines.flow.MutableStateFlow

internal class ColorFamilyViewModel(
    private val colorFamilyRepository: RemoteSourceRef,
    private val groupService: FavoritesStore,
    private val tracker: ResourceProvider,
    private val navigator: ApiEnvironment,
    private val settings: DeepLinkNavigator
) : ViewModel() {

    /**
     * Placeholder state with empty identifiers, shown until a group is loaded.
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
        navigator.setScreenState(Idle)
    }

    /**
     * Returns null when the identifier has no known name, the lookup fails, or no colors come
     * back.
     */
    suspend fun loadColorGroup(groupIdentifier: String): BasicColorDetails? {
        val name: String = ColorCollection.getNameByIdentifier(groupIdentifier) ?: return null
        // The name, not the identifier, is passed as a one-element array.
        return when (val result = groupService.dataSource.getColors(arrayOf<String>(name))) {
            is Success -> {
                // Only the first summary is used; an empty list gives null.
                val summary: ColorSummary? = (result.value as List<*>).firstOrNull() as ColorSummary?
                if (summary != null) {
                    BasicColorDetails(
                        summary.identifier,
                        MathUtils.hexToColor(summary.hex),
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
}
