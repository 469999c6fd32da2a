// Stand-in for Adyen Checkout's Google Pay module (not served here): the card parameters of the
// Google Pay payment method, kept as the JSON object they came in; SERIALIZER writes them back as is.
package com.adyen.checkout.googlepay.internal.data.model

import model.ModelSerializer
import model.SerializableModel
import org.json.JSONObject

class CardParameters(val values: JSONObject = JSONObject()) : SerializableModel {
    companion object {
        @JvmField
        val SERIALIZER: ModelSerializer = object : ModelSerializer {
            override fun toJson(modelObject: SerializableModel): JSONObject =
                JSONObject((modelObject as CardParameters).values.toString())

            override fun fromJson(obj: JSONObject): SerializableModel = CardParameters(JSONObject(obj.toString()))
        }
    }
}
