// Stand-in for Adyen Checkout's sessions library (not served here): the payment session a
// component runs in, as the payment service created it.
package com.adyen.checkout.sessions.core

class CheckoutSession(val sessionId: String, val sessionData: String)
