package app.checkout2

import androidx.compose.ui.graphics.Color
import app.cart.ui.CartColorUi
import app.order.OrderDetailsModel
import app.colors.data.ColorSummary
import app.scoring.SelectUiModel
import cart.ColorFilter
import colorservice.ColorService
import repository.result.Success
import util.hexToColor

/** The order's summary with each colour's swatch, read from the colour summaries as the cart's ColorSampleLoader reads them. */
suspend fun ColorService.orderSummaryOf(order: OrderDetailsModel): CartSummaryState {
    val summaries = (fetchSummaries(order.lineItems.map { it.identifier }.distinct().toTypedArray()) as? Success)?.value as? List<*>
    return orderSummaryOf(order, summaries.orEmpty().filterIsInstance<ColorSummary>().associate { it.identifier to hexToColor(it.hex) })
}

/** The order's summary: its colour chips and peel-and-stick samples (each with its swatch colour from [colors]), tax and delivery fee. */
fun orderSummaryOf(order: OrderDetailsModel, colors: Map<String, Color> = emptyMap()): CartSummaryState {
    val byColor = order.lineItems.groupBy { it.identifier }.map { (identifier, items) ->
        val chips = items.filter { it.sampleType == ColorFilter.CC.name }.sumOf { it.quantity }
        val peelAndStick = items.filter { it.sampleType == ColorFilter.PS.name }.sumOf { it.quantity }
        SelectUiModel(
            identifier,
            items.first().name,
            colors[identifier] ?: Color.Unspecified,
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
