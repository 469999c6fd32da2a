// Bridge for renamed library names (app/serial2/MultiHolder.kt): Coil's extras, made from a map, and a
// request's extra by key (the request's own, else its defaults', else the key's default).
package core

import coil3.getExtra

typealias Extras = coil3.Extras

fun Extras(map: Map<coil3.Extras.Key<*>, Any?>): Extras {
    @Suppress("UNCHECKED_CAST")
    return coil3.Extras.Builder(map.filterValues { it != null } as Map<coil3.Extras.Key<*>, Any>).build()
}

object ExtrasAccess {
    @JvmStatic
    fun <T> getExtra(request: coil3.request.ImageRequest, key: coil3.Extras.Key<T>): T = request.getExtra(key)
}
