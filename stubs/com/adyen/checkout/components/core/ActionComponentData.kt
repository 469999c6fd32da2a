// Stand-in for Adyen Checkout's components core (not served here): the data an action (such as 3D
// Secure) gives back for the payment.
package com.adyen.checkout.components.core

class ActionComponentData(val paymentData: String?)
