/*
 * Reads, observes, deletes and adds cart rows through the CartDao it is given, mapping between
 * CartItemEntityModel rows and the CartItemModel type that callers use. fetchItems and deleteItems
 * cast the DAO to CartDaoImpl, so they throw with any other implementation, and loadItems simply
 * reuses fetchItems.
 */
package app.cart2

import app.cart.CartItemEntityModel
import app.cartdomain.CartStore
import mapping.toTypedModel as toCartItemModel
import app.core4.CartDao
import cart.CartItem as CartItemModel
import cartdb.CartDao_Impl as CartDaoImpl
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import repository.result.Success
import samples.AddSampleToCartEvent

class CartRepository(
    val database: CartDao
) : CartStore, cart.CartRepository {

    override val cartDao: CartDao get() = database

    // The cart's items as the sample sheet reads them to check its limits.
    override suspend fun loadItems(
    ): List<CartItemModel> {

        return fetchItems()
    }

    override fun observeItems(): Flow<List<CartItemModel>> =
        database.observeAll().map { rows -> rows.map { it.toCartItemModel() } }

    override suspend fun fetchItems(
    ): List<CartItemModel> {

        val dao = database as CartDaoImpl

        val entities =
            dao.getAll() as Iterable<CartItemEntityModel>

        return entities.map {

            it.toCartItemModel()
        }
    }

    override suspend fun deleteItems(
        items: List<String>
    ): Success<Unit> {

        val dao = database as CartDaoImpl

        // For items ["a", "b"] the text is "DELETE FROM cart WHERE identifier IN (?,?)", and the
        // identifiers are bound in list order starting at index 1.
        val query = buildString {

            append(
                "DELETE FROM cart WHERE identifier IN ("
            )

            // one bound placeholder per identifier
            append(items.joinToString(",") { "?" })

            append(")")
        }

        performSuspending(dao.database, false, true) { connection ->
            connection.prepare(query).use { statement ->
                items.forEachIndexed { index, identifier -> statement.bindText(index + 1, identifier) }
                // A single step runs the delete; use closes the statement even if binding throws.
                statement.step()
            }
        }

        // Success is returned whenever no exception escapes, however many rows matched.
        return Success(Unit)
    }

    override suspend fun addSamples(events: List<AddSampleToCartEvent>) {
        database.insertAll(
            events.map {
                // Each event becomes one row, with its types stored by name.
                CartItemEntityModel(it.colorIdentifier, it.colorName, it.types.map { type -> type.name }, it.colorChipQuantity, it.peelStickQuantity)
            }
        )
    }
}
