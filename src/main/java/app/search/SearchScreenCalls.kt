package app.search

import androidx.compose.runtime.Composer
import app.runtime.callComposable

/**
 * The search screen's composables in the form app/colordetail/ScreenLambda.kt calls them (case 19:
 * the screen; case 20: the field's clear button), with the composer passed by hand.
 */
fun searchScreen(
    state: SearchState, onSwatchDataClicked: (Any?) -> Unit, navigateUp: () -> Unit, onTextChanged: (Any?) -> Unit,
    updateSearchStatus: (Any?) -> Unit, navigateToColorDetail: (Any?) -> Unit, expanded: Boolean, composer: Composer, changed: Int,
) = callComposable(composer) {
    ColorSearchScreen(state, onSwatchDataClicked, navigateUp, onTextChanged, updateSearchStatus, navigateToColorDetail, expanded)
}

fun clearButton(changed: Int, composer: Composer, onClick: () -> Unit, enabled: Boolean) =
    callComposable(composer) { ConditionalIconButton(enabled, onClick) }
