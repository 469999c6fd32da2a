package components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

/**
 * A text link under a screen's main button. A [hidden] link keeps its room, so the buttons above
 * it stay in place, but it is neither shown nor tapped.
 */
@Composable
fun LinkButton(text: String, onClick: () -> Unit, hidden: Boolean = false) {
    TextButton(
        onClick = onClick,
        enabled = !hidden,
        modifier = Modifier.padding(bottom = 8.dp).alpha(if (hidden) 0f else 1f),
    ) {
        Text(text, color = Color(0xFF1F3A5F), textDecoration = TextDecoration.Underline)
    }
}
