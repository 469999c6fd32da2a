// Stand-in for Adyen Checkout's sessions module (not served here): the payment service's answer to a
// session setup (the session, its amount, payment methods and settings).
package com.adyen.checkout.sessions.core

import com.adyen.checkout.components.core.Amount
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import model.SerializableModel

data class SessionSetupResponse(
    val id: String,
    val sessionData: String,
    val amount: Amount?,
    val expiresAt: String,
    val paymentMethodsApiResponse: PaymentMethodsApiResponse?,
    val returnUrl: String?,
    val configuration: SessionSetupConfiguration?,
    val shopperLocale: String?,
) : SerializableModel
