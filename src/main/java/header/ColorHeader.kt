package header

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import display.HeaderStyle

/** A screen's header: its title, centred under the toolbar. */
object ColorHeader {
    /** Draws the header with the composer that hand-expanded code builds with; onDismiss closes the screen's modal. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun render(title: String, style: HeaderStyle, onDismiss: () -> Unit, composer: C0.s_2, changed: Int) {
        val content: @Composable () -> Unit = {
            Text(
                title,
                Modifier.fillMaxWidth().padding(top = 56.dp, bottom = 8.dp),
                color = if (style == HeaderStyle.OverImage) Color.White else Color.Unspecified,
                style = MaterialTheme.typography.titleLarge,
                textAlign = TextAlign.Center,
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer.composer, 1)
    }
}
