// Stand-in for Adyen Checkout's components core (not served here): an amount of money in minor units.
package com.adyen.checkout.components.core

import app.model.ModelSerializer
import model.SerializableModel
import org.json.JSONObject

data class Amount(val currency: String?, val value: Long) : SerializableModel {
    companion object {
        val SERIALIZER = object : ModelSerializer<Amount> {
            override fun serialize(model: Amount): JSONObject =
                JSONObject().putOpt("currency", model.currency).put("value", model.value)

            override fun deserialize(jsonObject: JSONObject) =
                Amount(jsonObject.optString("currency").ifEmpty { null }, jsonObject.optLong("value"))
        }
    }
}
