package model

import org.json.JSONObject

/** Writes a model as a JSON object and reads it back. */
interface ModelSerializer {
    fun toJson(modelObject: SerializableModel): JSONObject

    fun fromJson(obj: JSONObject): SerializableModel
}
