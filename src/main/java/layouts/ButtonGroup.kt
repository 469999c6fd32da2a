/*
 * Lays out a button group's content either stacked or side by side. The width, side padding and
 * gap are worked out once and shared by both branches.
 */
package layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.checkout2.ButtonGroupArrangement
import app.checkout2.FullWidthArrangement

/**
 * A group of buttons laid out by [arrangement]: stacked for FullWidthArrangement, in one row otherwise;
 * [modifier], [spacing] and [padding] default when null.
 */
@Composable
fun ButtonGroup(
    arrangement: ButtonGroupArrangement,
    modifier: Modifier?,
    spacing: Dp?,
    padding: Dp?,
    content: @Composable () -> Unit,
) {
    // Width is filled after any modifier the caller gives, and null padding means none.
    val groupModifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = padding ?: 0.dp)
    // Null spacing falls back to 8 dp between buttons in either direction.
    val gap = Arrangement.spacedBy(spacing ?: 8.dp)
    // Only FullWidthArrangement itself stacks; every other arrangement gets a row.
    if (arrangement == FullWidthArrangement) {
        Column(modifier = groupModifier, verticalArrangement = gap) { content() }
    } else {
        Row(modifier = groupModifier, horizontalArrangement = gap) { content() }
    }
}
