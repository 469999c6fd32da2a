package cart

import app.core4.CartDao
import kotlinx.coroutines.flow.Flow
import samples.AddSampleToCartEvent

/** The samples cart kept on this device (Cart.db), as app.cart2.CartRepository keeps it. */
interface CartRepository {
    val cartDao: CartDao

    /** The cart's items, read afresh. */
    suspend fun fetchItems(): List<CartItem>

    suspend fun loadItems(): List<CartItem>

    /** The cart's items, again after every change. */
    fun observeItems(): Flow<List<CartItem>>

    suspend fun deleteItems(identifiers: List<String>): Any?

    /** Puts a colour's samples in the cart; a colour already there gets the new quantities. */
    suspend fun addSamples(events: List<AddSampleToCartEvent>)
}
