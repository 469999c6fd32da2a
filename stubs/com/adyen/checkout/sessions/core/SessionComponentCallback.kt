// Stand-in for Adyen Checkout's sessions library (not served here): what a session component tells
// the app. Nothing here calls it: the stand-in components never pay.
package com.adyen.checkout.sessions.core

interface SessionComponentCallback<T> {
    fun onError(error: Exception)
}
