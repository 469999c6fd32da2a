// Bridges for obfuscated names (com/bumptech/glide/f_2.kt), kotlinx.serialization's JSON: u_2 the
// object builder (its a, the content, takes put), k_2.a the default serializers module, and
// p_2(value, isString) a JSON string primitive.
package a60

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

typealias u_2 = JsonObjectBuilder

/** The builder's content as the code writes to it: put returns the element the key held before. */
class BuilderContent(private val builder: JsonObjectBuilder) {
    fun put(key: String, element: JsonElement): JsonElement? = builder.put(key, element)
}

val JsonObjectBuilder.a: BuilderContent get() = BuilderContent(this)

object k_2 {
    @JvmField val a: SerializersModule = EmptySerializersModule()
}

fun p_2(value: String, @Suppress("UNUSED_PARAMETER") isString: Boolean): JsonPrimitive = JsonPrimitive(value)
