// Stand-in for Adyen Checkout's components core (not served here): an action that shows a QR code for
// the shopper to pay with.
package com.adyen.checkout.components.core.action

class QrCodeAction(
    type: String?,
    val paymentData: String?,
    val paymentMethodType: String?,
    val qrCodeData: String?,
    val url: String?,
) : Action(type)
