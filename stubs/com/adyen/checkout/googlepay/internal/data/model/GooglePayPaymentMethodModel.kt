// Stand-in for Adyen Checkout's Google Pay module (not served here): one allowed payment method of a
// Google Pay request (its type, card parameters and tokenization specification).
package com.adyen.checkout.googlepay.internal.data.model

import app.model.ModelSerializer
import model.SerializableModel
import org.json.JSONObject

class GooglePayPaymentMethodModel : SerializableModel {
    var type: String? = null
    var parameters: CardParameters? = null
    var tokenizationSpecification: PaymentMethodTokenizationSpecification? = null

    companion object {
        /** Writes and reads the method's type (its parameters have no serializer here). */
        val SERIALIZER = object : ModelSerializer<GooglePayPaymentMethodModel> {
            override fun serialize(model: GooglePayPaymentMethodModel): JSONObject = JSONObject().putOpt("type", model.type)

            override fun deserialize(jsonObject: JSONObject) =
                GooglePayPaymentMethodModel().apply { type = jsonObject.optString("type").ifEmpty { null } }
        }
    }
}
