// Stand-in for the Adyen checkout SDK's HTTP client (its internal classes under obfuscated names; the
// SDK is not served here), on OkHttp, as com/bumptech/glide/d_2.kt's n (GET) and x (POST) use it:
// b the client, h_2 the one that sends (c its default headers, a(path, query) the request's URL on the
// base URL, b(request, path) sends it, d the JSON media type), a_2 the answer (its status, headers
// and body text d). An answer outside 2xx throws IOException.
package bb

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

interface b

class h_2(
    private val client: OkHttpClient,
    private val baseUrl: String,
    @JvmField val c: Map<String, String> = emptyMap(),
) : b {
    fun a(path: String, queryParams: Map<String, String>): HttpUrl {
        val builder = (baseUrl.trimEnd('/') + "/" + path.trimStart('/')).toHttpUrl().newBuilder()
        queryParams.forEach { (name, value) -> builder.addQueryParameter(name, value) }
        return builder.build()
    }

    fun b(request: Request, path: String): a_2 = client.newCall(request).execute().use { response ->
        val body = response.body?.string().orEmpty()
        if (!response.isSuccessful) throw IOException("${response.code} for $path: $body")
        a_2(response.code, response.headers.toMap(), body)
    }

    companion object {
        @JvmField
        val d: MediaType = "application/json; charset=UTF-8".toMediaType()
    }
}

class a_2(@JvmField val a: Int, @JvmField val b: Map<String, String>, @JvmField val d: String)
