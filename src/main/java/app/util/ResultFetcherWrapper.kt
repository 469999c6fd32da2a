package app.util

import cart.CartItem
import cart.CartRepository
import kotlinx.coroutines.flow.Flow
import app.cart2.CartRepository as CartRepositoryImpl

class ResultFetcherWrapper(
    val source: CartRepository
) {

    /** The cart's items as SessionRequestRunner reads them, for the cart screen. */
    suspend fun fetchResult(): Flow<List<CartItem>> {
        // The cart table's items, again after every change
        val cartFlow = (source as CartRepositoryImpl).observeItems()
        return cartFlow
    }
}
