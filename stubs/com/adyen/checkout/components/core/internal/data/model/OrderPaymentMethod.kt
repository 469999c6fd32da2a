// Stand-in for Adyen Checkout's components core (not served here): a payment method already used on a
// partial order (gift card), with the amount it paid and what it may still pay.
package com.adyen.checkout.components.core.internal.data.model

import com.adyen.checkout.components.core.Amount
import model.SerializableModel

data class OrderPaymentMethod(val type: String, val amount: Amount?, val lastFour: String, val transactionLimit: Amount?) :
    SerializableModel
