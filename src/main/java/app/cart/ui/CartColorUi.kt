package app.cart.ui

import androidx.compose.ui.graphics.Color
import app.colors.data.ColorDetail
import app.scoring.SelectUiModel
import cart.CartItem
import cart.ColorFilter
import palette.ColorSample

/**
 * One sample type of a colour in the cart: whether it is chosen, whether the colour offers it, and
 * how many are ordered. Colour chips are free; a peel-and-stick sample costs 3.95, or 3.50 each
 * when the order holds four or more of them (bulk).
 */
data class CartColorUi(
    val type: ColorFilter,
    val isSelected: Boolean,
    val isAvailable: Boolean,
    val quantity: Int,
) {
    /** The price of this line, null for free samples. */
    fun price(bulk: Boolean): Double? =
        if (type == ColorFilter.PS) quantity * (if (bulk) 3.50 else 3.95) else null
}

/** The name the cart's preview data gives the same model. */
typealias SampleOption = CartColorUi

/** The name the cart's price card (PriceCardContent) gives the same model. */
typealias PriceInfo = CartColorUi

/** A colour of the cart as its rows show it: its two sample types with their counts. */
fun ColorSample.toUiModel(): SelectUiModel {
    val chips = typesToQuantity[ColorFilter.CC]
    val peelAndStick = typesToQuantity[ColorFilter.PS]
    return SelectUiModel(
        identifier,
        name,
        Color(colorInt),
        CartColorUi(ColorFilter.CC, (chips ?: 0) > 0, chips != null, chips ?: 0),
        CartColorUi(ColorFilter.PS, (peelAndStick ?: 0) > 0, peelAndStick != null, peelAndStick ?: 0),
    )
}

/** A saved colour that the empty cart offers to order from: nothing chosen yet. */
fun ColorDetail.toUiModel(): SelectUiModel = SelectUiModel(
    identifier,
    name,
    Color(android.graphics.Color.parseColor(if (hex.startsWith("#")) hex else "#$hex")),
    CartColorUi(ColorFilter.CC, false, true, 0),
    CartColorUi(ColorFilter.PS, false, true, 0),
)

/** The cart's row for a colour with its two sample counts. */
fun SelectUiModel.toCartItem(): CartItem = CartItem(
    swIdentifier,
    name,
    listOfNotNull(colorChip.type.takeIf { colorChip.isAvailable }, peelAndStick.type.takeIf { peelAndStick.isAvailable }),
    colorChip.quantity,
    peelAndStick.quantity,
)
