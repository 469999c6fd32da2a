// Bridge for renamed library names: OkHttp's request, response and headers builder (okhttp3, served)
// under the names the callers use; sentAtMillis / receivedAtMillis are the response's
// sentRequestAtMillis / receivedResponseAtMillis.
package network

import okhttp3.Headers

typealias Request = okhttp3.Request

typealias RequestBuilder = okhttp3.Request.Builder

typealias RawResponse = okhttp3.Response

typealias HeadersBuilder = Headers.Builder

/** A headers builder; OkHttp's builder grows by itself, so [initialCapacity] is only a hint. */
@Suppress("UNUSED_PARAMETER")
fun HeadersBuilder(initialCapacity: Int): Headers.Builder = Headers.Builder()

val okhttp3.Response.sentAtMillis: Long get() = sentRequestAtMillis

val okhttp3.Response.receivedAtMillis: Long get() = receivedResponseAtMillis
