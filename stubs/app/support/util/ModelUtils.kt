// Bridge for a renamed library name: Adyen Checkout's model helpers (not served here): optional models
// and lists written or read through their serializer, null staying null.
package app.support.util

import app.model.ModelSerializer
import model.SerializableModel
import org.json.JSONArray
import org.json.JSONObject

object ModelUtils {
    fun <T : SerializableModel> serializeOrNull(model: T?, serializer: ModelSerializer<T>): JSONObject? =
        model?.let { serializer.serialize(it) }

    fun <T : SerializableModel> serializeList(models: List<T>?, serializer: ModelSerializer<T>): JSONArray? =
        models?.let { list -> JSONArray(list.map { serializer.serialize(it) }) }

    fun <T : SerializableModel> parseObjectOrNull(json: JSONObject?, serializer: ModelSerializer<T>): T? =
        json?.let { serializer.deserialize(it) }

    fun <T : SerializableModel> parseList(json: JSONArray?, serializer: ModelSerializer<T>): List<T>? =
        json?.let { array -> (0 until array.length()).map { serializer.deserialize(array.getJSONObject(it)) } }
}
