// Stand-in for the Adyen checkout SDK's shared HTTP client holder (renamed; the SDK is not served here):
// b the OkHttp client, made on first use, a the headers each request carries.
package bb

import okhttp3.OkHttpClient

object g_2 {
    @JvmField
    val b: Lazy<OkHttpClient> = lazy { OkHttpClient() }

    @JvmField
    val a: Map<String, String> = mapOf("Content-Type" to "application/json")
}
