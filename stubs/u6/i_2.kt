package u6

import android.os.Bundle
import androidx.collection.ArrayMap
import java.lang.reflect.Method
import kotlin.reflect.KClass

/**
 * Bridge for an obfuscated name: androidx.navigation's navArgs lookup: a the parameter types of a
 * generated arguments class's fromBundle, b the fromBundle methods found so far, by class.
 */
object i_2 {
    @JvmField
    val a: Array<Class<*>> = arrayOf(Bundle::class.java)

    @JvmField
    val b: ArrayMap<KClass<*>, Method> = ArrayMap()
}
