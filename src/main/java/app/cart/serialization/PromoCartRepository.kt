package app.cart.serialization

import cart.CartItem

/**
 * The samples cart as the cart promotion sees it. PromoViewModel syncs it on every change of the
 * cart, so it holds the cart's items as they were last read.
 */
class PromoCartRepository {
    var items: List<CartItem> = emptyList()
        private set

    /** [known] is the view model's copy of the cart; [current] what the cart holds now. */
    fun sync(known: List<CartItem>, current: List<CartItem>) {
        items = current
    }
}
