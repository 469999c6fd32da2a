package app.ui.tips

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A tip pointing at [content]: while [show] holds, the [text] bubble stands above it, at
 * [alignment]; a tap on the bubble dismisses it. [dimBackground] darkens the screen behind the tip
 * and [arrowOnTop] puts the bubble under the content instead of above.
 */
@Composable
fun UserTipPopup(
    text: String,
    alignment: Alignment,
    show: Boolean,
    dimBackground: Boolean,
    arrowOnTop: Boolean,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    Box(if (show && dimBackground) Modifier.background(Color(0x66000000)) else Modifier, contentAlignment = alignment) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            if (show && !arrowOnTop) Bubble(text, onDismiss)
            content()
            if (show && arrowOnTop) Bubble(text, onDismiss)
        }
    }
}

@Composable
private fun Bubble(text: String, onDismiss: () -> Unit) {
    Text(
        text,
        Modifier.padding(8.dp).background(Color(0xFF2F2F30), RoundedCornerShape(8.dp)).clickable(onClick = onDismiss).padding(12.dp),
        color = Color.White,
    )
}
