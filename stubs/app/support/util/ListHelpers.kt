// Bridge for a renamed library name: Adyen Checkout's JSON helpers for lists of strings (not served
// here), null staying null.
package app.support.util

import org.json.JSONArray

object ListHelpers {
    fun toJsonArray(list: List<String>?): JSONArray? = list?.let { JSONArray(it) }

    fun parseStringList(array: JSONArray?): List<String>? = array?.let { json -> (0 until json.length()).map { json.getString(it) } }
}
