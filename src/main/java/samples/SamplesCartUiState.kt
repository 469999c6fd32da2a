package samples

import app.cart.ui.CartState
import app.scoring.SelectUiModel
import cart.ColorFilter

/**
 * The samples cart screen: the cart ([CartState]: samples, counts, limits, total) and whether it
 * is still loading. The header counts the selected colour chips and the remaining
 * (peel-and-stick) samples. A row's steppers hand on the colour with its new counts
 * ([onItemChange]), its trash can the colour and the sample type to take out ([onItemRemove]).
 */
data class SamplesCartUiState(
    val cart: CartState = CartState(emptyList(), emptyList(), false, false, false, false),
    val isLoading: Boolean = true,
    val onItemChange: (SelectUiModel) -> Unit = {},
    val onItemRemove: (SelectUiModel, ColorFilter) -> Unit = { _, _ -> },
) {
    val selected: Int get() = cart.cartCount
    val remaining: Int get() = cart.favoritesCount
}
