package buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A screen's main action: a filled, full-width button. */
@Composable
fun PrimaryButton(modifier: Modifier = Modifier, text: String, enabled: Boolean = true, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier.fillMaxWidth().height(48.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF1F3A5F), contentColor = Color.White),
    ) {
        Text(text)
    }
}

/** A screen's other action: an outlined, full-width button. */
@Composable
fun SecondaryButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(48.dp),
        colors = ButtonDefaults.outlinedButtonColors(contentColor = Color(0xFF1F3A5F)),
    ) {
        Text(text)
    }
}

/** An outlined action with an icon before its text, such as the saved colours' menu button. */
@Composable
fun OutlinedIconButton(modifier: Modifier = Modifier, text: String, icon: Painter, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, modifier = modifier.fillMaxWidth(), colors = ButtonDefaults.outlinedButtonColors(contentColor = Color(0xFF1F3A5F))) {
        Icon(icon, contentDescription = null)
        Text(text)
    }
}

/** A form's submit action: a filled, full-width button with an optional [icon] after its text. */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    icon: Painter? = null,
    contentDescription: String? = null,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = modifier.fillMaxWidth().height(48.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF1F3A5F), contentColor = Color.White),
    ) {
        Text(text)
        icon?.let { Icon(it, contentDescription = contentDescription) }
    }
}

/** A link-like action in the brand colour, with an optional [icon] before its text. */
@Composable
fun StyledTextButton(modifier: Modifier = Modifier, text: String, enabled: Boolean = true, icon: Painter? = null, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = modifier, enabled = enabled, colors = ButtonDefaults.textButtonColors(contentColor = Color(0xFF1F3A5F))) {
        icon?.let { Icon(it, contentDescription = null) }
        Text(text)
    }
}
