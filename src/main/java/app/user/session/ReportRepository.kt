package app.user.session

import cart.CartItem

/** Saves colour samples into the samples cart. */
interface ReportRepository {
    /** An item with no sample left (both counts 0) is removed from the cart. */
    suspend fun saveSamples(list: List<CartItem>)
}
