/*
 * Lays out the checkout screen as a full-size column. A scrollable sample list takes all the
 * height left over, and a full-width primary button sits below it. The quantity and delete
 * callbacks are passed down to the list items, and the continue callback goes only to the button.
 */
package app.cart.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.scoring.SelectUiModel
import cart.ColorFilter
import buttons.PrimaryButton
import theme.AppColors

/**
 * Fixed sample data: three colours that share one colour number, each pairing a CC option with a
 * PS option.
 */
val sampleCarts = listOf(
    SelectUiModel("SW 1234", "Magenta", Color.Magenta, SampleOption(ColorFilter.CC, true, true, 1), SampleOption(ColorFilter.PS, false, true, 0)),
    SelectUiModel("SW 1234", "Red", Color.Red, SampleOption(ColorFilter.CC, true, true, 1), SampleOption(ColorFilter.PS, true, true, 0)),
    SelectUiModel("SW 1234", "Blue", Color.Blue, SampleOption(ColorFilter.CC, false, true, 0), SampleOption(ColorFilter.PS, true, true, 1))
)

@Composable
fun CheckoutContent(
    state: CartState,
    adjustQuantity: (Int) -> Unit,
    deleteSample: (Int, Int) -> Unit,
    continueToCheckout: () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize().background(AppColors.background).padding(bottom = 16.dp)) {
        PromoSection(state, adjustQuantity, deleteSample)

        Box(modifier = Modifier.padding(horizontal = 16.dp)) {
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(state.checkoutButtonRes),
                onClick = continueToCheckout,
            )
        }
    }
}

@Composable
fun ColumnScope.PromoSection(
    state: CartState,
    adjustQuantity: (Int) -> Unit ,
    deleteSample: (Int, Int) -> Unit,
) {
    // weight(1f) gives the list only the height left after the button is measured, so the button
    // stays on screen however long the list is; weight needs the ColumnScope receiver, which is
    // why PromoSection extends it.
    LazyColumn(modifier = Modifier.fillMaxSize().padding(bottom = 16.dp).weight(1f)) {
        sampleItems(state, adjustQuantity, deleteSample)
    }
}
