/*
 * Draws a Material text button holding one row: an optional icon, then the label, 8 dp apart and
 * centred vertically. The icon's tint falls back to the text colour when no iconColor is given.
 */
package app.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/** A text action with an optional icon before it, in the given colours; without [onClick] it only shows. */
@Composable
fun IconTextButton(
    text: String,
    textColor: Color,
    iconColor: Color = textColor,
    icon: Painter?,
    onClick: () -> Unit = {},
) {
    // With the default empty onClick the button stays enabled and takes taps, but a tap does
    // nothing.
    TextButton(onClick = onClick) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            if (icon != null) {
                // The null content description leaves the label as the only text screen readers
                // announce.
                Icon(icon, contentDescription = null, tint = iconColor)
            }
            Text(text, color = textColor)
        }
    }
}
