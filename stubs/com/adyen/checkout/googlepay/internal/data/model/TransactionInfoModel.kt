// Stand-in for Adyen Checkout's Google Pay module (not served here): the price a Google Pay request
// asks for (its currency, total and status).
package com.adyen.checkout.googlepay.internal.data.model

import app.model.ModelSerializer
import model.SerializableModel
import org.json.JSONObject

data class TransactionInfoModel(val currencyCode: String?, val totalPrice: String?, val totalPriceStatus: String?) :
    SerializableModel {
    companion object {
        val SERIALIZER = object : ModelSerializer<TransactionInfoModel> {
            override fun serialize(model: TransactionInfoModel): JSONObject = JSONObject()
                .putOpt("currencyCode", model.currencyCode)
                .putOpt("totalPrice", model.totalPrice)
                .putOpt("totalPriceStatus", model.totalPriceStatus)

            override fun deserialize(jsonObject: JSONObject) = TransactionInfoModel(
                jsonObject.optString("currencyCode").ifEmpty { null },
                jsonObject.optString("totalPrice").ifEmpty { null },
                jsonObject.optString("totalPriceStatus").ifEmpty { null },
            )
        }
    }
}
