// Stand-in for Adyen Checkout's Google Pay module (not served here): one allowed payment method of a
// Google Pay request (its type, card parameters and tokenization specification).
package com.adyen.checkout.googlepay.internal.data.model

import model.SerializableModel

class GooglePayPaymentMethodModel : SerializableModel {
    var type: String? = null
    var parameters: CardParameters? = null
    var tokenizationSpecification: PaymentMethodTokenizationSpecification? = null
}
