/*
 * Draws one option as an outlined card that reports taps, with its border showing whether it is
 * the chosen one.
 */
package app.tiles

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A clickable tile with [title] over [details], padded as given; a [selected] tile has a dark border. */
@Composable
fun Tile(title: String, onClick: () -> Unit, horizontalPadding: Dp, verticalPadding: Dp, selected: Boolean, details: String) {
    // The border's width and colour switch on the same flag: 2 dp black when selected, otherwise 1
    // dp light grey.
    OutlinedCard(
        onClick = onClick,
        modifier = Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding),
        border = BorderStroke(if (selected) 2.dp else 1.dp, if (selected) Color.Black else Color.LightGray),
    ) {
        // The inner padding is fixed at 12 dp, apart from the outer padding passed in.
        Column(Modifier.padding(12.dp)) {
            // Only the title is bold; the details use the default text style.
            Text(title, fontWeight = FontWeight.Bold)
            Text(details)
        }
    }
}
