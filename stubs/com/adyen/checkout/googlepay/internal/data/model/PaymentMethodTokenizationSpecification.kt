// Stand-in for Adyen Checkout's Google Pay module (not served here): the tokenization specification
// of the Google Pay payment method, kept as the JSON object it came in; SERIALIZER writes it back as is.
package com.adyen.checkout.googlepay.internal.data.model

import model.ModelSerializer
import model.SerializableModel
import org.json.JSONObject

class PaymentMethodTokenizationSpecification(val values: JSONObject = JSONObject()) : SerializableModel {
    companion object {
        @JvmField
        val SERIALIZER: ModelSerializer = object : ModelSerializer {
            override fun toJson(modelObject: SerializableModel): JSONObject =
                JSONObject((modelObject as PaymentMethodTokenizationSpecification).values.toString())

            override fun fromJson(obj: JSONObject): SerializableModel =
                PaymentMethodTokenizationSpecification(JSONObject(obj.toString()))
        }
    }
}
