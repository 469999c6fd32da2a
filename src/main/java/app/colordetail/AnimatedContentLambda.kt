/*
 * Supplies an AnimatedContent body that switches on its Boolean target: true renders ColorSheet
 * and false renders ColorList, both fed from the lists and callbacks fixed at construction.
 */
package app.colordetail

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

internal class AnimatedContentLambda(
    private val colors: List<Any?>, private val onColorClick: (Any?) -> Unit,
    private val onColorDetails: (Any?) -> Unit, private val showDetails: Boolean
) {
    val content: @Composable AnimatedContentScope.(Boolean) -> Unit = { sheetState ->
        when {
            // onColorClick reaches only the sheet and showDetails only the list, while
            // onColorDetails is passed to both.
            sheetState -> ColorSheet(colors, onColorClick, onColorDetails)
            else -> ColorList(colors, onColorDetails, showDetails)
        }
    }
}
