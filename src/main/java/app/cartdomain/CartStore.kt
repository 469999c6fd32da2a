package app.cartdomain

/** The samples cart as stored on this device. */
interface CartStore {
    /** The cart's items, read afresh. */
    suspend fun fetchItems(): List<Any?>
}
