// Stand-in for Adyen Checkout's components core (not served here): an action the payment service asks
// the shopper to take (redirect, 3D Secure, await); SERIALIZER hands each action on to its type's
// serializer.
package com.adyen.checkout.components.core.action

import app.action.ActionFactory
import app.model.ModelSerializer
import model.SerializableModel
import org.json.JSONObject

open class Action(val type: String? = null) : SerializableModel {
    companion object {
        val SERIALIZER = object : ModelSerializer<Action> {
            override fun serialize(model: Action): JSONObject = ActionFactory.getSerializer(model.type ?: "").serialize(model)

            override fun deserialize(jsonObject: JSONObject): Action =
                ActionFactory.getSerializer(jsonObject.optString("type")).deserialize(jsonObject)
        }
    }
}
