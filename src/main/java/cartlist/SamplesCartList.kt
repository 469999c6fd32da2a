package cartlist

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cart.ui.CartContent
import app.cart.ui.EmptyCartContent
import app.cart.ui.ListViewState
import app.colors.SwitchLambda2
import app.compose.internal.LazyListContent
import com.evdarex.diy.R
import java.text.NumberFormat
import java.util.Locale
import samples.SamplesCartUiState

/**
 * The samples cart's body as the fragment lays it out: the first commit's list of the cart's
 * colours (SwitchLambda2 case 2) and the checkout button, or the empty cart's links.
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
    // The first commit's list: the colour chip and peel-and-stick sections with their rows, limits
    // and the order's total (SwitchLambda2 case 2); the checkout button stays below it.
    val onItemChange = state.onItemChange
    val onItemRemove = state.onItemRemove
    LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
        @Suppress("UNCHECKED_CAST")
        SwitchLambda2(cart, onItemChange as (Any?) -> Any?, onItemRemove as (Any?, Any?) -> Any?).invoke(LazyListContent(this))
    }
    Button(onClick = onCheckout, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(cart.checkoutButtonRes))
    }
}

/** A price in US dollars, as the cart shows it ("$3.95"). */
fun formatPrice(amount: Double): String = NumberFormat.getCurrencyInstance(Locale.US).format(amount)
