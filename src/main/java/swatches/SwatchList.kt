/*
 * Draws a horizontally scrolling row of circular colour swatches with their names, or a message in
 * place of the row. Both methods build their UI as a composable lambda and invoke it directly with
 * the Composer unwrapped from the C0.s_2 argument. A tap passes the tapped SavedColor itself to
 * onClick, and the selection ring follows only an identifier match.
 */
package swatches

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import colordata.SavedColor

/** A row of colour swatches, the selected one ringed; a tap hands the swatch's colour on. */
object SwatchList {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun show(
        selectedIdentifier: String, colors: List<SavedColor>, showNames: Boolean, onClick: (Any?) -> Unit,
        composer: C0.s_2, changed: Int, defaults: Int,
    ) {
        // Because show is not composable itself, this lambda is cast to (Composer, Int) -> Unit
        // and called with composer.composer and 1.
        val content: @Composable () -> Unit = {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp), modifier = Modifier.padding(start = 16.dp)) {
                // Items are keyed by identifier, so identifiers must be unique within colors.
                items(colors, key = { it.identifier }) { color ->
                    Column(
                        Modifier.width(64.dp).clickable { onClick(color) },
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // A selectedIdentifier that matches no colour leaves every ring
                        // transparent.
                        val ring = if (color.identifier == selectedIdentifier) Color.Black else Color.Transparent
                        // The border comes before padding and background, so the 2 dp ring
                        // surrounds a 4 dp gap around a 40 dp filled circle (48 minus 2×4).
                        Column(Modifier.size(48.dp).border(2.dp, ring, CircleShape).padding(4.dp).background(color.color, CircleShape)) {}
                        // One line with an ellipsis keeps a long name within the 64 dp column.
                        Text(color.name, style = MaterialTheme.typography.labelSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                }
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer.composer, 1)
    }

    /** In place of the row: [message]. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun showEmpty(message: @Composable () -> Unit, composer: C0.s_2, changed: Int) {
        // Same direct call as show, with the message as the only content.
        val content: @Composable () -> Unit = { message() }
        (content as (Composer, Int) -> Unit).invoke(composer.composer, 1)
    }
}
