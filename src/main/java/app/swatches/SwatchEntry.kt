package app.swatches

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evdarex.diy.R

/** A colour in a list of swatches (app/colordetail/ComposeContentLambda2.kt case 6). */
class SwatchEntryModel(val name: String, val color: Color)

/**
 * The entry's swatch and name: a tap hands the entry to [onSelected], its close icon to [onDismiss];
 * [modifier] null is the plain row.
 */
@Composable
fun SwatchEntry(entry: SwatchEntryModel, modifier: Modifier?, onSelected: (Any?) -> Unit, onDismiss: (Any?) -> Unit) {
    Row((modifier ?: Modifier).clickable { onSelected(entry) }.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(32.dp).background(entry.color, CircleShape))
        Text(entry.name, Modifier.padding(horizontal = 8.dp).weight(1f))
        Icon(
            painterResource(R.drawable.ic_close_dropcloth),
            contentDescription = stringResource(R.string.cd_navigate_close),
            modifier = Modifier.clickable { onDismiss(entry) },
        )
    }
}
