// Bridge for an obfuscated name: kotlin's lazy(initializer), as c.Flows.o.
package c

import j40.p_2

object Flows {
    @JvmStatic
    fun <T> o(initializer: () -> T): p_2<T> = object : p_2<T>, Lazy<T> by lazy(initializer) {}
}
