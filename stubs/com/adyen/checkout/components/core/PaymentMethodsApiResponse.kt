// Stand-in for Adyen Checkout's components core (not served here): the payment methods the payment
// service offers, each written and read by its type and name.
package com.adyen.checkout.components.core

import app.model.ModelSerializer
import model.SerializableModel
import org.json.JSONArray
import org.json.JSONObject

data class PaymentMethodsApiResponse(val paymentMethods: List<PaymentMethod>?) : SerializableModel {
    companion object {
        val SERIALIZER = object : ModelSerializer<PaymentMethodsApiResponse> {
            override fun serialize(model: PaymentMethodsApiResponse): JSONObject = JSONObject().putOpt(
                "paymentMethods",
                model.paymentMethods?.let { methods ->
                    JSONArray(methods.map { JSONObject().putOpt("type", it.type).putOpt("name", it.name) })
                },
            )

            override fun deserialize(jsonObject: JSONObject) = PaymentMethodsApiResponse(
                jsonObject.optJSONArray("paymentMethods")?.let { array ->
                    (0 until array.length()).map { array.getJSONObject(it) }.map {
                        PaymentMethod(it.optString("type").ifEmpty { null }, it.optString("name").ifEmpty { null })
                    }
                },
            )
        }
    }
}
