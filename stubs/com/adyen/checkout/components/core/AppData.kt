// Stand-in for Adyen Checkout's components core (not served here): an app a payment method can open, by
// its id and name.
package com.adyen.checkout.components.core

import app.model.ModelSerializer
import model.SerializableModel
import org.json.JSONObject

data class AppData(val id: String?, val name: String?) : SerializableModel {
    companion object {
        val SERIALIZER = object : ModelSerializer<AppData> {
            override fun serialize(model: AppData): JSONObject =
                JSONObject().putOpt("id", model.id).putOpt("name", model.name)

            override fun deserialize(jsonObject: JSONObject) =
                AppData(jsonObject.optString("id").ifEmpty { null }, jsonObject.optString("name").ifEmpty { null })
        }
    }
}
