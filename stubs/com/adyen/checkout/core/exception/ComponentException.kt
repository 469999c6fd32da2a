// Stand-in for Adyen Checkout's core (not served here): an error a payment component reports, with its cause.
package com.adyen.checkout.core.exception

class ComponentException(message: String, cause: Throwable?) : CheckoutException(message, cause)
