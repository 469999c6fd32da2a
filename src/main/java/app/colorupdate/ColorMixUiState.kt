package app.colorupdate

import app.colors.data.ColorDetail

/**
 * The colour-mix tool's screen state (LocalizationViewModel.uiState): the two mixed colours once
 * looked up by their ids, the search field, and the message shown after a colour group or a
 * translation is removed or restored.
 */
data class ColorMixUiState(
    val primaryColor: ColorDetail?,
    val secondaryColor: ColorDetail?,
    val query: String,
    val isQueryActive: Boolean,
    val primaryColorId: String,
    val secondaryColorId: String,
    val message: String = "",
    val showMessage: Boolean = false,
)
