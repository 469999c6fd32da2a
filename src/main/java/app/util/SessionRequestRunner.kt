package app.util

import cart.CartItem
import cart.CartRepository
import kotlinx.coroutines.flow.Flow
import app.cart2.CartRepository as CartRepositoryImpl

class SessionRequestRunner(
    val source: CartRepository
) : FlowProvider {

    /**
     * Throws ClassCastException unless source is a CartRepositoryImpl.
     */
    override suspend fun fetchFlow(): Flow<List<CartItem>> {
        // The cart table's items, again after every change
        val cartFlow = (source as CartRepositoryImpl).observeItems()
        return cartFlow
    }
}
