/*
 * Composable lambda that draws the favourite icon in a fixed colour, forwarding the favourite flag
 * and both callbacks unchanged to favoriteIcon.
 */
package app.colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.color2.favoriteIcon

class ColorToggleContent(
    private val color: Color
): @Composable (
    isFavorite: Boolean,
    onSave: () -> Unit,
    onUnsave: () -> Unit
) -> Unit {
    @Composable
    override fun invoke(
        isFavorite: Boolean,
        onSave: () -> Unit,
        onUnsave: () -> Unit
    ) = favoriteIcon(
        color = color,
        isFavorite = isFavorite,
        onSave = onSave,
        onUnsave = onUnsave
    )
}
