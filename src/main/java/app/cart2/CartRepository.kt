package app.cart2

import app.cart.CartItemEntityModel
import app.cartdomain.CartStore
import app.cartmapping.toCartItemModel
import app.cartqueries.CartQueryLambda
import app.core4.CartDao
import app.core4.CartDaoImpl
import app.statements.StatementLambda
import com.bumptech.glide.f_2
import com.google.android.gms.internal.measurement.d5_2
import repository.result.Success

/**
 * Every method casts database to CartDaoImpl, so any other CartDao implementation throws
 * ClassCastException on first use.
 */
class CartRepository(
    val database: CartDao
) : CartStore {

    override suspend fun loadItems(
    ): Success{

        f_2.C((database as CartDaoImpl).db, false, true, CartQueryLambda(7))

        return Success(Unit)
    }

    override suspend fun fetchItems(
    ): List<CartItemModel> {

        val dao = database as CartDaoImpl

        // The cast checks only Iterable; an entity of the wrong type fails inside map instead.
        val entities =
            f_2.C(dao.db, true, false, CartQueryLambda(dao, 5)) as Iterable<CartItemEntityModel>

        return entities.map {

            toCartItemModel(it)
        }
    }

    override suspend fun deleteItems(
        items: ArrayList<*>
    ): Success {

        val dao = database as CartDaoImpl

        val query = buildString {

            append(
                "DELETE FROM cart WHERE identifier IN ("
            )

            // one bound placeholder per identifier
            d5_2.c(this, items.size)

            append(")")
        }

        // The same items list supplies the bound values, so its size must match the placeholders
        // built above.
        f_2.C(dao.db, false, true, StatementLambda(9, query, items))

        return Success(Unit)
    }
}
