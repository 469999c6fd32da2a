// Stand-in for Adyen Checkout's HTTP error (not served here): the refused request's code, message and body.
package com.adyen.checkout.core.exception

class HttpException(val code: Int, errorMessage: String?, val errorBody: Any?) : CheckoutException(errorMessage ?: "HTTP $code", null)
