// Stand-in for Adyen Checkout's components core (not served here): a payment method the session
// offers, by its type ("scheme", "googlepay").
package com.adyen.checkout.components.core

data class PaymentMethod(val type: String? = null, val name: String? = null)
