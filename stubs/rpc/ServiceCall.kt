// Stand-in for Retrofit's OkHttp-backed call (package-private in Retrofit) under the renamed name
// app/holder2/ObjectHolder.kt hands OkHttp's raw responses to: a call that turns one into its result.
package rpc

import retrofit2.Call
import retrofit2.Response

interface ServiceCall : Call<Any?> {
    fun parseResponse(rawResponse: okhttp3.Response): Response<Any?>
}
