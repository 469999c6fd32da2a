// Stand-in for Adyen Checkout's Google Pay module (not served here): the software that makes the Google
// Pay request (its id and version).
package com.adyen.checkout.googlepay

import app.model.ModelSerializer
import model.SerializableModel
import org.json.JSONObject

data class SoftwareInfo(val id: String?, val version: String?) : SerializableModel {
    companion object {
        val SERIALIZER = object : ModelSerializer<SoftwareInfo> {
            override fun serialize(model: SoftwareInfo): JSONObject =
                JSONObject().putOpt("id", model.id).putOpt("version", model.version)

            override fun deserialize(jsonObject: JSONObject) =
                SoftwareInfo(jsonObject.optString("id").ifEmpty { null }, jsonObject.optString("version").ifEmpty { null })
        }
    }
}
