// Stand-in for Adyen Checkout's Google Pay module (not served here): the gateway that tokenizes a Google
// Pay card and the merchant's id at that gateway.
package com.adyen.checkout.googlepay.internal.data.model

import model.SerializableModel

data class TokenizationParameters(val gateway: String?, val gatewayMerchantId: String?) : SerializableModel
