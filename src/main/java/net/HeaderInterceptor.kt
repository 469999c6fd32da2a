package net

import app.config2.ErrorCatalog
import app.config2.ServiceOverrideConfig
import app.version.FeatureFlags
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Debug builds' interceptor: a request whose path holds the endpoint of the service error the QA
 * dashboard forces (ErrorCatalog.errorState) is answered with that error, after its delay, instead of
 * going out. Requests of the build-flag variant (AEM content) are never answered here.
 */
class HeaderInterceptor(private val catalog: ErrorCatalog?) : Interceptor {
    constructor(flags: FeatureFlags) : this(null as ErrorCatalog?)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val forced = catalog?.errorState?.value as? ServiceOverrideConfig
        if (forced == null || !request.url.encodedPath.contains(forced.endpoint.trimEnd('/'))) {
            return chain.proceed(request)
        }
        Thread.sleep(forced.delayMillis)
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(forced.errorCode)
            .message(forced.message ?: forced.description)
            .body(forced.responseBody.toResponseBody("application/json".toMediaType()))
            .build()
    }
}
