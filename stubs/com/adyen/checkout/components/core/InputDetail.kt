// Stand-in for Adyen Checkout's components core (not served here): a field a payment method asks the
// shopper for, by its key and type, and whether it may be left out.
package com.adyen.checkout.components.core

import app.model.ModelSerializer
import model.SerializableModel
import org.json.JSONObject

data class InputDetail(val key: String?, val type: String?, val isOptional: Boolean) : SerializableModel {
    companion object {
        val SERIALIZER = object : ModelSerializer<InputDetail> {
            override fun serialize(model: InputDetail): JSONObject =
                JSONObject().putOpt("key", model.key).putOpt("type", model.type).put("optional", model.isOptional)

            override fun deserialize(jsonObject: JSONObject) = InputDetail(
                jsonObject.optString("key").ifEmpty { null },
                jsonObject.optString("type").ifEmpty { null },
                jsonObject.optBoolean("optional"),
            )
        }
    }
}
