// Stand-in for Adyen Checkout's sessions core (not served here): the request for a payment method's
// balance within a session (app/util5/AppUtils.kt writes and reads it).
package com.adyen.checkout.sessions.core.internal.data.model

import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.paymentmethod.PaymentMethodDetails
import model.SerializableModel

data class SessionBalanceRequest(
    val sessionData: String,
    val paymentMethod: PaymentMethodDetails?,
    val amount: Amount?,
) : SerializableModel
