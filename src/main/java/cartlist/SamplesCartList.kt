package cartlist

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import app.cart.ui.CartContent
import app.cart.ui.CheckoutContent
import app.cart.ui.EmptyCartContent
import app.cart.ui.ListViewState
import com.evdarex.diy.R
import samples.SamplesCartUiState

/**
 * The samples cart's body as the fragment lays it out: the first commit's cart content
 * (app.cart.ui.CheckoutContent), or the empty cart's links.
 * onRefresh(true) asks for the cart once when the list is first shown.
 */
@Composable
fun ColumnScope.SamplesCartList(
    state: SamplesCartUiState,
    onOpenLink: (String) -> Unit,
    onChipCountChange: (String, Int) -> Unit,
    onRemoveClick: (String) -> Unit,
    onInfoClick: () -> Unit,
    onShowSavedColors: () -> Unit,
    onCheckout: () -> Unit,
    onRefresh: (Boolean) -> Unit,
    onBack: () -> Unit,
) {
    LaunchedEffect(Unit) { onRefresh(true) }
    val cart = state.cart
    // An empty cart is the first commit's empty-cart content, or with saved colours its list of
    // them to order from: a tap orders one colour chip of a colour, the list's button all of them,
    // the trash can takes a colour off the saved colours.
    val findColorLink = stringResource(R.string.find_color_link)
    when (cart.screenState) {
        ListViewState.EMPTY -> return EmptyCartContent { onOpenLink(findColorLink) }
        ListViewState.EMPTY_WITH_FAVORITES -> return CartContent(
            cart.favoriteColors,
            cart.hasSavedMoreColorsThanMax,
            onColorClick = { onChipCountChange(it.swIdentifier, 1) },
            onViewAllClick = onShowSavedColors,
            onOrderNowClick = { cart.favoriteColors.forEach { onChipCountChange(it.swIdentifier, 1) } },
            onClick = { onRemoveClick(it.swIdentifier) },
        )
        else -> {}
    }
    // The first commit's cart body: the colour chip and peel-and-stick sections with their rows,
    // limits and the order's total, and the checkout button below them. The count buttons hand on
    // the changed sample and the trash can the sample and its type, whatever the parameter types say.
    @Suppress("UNCHECKED_CAST")
    CheckoutContent(cart, state.onItemChange as (Int) -> Unit, state.onItemRemove as (Int, Int) -> Unit, onCheckout)
}
