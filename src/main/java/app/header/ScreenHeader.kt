/*
 * Gives a step's heading the full width, padding from the current paddings state, and the
 * display-small text style for its content.
 */
package app.header

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.theme.AppTypography

/** A step's heading under its title bar, inside [paddings], in the heading style. */
@Composable
fun ScreenHeader(paddings: State<PaddingValues>, content: @Composable () -> Unit) {
    // Reading paddings.value here, during composition, makes a change to the state recompose the
    // box with the new padding.
    Box(Modifier.fillMaxWidth().padding(paddings.value)) {
        ProvideTextStyle(AppTypography.displaySmall) { content() }
    }
}
