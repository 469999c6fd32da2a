// Bridge for a renamed library name: Adyen Checkout's model helpers (not served here): an optional
// model written or read through its serializer, null staying null.
package jsonutil

import model.ModelSerializer
import model.SerializableModel
import org.json.JSONObject

object ModelUtils {
    @JvmStatic
    fun serializeOpt(modelObject: SerializableModel?, serializer: ModelSerializer): JSONObject? =
        modelObject?.let { serializer.toJson(it) }

    @JvmStatic
    fun deserializeOpt(obj: JSONObject?, serializer: ModelSerializer): SerializableModel? =
        obj?.let { serializer.fromJson(it) }
}
