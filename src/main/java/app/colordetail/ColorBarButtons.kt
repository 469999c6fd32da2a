package app.colordetail

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import colorsource.ColorSource
import com.evdarex.diy.R
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/** A colour as a colour bar shows it: its number and name in [contentColor] on [backgroundColor]. */
data class ColorBarItem(val colorNumber: String, val colorName: String, val backgroundColor: Color, val contentColor: Color)

/** Saves the bar's colour to the user's saved colours (once saved, the heart is filled). */
@Composable
fun FavoriteButton(colorItem: ColorBarItem, colors: ColorSource = koinInject()) {
    val scope = rememberCoroutineScope()
    var saved by remember(colorItem.colorNumber) { mutableStateOf(false) }
    IconButton(onClick = {
        scope.launch {
            colors.insertFavorites(listOf(colorItem.colorNumber))
            saved = true
        }
    }) {
        Icon(
            painterResource(if (saved) R.drawable.ic_favorite_large else R.drawable.ic_favorite_outlined),
            contentDescription = stringResource(R.string.cd_unsaved_color),
            tint = colorItem.contentColor,
        )
    }
}

/** Opens adding the colour to the cart; drawn in [contentColor]. */
@Composable
fun AddToCartButton(contentColor: Color, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(painterResource(R.drawable.add_to_cart), contentDescription = stringResource(R.string.cd_add_to_cart, ""), tint = contentColor)
    }
}
