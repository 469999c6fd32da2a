package cartqueries

import app.core4.CartDao
import java.util.concurrent.Callable
import kotlinx.coroutines.runBlocking

/** The cart's rows, read again each time the query's flow sees the cart table change. */
class CartQuery(private val dao: CartDao, @Suppress("unused") private val kind: Int) : Callable<Any?> {
    override fun call(): Any? = runBlocking { dao.getAll() }
}
