/*
 * Builds CartState for one colour with given chip and peel-and-stick counts, then checks its total
 * and the checkout button's label. In the cases below, three samples cost 3.95 each (11.85) and
 * four cost 3.50 each (14.00), and chips add nothing to the total. A chips-only cart totals 0.0
 * and shows order now instead of checkout.
 */
package samples

import androidx.compose.ui.graphics.Color
import app.cart.ui.CartColorUi
import app.cart.ui.CartState
import app.scoring.SelectUiModel
import cart.ColorFilter
import com.evdarex.diy.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** The cart's prices (app.cart.ui.CartState): peel-and-stick samples cost less each from four; chips are free. */
class CartRulesTest {
    /**
     * The flag beside each count is true when that count is above zero.
     */
    private fun cart(chips: Int, peelAndStick: Int) = CartState(
        listOf(
            SelectUiModel(
                "SW6001", "Harbor Fog", Color.Gray,
                CartColorUi(ColorFilter.CC, chips > 0, true, chips),
                CartColorUi(ColorFilter.PS, peelAndStick > 0, true, peelAndStick),
            )
        ),
        emptyList(), false, true, false, true,
    )

    @Test
    fun peelAndStickSamplesCostLessEachFromFourAndChipsAloneAreFree() {
        val three = cart(2, 3)
        // 3 × 3.95 = 11.85; the two chips add nothing.
        assertEquals(11.85, three.total, 0.001)
        assertEquals(R.string.checkout_btn, three.checkoutButtonRes)

        // 4 × 3.50 = 14.00, below the 15.80 that four at the three-sample price would make.
        assertEquals(14.00, cart(2, 4).total, 0.001)

        val chips = cart(2, 0)
        assertEquals(0.0, chips.total, 0.0)
        // A free cart gets the order-now label instead of checkout.
        assertEquals(R.string.order_now_btn, chips.checkoutButtonRes)
    }
}
