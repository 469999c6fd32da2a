/*
 * Chooses how one row of a lazy list shows a color: either as a selectable swatch with a cart
 * icon, or as a plain item.
 */
package app.colors.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.colors.ColorActionEvent

@Composable
fun LazyItemScope.ColorListItemContent(items: List<ColorActionEvent>,
                           onSelect: (ColorActionEvent) -> Unit,
                           onPreview: (ColorActionEvent) -> Unit,
    selectable: Boolean,
    index: Int
) {
    val default = PaddingValues(20.dp * 0)
    val item = items[index]
    when(selectable) {
        // The swatch body reports onSelect, while its cart icon reports onPreview. The padding is
        // 20.dp times zero, which is no padding.
        true ->
            showColorSwatch(
                item, { onSelect(it) }, default
            ) { ColorItemContent(item, onPreview) }
        false -> {
            showColorItem(item, onSelect)
        }
    }
}
