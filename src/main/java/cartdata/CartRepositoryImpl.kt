package cartdata

import app.core4.CartDao
import cart.CartItem
import cart.CartRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mapping.toTypedModel

class CartRepositoryImpl(override val cartDao: CartDao) : CartRepository {

    override suspend fun fetchItems(): List<CartItem> = cartDao.getAll().map { it.toTypedModel() }

    override fun observeItems(): Flow<List<CartItem>> =
        cartDao.observeAll().map { rows -> rows.map { it.toTypedModel() } }

    override suspend fun deleteItems(identifiers: List<String>) = cartDao.deleteItems(identifiers)
}
