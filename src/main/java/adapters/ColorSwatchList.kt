/*
 * Draws a row of equally wide colour boxes and converts between a fractional position and a box
 * index. The position picks which box gets a black border, and a tap turns the tapped box's index
 * back into a position for the caller.
 */
package adapters

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.colors.ColorItem
import kotlin.math.roundToInt

/**
 * A strip of colours with the one at [position] (0 the first, 1 the last) marked; tapping a colour
 * reports its position to [onPositionChanged] while [enabled].
 */
@Composable
fun colorSwatchList(colors: List<ColorItem>, position: Float, enabled: Boolean, onPositionChanged: (Float) -> Unit) {
    // Rounds position times the last index to the nearest box, so with 5 colours a position of 0.6
    // gives 0.6 × 4 = 2.4, which is box 2. With zero or one colour the index is 0, so there is no
    // multiplying by a last index of -1 or 0.
    val selected = if (colors.size > 1) (position * colors.lastIndex).roundToInt() else 0
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        // Each box reports index / lastIndex, which is the inverse of the rounding above. Box 3 of
        // 5 reports 0.75, and 0.75 × 4 rounds back to box 3.
        colors.forEachIndexed { index, color ->
            Box(
                Modifier.weight(1f).height(40.dp).background(color.color)
                    .then(if (index == selected) Modifier.border(2.dp, Color.Black) else Modifier)
                    .semantics { contentDescription = color.name }
                    .clickable(enabled = enabled) { onPositionChanged(if (colors.size > 1) index / colors.lastIndex.toFloat() else 0f) }
            )
        }
    }
}
