// Stand-in for Adyen Checkout's core (not served here): a checkout error with its message and cause.
package com.adyen.checkout.core.exception

open class CheckoutException(message: String, cause: Throwable?) : RuntimeException(message, cause)
