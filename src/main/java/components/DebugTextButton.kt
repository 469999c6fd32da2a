/*
 * Draws a text button whose row puts an optional tinted icon before the label, with both drawn in
 * the caller's colour.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** A QA dashboard action: [text] in [color], after an optional [icon]. */
@Composable
fun DebugTextButton(text: String, modifier: Modifier = Modifier, color: Color, icon: Int? = null, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = modifier) {
        // The 8.dp gap applies only between children, so with no icon the label sits alone with no
        // leading space.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // The icon has a null description, so accessibility services skip it and the label
            // alone carries the meaning.
            if (icon != null) Icon(painterResource(icon), contentDescription = null, tint = color, modifier = Modifier.size(20.dp))
            Text(text, color = color)
        }
    }
}
