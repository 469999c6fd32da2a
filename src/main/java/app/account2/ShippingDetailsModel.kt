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

    /** The payment choices the shipping step opens: PayPal is not offered here. */
    val payment = PaymentOptions(payPalEnabled = false)
}

/** Which payment choices the checkout offers. */
data class PaymentOptions(val payPalEnabled: Boolean)
