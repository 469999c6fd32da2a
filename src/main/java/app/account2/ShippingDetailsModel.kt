package app.account2

data class ShippingDetailsModel(
    val contact: ContactDetails = ContactDetails("", "", ""),
    val shippingAddress: AddressDetails = AddressDetails(),
) {
    

    /**
     * These are fixed per instance. A copy() with a new contact or address recomputes them.
     */
    val contactValid: Boolean = contact.valid
    val addressValid: Boolean = shippingAddress.valid
    val valid: Boolean = contactValid && addressValid
}
