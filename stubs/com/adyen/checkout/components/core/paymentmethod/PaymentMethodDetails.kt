// Stand-in for Adyen Checkout's components core (not served here): the details of a payment method a
// payment sends, by the method's type; SERIALIZER writes and reads the type.
package com.adyen.checkout.components.core.paymentmethod

import app.model.ModelSerializer
import model.SerializableModel
import org.json.JSONObject

open class PaymentMethodDetails(val type: String?) : SerializableModel {
    companion object {
        val SERIALIZER = object : ModelSerializer<PaymentMethodDetails> {
            override fun serialize(model: PaymentMethodDetails): JSONObject = JSONObject().putOpt("type", model.type)

            override fun deserialize(jsonObject: JSONObject) = PaymentMethodDetails(jsonObject.optString("type").ifEmpty { null })
        }
    }
}
