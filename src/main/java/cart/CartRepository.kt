package cart

import app.core4.CartDao
import kotlinx.coroutines.flow.Flow

/** The samples cart kept on this device (Cart.db). */
interface CartRepository {
    val cartDao: CartDao

    /** The cart's items, read afresh. */
    suspend fun fetchItems(): List<CartItem>

    suspend fun loadItems(): List<CartItem> = fetchItems()

    /** The cart's items, again after every change. */
    fun observeItems(): Flow<List<CartItem>>

    suspend fun deleteItems(identifiers: List<String>)
}
