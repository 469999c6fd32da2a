package app.colordetail

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.colors.savedColorSection
import app.scoring.SavedFavoritesModel
import com.evdarex.diy.R

/** A colour as a colour bar shows it: its number and name in [contentColor] on [backgroundColor]. */
data class ColorBarItem(val colorNumber: String, val colorName: String, val backgroundColor: Color, val contentColor: Color)

/**
 * Saves the bar's colour to the user's saved colours, or removes it once saved (the heart is filled
 * then), through the saved-colour section of the colour lists (its sign-in prompt included).
 */
@Composable
fun FavoriteButton(colorItem: ColorBarItem) {
    val color = SavedFavoritesModel(
        id = 0,
        name = colorItem.colorName,
        swNumber = colorItem.colorNumber,
        labelColor = colorItem.contentColor,
        color = colorItem.backgroundColor,
    )
    savedColorSection(color) { isSaved, onSave, onRemove ->
        IconButton(onClick = if (isSaved) onRemove else onSave) {
            Icon(
                painterResource(if (isSaved) R.drawable.ic_favorite_large else R.drawable.ic_favorite_outlined),
                contentDescription = if (isSaved) stringResource(R.string.cd_remove_saved_color, colorItem.colorName) else stringResource(R.string.cd_unsaved_color),
                tint = colorItem.contentColor,
            )
        }
    }
}

/** Opens adding the colour to the cart; drawn in [contentColor]. */
@Composable
fun AddToCartButton(contentColor: Color, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(painterResource(R.drawable.add_to_cart), contentDescription = stringResource(R.string.cd_add_to_cart, ""), tint = contentColor)
    }
}
