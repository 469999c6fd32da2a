// Bridge for a renamed OkHttp name: j0_2 is OkHttp's client.
package d60

typealias j0_2 = okhttp3.OkHttpClient

// app/utils/CommonUtilsKt.kt's parseCacheControl: y_2 is OkHttp's headers, h_2 makes its cache control.
typealias y_2 = okhttp3.Headers

/**
 * The cache control of the parsed directives, in the order of OkHttp's own constructor, which is
 * private: it is handed the values through reflection.
 */
fun h_2(
    noCache: Boolean, noStore: Boolean, maxAgeSeconds: Int, sMaxAgeSeconds: Int, isPrivate: Boolean,
    isPublic: Boolean, mustRevalidate: Boolean, maxStaleSeconds: Int, minFreshSeconds: Int,
    onlyIfCached: Boolean, noTransform: Boolean, immutable: Boolean, headerValue: String?
): okhttp3.CacheControl {
    val constructor = okhttp3.CacheControl::class.java.declaredConstructors.first { it.parameterCount == 13 }
    constructor.isAccessible = true
    return constructor.newInstance(
        noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate,
        maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable, headerValue
    ) as okhttp3.CacheControl
}
