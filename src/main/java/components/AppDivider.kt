/*
 * Draws a horizontal rule as a plain Box that is full width, as tall as the thickness, and filled
 * with the colour.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A full-width line of [thickness] in [color]. */
@Composable
fun AppDivider(color: Color, thickness: Dp = 1.dp) {
    // The Box has no content, so its size comes only from the modifiers, and the thickness alone
    // sets the line's height.
    Box(Modifier.fillMaxWidth().height(thickness).background(color))
}
