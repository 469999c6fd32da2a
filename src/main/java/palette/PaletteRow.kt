package palette

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.colors.BasicColorDetails

/** The colours of the strip the colour [code] is on, the colour itself outlined; a colour opens its details. */
@Composable
fun PaletteRow(code: String, palettes: List<BasicColorDetails>, onPaletteClick: (BasicColorDetails) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        palettes.forEach { palette ->
            Box(
                Modifier.weight(1f).height(40.dp).background(palette.color)
                    .then(if (palette.identifier == code) Modifier.border(2.dp, Color.Black) else Modifier)
                    .semantics { contentDescription = palette.name }
                    .clickable { onPaletteClick(palette) }
            )
        }
    }
}
