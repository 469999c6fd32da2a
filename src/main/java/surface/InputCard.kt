/*
 * Wraps a form field's content in a Material Surface with the caller's colour and border, on 8 dp
 * rounded corners.
 */
package surface

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A form field's card: [content] on [color] inside [border]. */
@Composable
fun InputCard(color: Color, border: BorderStroke, content: @Composable () -> Unit) {
    // The shape is fixed here, so every card shares one corner radius.
    Surface(color = color, border = border, shape = RoundedCornerShape(8.dp), content = content)
}
