package dl

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A section of rows: a 1 dp outline in [color], and [spacing] free below it before the next section. */
fun Modifier.sectionBorder(spacing: Dp, shape: Shape = RectangleShape, color: Color): Modifier =
    padding(bottom = spacing).border(1.dp, color, shape)

/** Whether light text and light status-bar icons read better on [color] (luminance at most one half). */
fun isDarkColor(color: Color): Boolean = color.luminance() <= 0.5f
