// Stand-in for Adyen Checkout's Google Pay module (not served here): where a Google Pay request may ship
// (country codes) and whether it asks for a phone number.
package com.adyen.checkout.googlepay

import app.model.ModelSerializer
import model.SerializableModel
import org.json.JSONArray
import org.json.JSONObject

data class ShippingAddressParameters(val allowedCountryCodes: List<String>?, val isPhoneNumberRequired: Boolean) :
    SerializableModel {
    companion object {
        val SERIALIZER = object : ModelSerializer<ShippingAddressParameters> {
            override fun serialize(model: ShippingAddressParameters): JSONObject = JSONObject()
                .putOpt("allowedCountryCodes", model.allowedCountryCodes?.let { JSONArray(it) })
                .put("phoneNumberRequired", model.isPhoneNumberRequired)

            override fun deserialize(jsonObject: JSONObject) = ShippingAddressParameters(
                jsonObject.optJSONArray("allowedCountryCodes")?.let { a -> (0 until a.length()).map { a.getString(it) } },
                jsonObject.optBoolean("phoneNumberRequired"),
            )
        }
    }
}
