/*
 * Draws one saved colour from a SavedFavoritesModel as a row that responds to taps. A tap anywhere
 * on the row calls onClick, while the trash button takes its own taps and calls onDelete. The cart
 * mark shows only when both the caller's flag and the model agree.
 */
package app.colordetail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.scoring.SavedFavoritesModel
import com.evdarex.diy.R

/**
 * One saved colour's row: its swatch, name and number (a tap calls [onClick]), the cart mark when
 * [showAddedChip] and the colour is in the cart, and the trash can that calls [onDelete].
 */
@Composable
fun ColorDetailItem(model: SavedFavoritesModel, showAddedChip: Boolean, onClick: () -> Unit, onDelete: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(48.dp).background(model.color))
        // weight(1f) gives the text column the space left after the swatch and icons, pushing the
        // icons to the end of the row.
        Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(model.name)
            Text(model.swNumber)
        }
        // Both conditions must hold. The cart icon has a null content description, so a screen
        // reader skips it.
        if (showAddedChip && model.isAddedToCart) {
            Icon(painterResource(R.drawable.add_to_cart), null)
        }
        // The button's description names the colour, telling screen readers which saved colour it
        // removes.
        IconButton(onClick = onDelete) {
            Icon(painterResource(R.drawable.ic_trashcan_outlined), stringResource(R.string.cd_remove_saved_color, model.name))
        }
    }
}
