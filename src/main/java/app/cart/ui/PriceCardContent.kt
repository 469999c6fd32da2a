/*
 * Lays out a price card body as a centered, full-width column. First comes a ColorSwatchRow with
 * the current price and an optional original price, then a one-dp divider, then a QuantityEditor
 * wired to the four action callbacks. The price is resolved from priceInfo using the discount
 * flag. When the formatter yields null for that price, the upper-cased free label is shown
 * instead.
 */
package app.cart.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ColorDefaults
import app.pricing.PriceTier
import app.scoring.SelectUiModel
import app.ui.util3.CurrencyFormatter
import com.evdarex.diy.R
import java.util.Locale

/**
 * Card body showing the price row, a divider and the quantity controls.
 */
class PriceCardContent(
    private val navigation: SelectUiModel,
    private val priceFormatter: CurrencyFormatter,
    private val priceInfo: PriceInfo,
    private val hasDiscount: Boolean,
    private val isPremium: Boolean,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val onTertiaryAction: () -> Unit,
    private val onQuaternaryAction: () -> Unit
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(card: ColumnScope) {
        // The price is resolved once per composition, and this single value feeds the main price
        // text.
        val resolvedPrice = priceInfo.price(hasDiscount)
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // If formatCurrencyOrNull returns null for resolvedPrice, the free label is
            // upper-cased with Locale.ROOT, so the casing does not depend on the device locale.
            ColorSwatchRow(
                navigation = navigation,
                priceText = priceFormatter.formatCurrencyOrNull(resolvedPrice)
                    ?: stringResource(R.string.free).uppercase(Locale.ROOT),
                // The formatter is also asked when there is no standard price to show
                originalPriceText = priceFormatter.formatCurrencyOrNull(
                    if (hasDiscount && priceInfo.type == PriceTier.PS) {
                        // Only a discounted item of the PS tier shows an original price, computed
                        // as quantity times 3.95; for example, a quantity of 2 gives 7.9 before
                        // formatting.
                        priceInfo.quantity * 3.95
                    } else {
                        null
                    }
                )
            )
            HorizontalDivider(
                thickness = 1.dp,
                color = ColorDefaults.DividerColor
            )
            // The four callbacks are passed through unchanged; this class never calls them itself.
            QuantityEditor(
                quantity = priceInfo.quantity,
                isPremium = isPremium,
                onPrimaryAction = onPrimaryAction,
                onSecondaryAction = onSecondaryAction,
                onTertiaryAction = onTertiaryAction,
                onQuaternaryAction = onQuaternaryAction,
            )
        }
    }
}
