/*
 * Builds a titled, three-column grid of colour swatches. show is the entry point: it wraps the
 * private Grid composable in a lambda and calls that lambda with the composer it is given. Grid
 * adds a progress bar while refreshing and a try-again button when the list is empty and not
 * refreshing. A tap passes a colour to onSelect, and a long press passes it to onShowModal.
 * swatchColor turns each colour's hex into an opaque fill, with grey for text it cannot parse.
 */
package colorgrid

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.colors.data.ColorSummary
import com.evdarex.diy.R

/**
 * A titled grid of colour swatches: a tap picks a colour, a long press shows it in a modal. With
 * no colours (nothing loaded, or loading failed) it offers to try again.
 */
object ColorGrid {
    /** Draws the grid into the composition the composer is building (changed and defaults as the composer passes them). */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun show(
        items: List<ColorSummary>,
        onSelect: (Any?) -> Unit,
        onRefresh: () -> Unit,
        titleRes: Int,
        isRefreshing: Boolean,
        showNumbers: Boolean,
        onShowModal: (Any?) -> Unit,
        onDismiss: () -> Unit,
        composer: C0.s_2,
        changed: Int,
        defaults: Int,
    ) {
        // The composable lambda is called as a plain function taking the composer taken from
        // composer and a changed value of 1. This lets a caller with no composable context draw
        // into the composition being built. onDismiss is not passed on.
        val content: @Composable () -> Unit = {
            Grid(items, onSelect, onRefresh, titleRes, isRefreshing, showNumbers, onShowModal)
        }
        (content as (Composer, Int) -> Unit).invoke(composer.composer, 1)
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun Grid(
        items: List<ColorSummary>,
        onSelect: (Any?) -> Unit,
        onRefresh: () -> Unit,
        titleRes: Int,
        isRefreshing: Boolean,
        showNumbers: Boolean,
        onShowModal: (Any?) -> Unit,
    ) {
        Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(titleRes), style = MaterialTheme.typography.headlineSmall)
            // The grid still follows the progress bar, so colours already loaded stay visible
            // while a refresh runs.
            if (isRefreshing) LinearProgressIndicator(Modifier.fillMaxWidth())
            // Both conditions must hold. An empty list during a refresh shows only the progress
            // bar, so the retry button cannot start a second load while one is running.
            if (items.isEmpty() && !isRefreshing) {
                TextButton(onClick = onRefresh) { Text(stringResource(R.string.try_again)) }
            }
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Items are keyed by identifier, so identifiers must be unique in items, because
                // the lazy grid rejects duplicate keys. A colour keeps its cell state when the
                // list is reordered.
                items(items, key = { it.identifier }) { color ->
                    Column(Modifier.combinedClickable(onLongClick = { onShowModal(color) }) { onSelect(color) }) {
                        // aspectRatio(1f) makes each swatch a square as wide as its column.
                        // swatchColor turns "#1A2B3C" or "1A2B3C" into 0xFF1A2B3C, which is fully
                        // opaque, and turns text that is not hex into light grey.
                        Box(
                            Modifier.fillMaxWidth().aspectRatio(1f)
                                .background(swatchColor(color.hex), RoundedCornerShape(4.dp))
                        )
                        // A long name is cut to one line with an ellipsis, so every cell in a row
                        // keeps the same height.
                        Text(color.name, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
                        if (showNumbers) Text(color.identifier, style = MaterialTheme.typography.labelSmall)
                    }
                }
            }
        }
    }

    /** The swatch colour of a "#RRGGBB" or "RRGGBB" hex value (grey when it is not one). */
    fun swatchColor(hex: String): Color =
        hex.removePrefix("#").toLongOrNull(16)?.let { Color(0xFF000000 or it) } ?: Color.LightGray
}
