package app.colorupdate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.color.data2.CatalogApi
import app.color.data2.CatalogCache
import app.colors2.ColorCollection
import colors.ColorGroup
import colors.ColorService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale

class LocalizationViewModel(
    val repository: ColorService,
    val dataSource: CatalogCache,
    val translationSource: CatalogApi,
) : ViewModel() {
    /**
     * The screen starts with an empty message that is not shown.
     */
    val uiState = MutableStateFlow(
        ColorMixUiState(
            null,
            null,
            "",
            false,
            ColorCollection.ColorMixForecast2026.identifier,
            ColorCollection.ColorCapsule.identifier
        )
    )

    /** The dashboard's collection switches; both collections start in use. */
    val localization = MutableStateFlow(app.debug.LocalizationState(forecastOption = true, capsuleOption = true))

    /** Member ids removed together with each group, kept so a restore can bring them back. */
    private val removedMemberIds = mutableMapOf<String, List<String>>()

    suspend fun removeColorGroup(colorGroup: ColorGroup) {
        // The group itself together with all of its members
        val removedGroups = listOf(colorGroup.id) + colorGroup.memberIds
        repository.removeColorGroups(removedGroups)
        removedMemberIds[colorGroup.id] = colorGroup.memberIds.toList()
        uiState.update { it.copy(message = "Color Group has been removed", showMessage = true) }
    }

    suspend fun restoreColorGroup(colorGroupId: String) {
        // This id is restored together with the members that were removed with it.
        repository.restoreColorGroups(listOf(colorGroupId) + removedMemberIds.remove(colorGroupId).orEmpty())
        uiState.update { it.copy(message = "Color Group has been restored", showMessage = true) }
    }

    /** On each return to the dashboard, the message of an earlier removal or restore is taken down. */
    fun refresh() {
        uiState.update { it.copy(message = "", showMessage = false) }
    }

    /** The dashboard's snack bar reports that it was shown or dismissed. */
    fun onSnackbarVisibilityChanged(visible: Boolean) {
        uiState.update { it.copy(showMessage = visible) }
    }

    fun removeTranslation(identifier: String, locale: Locale) {
        // This runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            TranslationRemovalAction(this@LocalizationViewModel, identifier, locale, 0).invoke()
        }
    }

    fun removeOverrideTranslation(identifier: String, locale: Locale) {
        viewModelScope.launch {
            // Index 1 selects the translationSource path.
            TranslationRemovalAction(this@LocalizationViewModel, identifier, locale, 1).invoke()
        }
    }
}
