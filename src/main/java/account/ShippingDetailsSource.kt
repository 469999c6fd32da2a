package account

/** Fills the checkout's contact and address from the signed-in user's profile (ShippingDetailsLoader). */
interface ShippingDetailsSource {
    suspend fun loadUserDetails()
}
