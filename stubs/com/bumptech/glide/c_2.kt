// Bridge for an obfuscated helper name: h(json, field) reads one field of a JSON object text.
package com.bumptech.glide

import org.json.JSONException
import org.json.JSONObject

object c_2 {
    /** The field's value as text, or null when the text is no JSON object or lacks the field. */
    @JvmStatic
    fun h(json: String?, field: String): String? = try {
        json?.let { JSONObject(it).opt(field)?.toString() }
    } catch (e: JSONException) {
        null
    }
}
