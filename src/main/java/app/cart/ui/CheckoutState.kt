/*
 * Derives promo values from an optional promo and the cart items, most notably whether any cart
 * item's identifier is one of the promo's target colour numbers.
 */
package app.cart.ui

import cart.CartItem
import com.evdarex.diy.feature.cart.domain.checkout.CartPromo
import com.evdarex.diy.feature.cart.domain.checkout.CartPromoContent

data class State(
    val promo: CartPromo?,
    val cartItems: List<CartItem>,
) {
    val promoContent: CartPromoContent? = promo?.content

    val targetColorNumbers: List<String> = promo?.targetColors.orEmpty().map { it.number }

    /**
     * Only the first target number is checked for emptiness; with targets ["A1"] and an item
     * identified "A1", the result is true.
     */
    val hasMatchingPromo: Boolean = promo != null && targetColorNumbers.firstOrNull().isNullOrEmpty().not() && cartItems.map {
        it.identifier
    }.intersect(targetColorNumbers.toSet()).isNotEmpty()
}
