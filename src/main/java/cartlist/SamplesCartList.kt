package cartlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.cart.ui.CartContent
import app.cart.ui.DetectionAction
import app.cart.ui.ZoomStepAction
import cart.ColorFilter
import app.cart.ui.EmptyCartContent
import app.cart.ui.ListViewState
import app.scoring.SelectUiModel
import com.evdarex.diy.R
import java.text.NumberFormat
import java.util.Locale
import samples.SamplesCartUiState

/**
 * The cart's colours, each with its colour chip count (to change) and peel-and-stick count and
 * price, the order's limits, the total and the checkout button; or the empty cart's links.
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
    LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
        items(cart.samples, key = { it.swIdentifier }) { sample ->
            SampleRow(sample, cart.isValid, cart.isNearSampleLimit, onChipCountChange, onRemoveClick)
        }
        item {
            TextButton(onClick = onInfoClick, modifier = Modifier.padding(horizontal = 8.dp)) {
                Text(stringResource(R.string.about_samples_title))
            }
        }
    }
    Column(modifier = Modifier.fillMaxWidth().background(androidx.compose.ui.graphics.Color.White).padding(16.dp)) {
        if (cart.isNearSampleLimit) Text(stringResource(R.string.max_allowable_cc_reached))
        if (cart.isAtSampleLimit) Text(stringResource(R.string.max_allowable_ps_reached))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(stringResource(R.string.total), fontWeight = FontWeight.Medium)
            Text(formatPrice(cart.total), fontWeight = FontWeight.Medium)
        }
        Button(onClick = onCheckout, modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) {
            Text(stringResource(cart.checkoutButtonRes))
        }
    }
}

@Composable
private fun SampleRow(
    sample: SelectUiModel,
    bulk: Boolean,
    chipLimitReached: Boolean,
    onChipCountChange: (String, Int) -> Unit,
    onRemoveClick: (String) -> Unit,
) {
    val onItemAction = { model: SelectUiModel -> onChipCountChange(model.swIdentifier, model.colorChip.quantity) }
    val onItemSelected = { model: SelectUiModel, _: ColorFilter -> onRemoveClick(model.swIdentifier) }
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.size(48.dp).background(sample.color, CircleShape))
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(sample.name, fontWeight = FontWeight.Medium)
            Text(sample.swIdentifier)
            if (sample.colorChip.isAvailable) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.color_chip) + ": " + sample.colorChip.quantity)
                    TextButton(
                        onClick = { ZoomStepAction(onItemAction, sample, 1).invoke() },
                        enabled = sample.colorChip.quantity > 0,
                    ) { Text("−") }
                    TextButton(
                        onClick = { ZoomStepAction(onItemAction, sample, 0).invoke() },
                        enabled = !chipLimitReached,
                    ) { Text("+") }
                }
            }
            if (sample.peelAndStick.quantity > 0) {
                Text(
                    stringResource(R.string.peel_and_stick) + ": " + sample.peelAndStick.quantity + "  " +
                        formatPrice(sample.peelAndStick.price(bulk) ?: 0.0)
                )
            }
        }
        // The first commit's item actions: the steppers hand on the colour with a chip more or
        // fewer, the trash can the colour and its sample type (DetectionAction 0: colour chip).
        IconButton(onClick = { DetectionAction(onItemSelected, sample, if (sample.colorChip.quantity > 0) 0 else 1).invoke() }) {
            Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.cd_remove_sample, sample.name))
        }
    }
}

/** A price in US dollars, as the cart shows it ("$3.95"). */
fun formatPrice(amount: Double): String = NumberFormat.getCurrencyInstance(Locale.US).format(amount)
