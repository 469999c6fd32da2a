// Bridge for a renamed library name: Adyen Checkout's model serializer (not served here), which writes a
// model as a JSON object and reads it back.
package app.model

import model.SerializableModel
import org.json.JSONObject

interface ModelSerializer<T : SerializableModel> {
    fun serialize(model: T): JSONObject

    fun deserialize(jsonObject: JSONObject): T
}
