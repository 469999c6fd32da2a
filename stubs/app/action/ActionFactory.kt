// Stand-in for Adyen Checkout's action serializers (not served here), under the name the code uses: an
// action of any type is written and read by its type alone.
package app.action

import app.model.ModelSerializer
import com.adyen.checkout.components.core.action.Action
import org.json.JSONObject

object ActionFactory {
    fun getSerializer(type: String): ModelSerializer<Action> = object : ModelSerializer<Action> {
        override fun serialize(model: Action): JSONObject = JSONObject().put("type", type)

        override fun deserialize(jsonObject: JSONObject): Action = Action(jsonObject.optString("type", type))
    }
}
