package cartdata

import app.core4.CartDao

/** The cart's local table, as the cart flow (CoroutineLambda case 11) queries it. */
class CartStore(@JvmField val dao: CartDao)
