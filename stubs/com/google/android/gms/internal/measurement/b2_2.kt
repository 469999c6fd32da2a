package com.google.android.gms.internal.measurement

import android.view.Window
import androidx.core.view.WindowCompat
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.WritableMap
import com.google.gson.Gson
import com.google.gson.JsonElement

/**
 * Bridge for an obfuscated name: C(window, fits) is WindowCompat.setDecorFitsSystemWindows (false: edge to
 * edge); w(payload) is a payload of the React gadgets' events as the map React Native sends (its
 * fields by name, through Gson's JSON form).
 */
object b2_2 {
    @JvmStatic
    fun C(window: Window, decorFitsSystemWindows: Boolean) = WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)

    @JvmStatic
    fun w(payload: Any): WritableMap = toReact(Gson().toJsonTree(payload)) as WritableMap

    private fun toReact(json: JsonElement): Any? = when {
        json.isJsonObject -> JavaOnlyMap().also { map -> json.asJsonObject.entrySet().forEach { (key, value) -> putValue(map, key, toReact(value)) } }
        json.isJsonArray -> JavaOnlyArray.from(json.asJsonArray.map { toReact(it) })
        json.isJsonNull -> null
        json.asJsonPrimitive.isBoolean -> json.asBoolean
        json.asJsonPrimitive.isNumber -> json.asDouble
        else -> json.asString
    }

    private fun putValue(map: JavaOnlyMap, key: String, value: Any?) = when (value) {
        null -> map.putNull(key)
        is Boolean -> map.putBoolean(key, value)
        is Double -> map.putDouble(key, value)
        is String -> map.putString(key, value)
        is JavaOnlyArray -> map.putArray(key, value)
        else -> map.putMap(key, value as JavaOnlyMap)
    }
}
