/*
 * Draws a bold title with the caller's content stacked beneath it, both indented by the same
 * horizontal padding.
 */
package sections

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

/** A titled group inside a QA dashboard section, indented by [padding]. */
@Composable
fun DebugSubSection(padding: Dp, title: String, content: @Composable () -> Unit) {
    Column(modifier = Modifier.padding(horizontal = padding)) {
        Text(title, fontWeight = FontWeight.Bold)
        // Runs inside the Column, so the content sits under the title and shares its indent.
        content()
    }
}
