// Stand-in for Adyen Checkout's components core (not served here): a partial-payment order as the
// payment service returns it.
package com.adyen.checkout.components.core

import model.SerializableModel

data class OrderResponse(
    val pspReference: String,
    val orderData: String,
    val amount: Amount?,
    val remainingAmount: Amount?,
) : SerializableModel
