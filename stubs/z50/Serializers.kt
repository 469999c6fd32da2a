// Bridges for obfuscated names (com/bumptech/glide/f_2.kt), kotlinx.serialization: z_2 a serializers
// module; t0_2.g(type) the message for a class with no serializer.
package z50

import kotlin.reflect.KClass

typealias z_2 = kotlinx.serialization.modules.SerializersModule

object t0_2 {
    @JvmStatic
    fun g(type: KClass<*>): String =
        "Serializer for class '${type.simpleName}' is not found.\n" +
            "Please ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"
}
