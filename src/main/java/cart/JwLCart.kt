package cart

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.cart.ui.PromoViewModel
import app.cart.ui2.compactItemRow
import app.cart.ui2.totalRow
import app.runtime.callComposable
import app.scoring.Basket

/** The cart's sections as adapters/ComposeLambdaDispatcher.kt calls them (cases 1 and 2), with the composer passed by hand. */
object JwLCart {
    /** The basket: its colours' swatches in a row, then its total. */
    @JvmStatic
    fun basketSection(basket: Basket, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = callComposable(composer) {
        compactItemRow(ArrayList(basket.items))
        totalRow(value = basket.total)
    }

    /** The cart's promotion (its title and subtitle) while one is on offer; nothing without one. */
    @JvmStatic
    fun promoSection(viewModel: PromoViewModel, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = callComposable(composer) {
        val state by viewModel.promoState.collectAsState()
        val promo = state.promo
        if (promo != null && promo.isEnabled) {
            Column(Modifier.padding(16.dp)) {
                Text(promo.content.title, fontWeight = FontWeight.Medium)
                Text(promo.content.subtitle)
            }
        }
    }
}
