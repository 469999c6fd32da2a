package app.summary

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** One option of a drop-down list (adapters/ComposeLambda.kt kind 2): its text on [backgroundColor]; a tap picks it. */
@Composable
fun SummaryRow(text: String, style: TextStyle, backgroundColor: Color, onClick: () -> Unit) {
    Text(
        text,
        Modifier.fillMaxWidth().background(backgroundColor).clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        style = style,
    )
}
