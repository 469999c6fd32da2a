/*
 * Builds a new OkHttpClient on each call to get, all sharing the one cookie jar, with interceptors
 * chosen by build type and target API. Interceptors are added in list order: the debug header
 * interceptors first, then retry, then logging.
 */
package com.evdarex.diy.core.data.retrofit

import app.version.FeatureFlags as AppBuildPropertyAccessor
import app.config2.ErrorCatalog as AppConfigProvider
import net.HeaderInterceptor
import net.RetryInterceptor
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

internal class AppOkHttpClientProvider(
    private val cookieJar: CookieJar,
    private val buildPropertyAccessor: AppBuildPropertyAccessor,
    private val configProvider: AppConfigProvider

) {

    fun get(type: RetrofitProviderType = RetrofitProviderType.BASE_API): OkHttpClient {
        val debugInterceptors = mutableListOf<Interceptor>()
        if (buildPropertyAccessor.isDebugBuild()) {
            // Debug AEM_API clients get an extra header interceptor built from the build property
            // accessor, placed before the one every debug client gets from the config provider.
            if (type == RetrofitProviderType.AEM_API) {
                debugInterceptors.add(
                        HeaderInterceptor(
                            buildPropertyAccessor
                        )
                    )
            }
            debugInterceptors.add(
                HeaderInterceptor(
                    configProvider
                ))
        }
        // Because logging is added last among the application interceptors, it sees each request
        // after the header interceptors have changed it.
        val interceptors = debugInterceptors + listOf(
                RetryInterceptor(),
                HttpLoggingInterceptor().apply {
                    // BODY logs full headers and bodies in debug builds only, apart from the
                    // redacted cookie headers.
                    level = if (buildPropertyAccessor.isDebugBuild()) {
                        HttpLoggingInterceptor.Level.BODY
                    } else {
                        HttpLoggingInterceptor.Level.NONE
                    }
                    // keep session cookies out of the logs
                    redactHeader("Cookie")
                    redactHeader("Set-Cookie")
                }
            )

        // A fresh builder means each client has its own connection pool and dispatcher.
        return OkHttpClient.Builder()
            .cookieJar(cookieJar)
            .also { okHttp ->
                interceptors.forEach(okHttp::addInterceptor)
            }
            .build()
    }
}
