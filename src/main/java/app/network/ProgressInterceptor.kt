/*
 * Adds read progress to an OkHttp call by swapping the response body for a ProgressResponseBody.
 * That body reports through a ProgressEmitter built from the url, context and requestId.
 */
package app.network

import com.facebook.react.bridge.ReactApplicationContext
import okhttp3.Interceptor
import okhttp3.Response

/*
 * Interceptor : permet de rajouter des fonctionalités à un appel de réseau (url)
 */

class ProgressInterceptor(
    private val url: String,
    private val reactContext: ReactApplicationContext,
    private val requestId: Int
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The request is sent on unchanged.
        val originalResponse = chain.proceed(chain.request())
        // A response without a body fails the call with IllegalStateException.
        val originalBody = originalResponse.body
            ?: throw IllegalStateException("Required value was null.")
        val progressEmitter = ProgressEmitter(url, reactContext, requestId)

        val progressResponseBody = ProgressResponseBody(originalBody, progressEmitter)

        // Status and headers are kept; only the body is replaced.
        return originalResponse.newBuilder()
            .body(progressResponseBody)
            .build()
    }
}
