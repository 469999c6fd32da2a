package account

import app.order.Crypto
import cart.CartRepository

/** The account tab's summary of the samples cart and of the order being placed. */
class CartSummaryRepository(
    val cartRepository: CartRepository,
    val order: Crypto,
) : CartSummarySource
