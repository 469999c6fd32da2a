// Stand-in for Adyen Checkout's Google Pay module (not served here): the merchant named in a Google Pay
// request.
package com.adyen.checkout.googlepay

import app.model.ModelSerializer
import app.serial.TypeDispatcher
import model.SerializableModel

data class MerchantInfo(val merchantName: String?, val merchantId: String?, val softwareInfo: SoftwareInfo?) :
    SerializableModel {
    companion object {
        /** The merchant's case of the serializers' dispatcher. */
        @Suppress("UNCHECKED_CAST")
        val SERIALIZER = TypeDispatcher(13) as ModelSerializer<MerchantInfo>
    }
}
