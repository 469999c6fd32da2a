// Stand-in for Adyen Checkout's sessions module (not served here): the instalment plans and counts a
// card brand offers.
package com.adyen.checkout.sessions.core

import app.model.ModelSerializer
import model.SerializableModel
import org.json.JSONArray
import org.json.JSONObject

data class SessionSetupInstallmentOptions(val plans: List<String>?, val values: List<Int>?) : SerializableModel {
    companion object {
        val SERIALIZER = object : ModelSerializer<SessionSetupInstallmentOptions> {
            override fun serialize(model: SessionSetupInstallmentOptions): JSONObject = JSONObject()
                .putOpt("plans", model.plans?.let { JSONArray(it) })
                .putOpt("values", model.values?.let { JSONArray(it) })

            override fun deserialize(jsonObject: JSONObject) = SessionSetupInstallmentOptions(
                jsonObject.optJSONArray("plans")?.let { a -> (0 until a.length()).map { a.getString(it) } },
                jsonObject.optJSONArray("values")?.let { a -> (0 until a.length()).map { a.getInt(it) } },
            )
        }
    }
}
