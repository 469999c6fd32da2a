package app.checkout2

import androidx.compose.ui.graphics.Color
import app.cart.ui.CartColorUi
import app.order.OrderDetailsModel
import app.scoring.SelectUiModel
import cart.ColorFilter

/** The order's summary: its colour chips and peel-and-stick samples, tax and delivery fee. */
fun orderSummaryOf(order: OrderDetailsModel): CartSummaryState {
    val byColor = order.lineItems.groupBy { it.identifier }.map { (identifier, items) ->
        val chips = items.filter { it.sampleType == ColorFilter.CC.name }.sumOf { it.quantity }
        val peelAndStick = items.filter { it.sampleType == ColorFilter.PS.name }.sumOf { it.quantity }
        SelectUiModel(
            identifier,
            items.first().name,
            Color.Unspecified,
            CartColorUi(ColorFilter.CC, chips > 0, true, chips),
            CartColorUi(ColorFilter.PS, peelAndStick > 0, true, peelAndStick),
        )
    }
    return CartSummaryState(
        byColor.filter { it.colorChip.quantity > 0 },
        byColor.filter { it.peelAndStick.quantity > 0 },
        order.tax,
        order.deliveryFee,
    )
}
