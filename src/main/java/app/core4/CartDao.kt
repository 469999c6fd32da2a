package app.core4

import app.cart.CartItemEntityModel
import kotlinx.coroutines.flow.Flow

/** The samples cart's table ("cart" in Cart.db): one row a colour with its two sample counts. */
interface CartDao {
    suspend fun getAll(): List<CartItemEntityModel>

    /** Emits the rows again after every change of the table. */
    fun observeAll(): Flow<List<CartItemEntityModel>>

    /** A row with an identifier already in the cart replaces it. */
    suspend fun insertAll(items: List<CartItemEntityModel>)

    suspend fun deleteItems(identifiers: List<String>)

    suspend fun deleteAll()
}
