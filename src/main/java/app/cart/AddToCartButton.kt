/*
 * Lays out one full-width row with the add-to-cart text button at the start and the cart icon
 * button at the end, each passing its tap straight to its callback.
 */
package app.cart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import buttons.StyledTextButton
import com.evdarex.diy.R

/** A sheet's cart actions (adapters/ComposeLambda.kt kind 1): add the colour to the cart, or open the cart. */
@Composable
fun AddToCartButton(onAddToCartClick: () -> Unit, onCartClick: () -> Unit) {
    // SpaceBetween pushes the two buttons to opposite edges, and CenterVertically lines up the
    // taller text button with the icon button.
    Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
        StyledTextButton(
            text = stringResource(R.string.add_to_cart_button_label),
            icon = painterResource(R.drawable.add_to_cart),
            onClick = onAddToCartClick,
        )
        IconButton(onClick = onCartClick) {
            // The icon has no visible text, so it takes the cart title string as its description
            // for accessibility services.
            Icon(painterResource(R.drawable.shopping_cart), contentDescription = stringResource(R.string.samples_cart_title))
        }
    }
}
