package samples

import app.cart.ui.CartState

/**
 * The samples cart screen: the cart ([CartState]: samples, counts, limits, total) and whether it
 * is still loading. The header counts the selected colour chips and the remaining
 * (peel-and-stick) samples.
 */
data class SamplesCartUiState(
    val cart: CartState = CartState(emptyList(), emptyList(), false, false, false, false),
    val isLoading: Boolean = true,
) {
    val selected: Int get() = cart.cartCount
    val remaining: Int get() = cart.favoritesCount
}
