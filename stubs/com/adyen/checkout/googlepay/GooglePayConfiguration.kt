// Stand-in for Adyen Checkout's Google Pay library (not served here): the Google Pay component's
// settings.
package com.adyen.checkout.googlepay

class GooglePayConfiguration(val merchantAccount: String)
