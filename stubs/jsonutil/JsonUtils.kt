// Bridge for a renamed library name: Adyen Checkout's JSON helpers (not served here); a key that is
// absent or JSON null reads as null.
package jsonutil

import org.json.JSONObject

object JsonUtils {
    @JvmStatic
    fun getStringOrNull(key: String, obj: JSONObject): String? = if (obj.isNull(key)) null else obj.getString(key)

    @JvmStatic
    fun getLongOrNull(key: String, obj: JSONObject): Long? = if (obj.isNull(key)) null else obj.getLong(key)

    @JvmStatic
    fun getIntOrNull(key: String, obj: JSONObject): Int? = if (obj.isNull(key)) null else obj.getInt(key)

    @JvmStatic
    fun getBooleanOrNull(key: String, obj: JSONObject): Boolean? = if (obj.isNull(key)) null else obj.getBoolean(key)
}
