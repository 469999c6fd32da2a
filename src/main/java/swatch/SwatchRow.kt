package swatch

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import model.ColorItem

/** One row of up to seven small swatches; a swatch opens its colour. */
@Composable
fun SwatchRow(colors: List<ColorItem>, onClick: (ColorItem) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
        colors.forEach { item ->
            Box(
                Modifier.weight(1f).aspectRatio(1f).padding(2.dp).background(item.color)
                    .semantics { contentDescription = item.name }
                    .clickable { onClick(item) }
            )
        }
        repeat(7 - colors.size) { Box(Modifier.weight(1f)) }
    }
}
