// Stand-in for Adyen Checkout's components core (not served here): a bank a payment method can pay
// through, by its id and name.
package com.adyen.checkout.components.core

import app.model.ModelSerializer
import model.SerializableModel
import org.json.JSONObject

data class Issuer(val id: String?, val name: String?, val isDisabled: Boolean) : SerializableModel {
    companion object {
        val SERIALIZER = object : ModelSerializer<Issuer> {
            override fun serialize(model: Issuer): JSONObject =
                JSONObject().putOpt("id", model.id).putOpt("name", model.name).put("disabled", model.isDisabled)

            override fun deserialize(jsonObject: JSONObject) = Issuer(
                jsonObject.optString("id").ifEmpty { null },
                jsonObject.optString("name").ifEmpty { null },
                jsonObject.optBoolean("disabled"),
            )
        }
    }
}
