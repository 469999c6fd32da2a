// Stand-in for Adyen Checkout's Google Pay library (not served here): the Google Pay component's
// state; the stand-in component never becomes valid, as no payment is made here.
package com.adyen.checkout.googlepay

class GooglePayComponentState(val isValid: Boolean = false)
