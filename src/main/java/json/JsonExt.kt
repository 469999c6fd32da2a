/*
 * Turns a map into JSON text with a new Gson instance on each call.
 */
package json

import com.google.gson.Gson

fun Map<*, *>.toJson(): String = Gson().toJson(this)
