package commerce

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import app.ui.buttons.IconTextButton as WideIconTextButton

/**
 * A wide button with [icon] before [text] that runs [onClick]; while [isLoading] it shows progress
 * instead. [iconTint] is not read: the button's content colour tints the icon.
 */
@Composable
fun IconTextButton(modifier: Modifier, text: String, isLoading: Boolean, icon: Painter, iconTint: Color?, onClick: () -> Unit) {
    if (isLoading) CircularProgressIndicator(modifier) else WideIconTextButton(modifier, text, icon, onClick)
}
