// Stand-in for Adyen Checkout's components core (not served here): the data a Twint payment action hands
// to the Twint app (its token, and whether the payment method is stored); app/util5/AppUtils.kt writes
// and reads it.
package com.adyen.checkout.components.core.action

import model.SerializableModel

data class TwintSdkData(val token: String, val isStored: Boolean) : SerializableModel
