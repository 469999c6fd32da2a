// Bridge for renamed library names: coil's network types (coil3.network, served) under the names
// app.images' files use. HttpHeaders(map) and headers.map stand for NetworkHeaders' private
// constructor and map, reached here through its builder and asMap(); HttpResponseBody(source) is
// coil's NetworkResponseBody(source).
package app.images

import coil3.network.NetworkHeaders
import coil3.network.NetworkResponseBody
import okio.BufferedSource

typealias HttpResponse = coil3.network.NetworkResponse

typealias ResolveLoginContinuation = coil3.network.NetworkRequest

/** The headers holding each name's values (in their order). */
fun HttpHeaders(map: Map<String, List<String>>): NetworkHeaders =
    NetworkHeaders.Builder().apply { for ((name, values) in map) set(name, values) }.build()

/** A response body read from [source]. */
fun HttpResponseBody(source: BufferedSource): NetworkResponseBody = coil3.network.NetworkResponseBody(source)

/** Each header name with its values. */
val NetworkHeaders.map: Map<String, List<String>> get() = asMap()
