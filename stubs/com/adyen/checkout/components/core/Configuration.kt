// Stand-in for Adyen Checkout's components core (not served here): a payment method's settings as the
// payment service sends them (merchant and gateway ids, intent, Korean card authentication, client and
// scope ids).
package com.adyen.checkout.components.core

import app.model.ModelSerializer
import model.SerializableModel
import org.json.JSONObject

data class Configuration(
    val merchantId: String?,
    val gatewayMerchantId: String?,
    val intent: String?,
    val koreanAuthenticationRequired: String?,
    val clientId: String?,
    val scopeId: String?,
) : SerializableModel {
    companion object {
        private val KEYS = listOf("merchantId", "gatewayMerchantId", "intent", "koreanAuthenticationRequired", "clientId", "scopeId")

        val SERIALIZER = object : ModelSerializer<Configuration> {
            override fun serialize(model: Configuration): JSONObject = JSONObject().apply {
                KEYS.zip(listOf(model.merchantId, model.gatewayMerchantId, model.intent, model.koreanAuthenticationRequired, model.clientId, model.scopeId))
                    .forEach { (key, value) -> putOpt(key, value) }
            }

            override fun deserialize(jsonObject: JSONObject): Configuration {
                val values = KEYS.map { jsonObject.optString(it).ifEmpty { null } }
                return Configuration(values[0], values[1], values[2], values[3], values[4], values[5])
            }
        }
    }
}
