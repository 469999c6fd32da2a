// Bridge for a renamed library name: the Gson instance LaunchDarkly values are written with (Gson with
// LaunchDarkly's own type adapters, from the real libraries); write(value, type, writer) is Gson's toJson.
package app.serialization

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.stream.JsonWriter
import com.launchdarkly.sdk.json.LDGson
import java.lang.reflect.Type

object ValueSerializers {
    @JvmField
    val serializer = Serializer(GsonBuilder().registerTypeAdapterFactory(LDGson.typeAdapters()).create())

    class Serializer(private val gson: Gson) {
        fun write(value: Any?, type: Type, writer: JsonWriter) = gson.toJson(value, type, writer)
    }
}
