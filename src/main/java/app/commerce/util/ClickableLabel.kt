package app.commerce.util

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTypography
import app.theme.PrimaryTextColor

/** A line of text that is its own tap target. */
@Composable
fun ClickableLabel(text: String, onClick: () -> Unit) {
    Text(text = text, modifier = Modifier.clickable { onClick() }, style = AppTypography.bodyLarge.copy(color = PrimaryTextColor))
}
