/*
 * Builds a Retrofit instance for one of two base URLs, with the matching OkHttp client, the
 * ApiResult call adapter and a kotlinx JSON converter; each call to get creates new instances.
 */
package com.evdarex.diy.core.data.retrofit

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import app.config.ApiEndpointProvider
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit

internal class AppRetrofitProvider constructor(
    private val environmentConfigProvider: ApiEndpointProvider,
    private val clientProvider: AppOkHttpClientProvider
) {

    /**
     * Retrofit instance factory
     */
    fun get(type: RetrofitProviderType = RetrofitProviderType.BASE_API): Retrofit {
        // Unknown fields are skipped and lenient parsing accepts loosely formatted JSON, so extra
        // server fields do not fail decoding.
        val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
        return Retrofit.Builder()
            .apply {
                baseUrl(
                    when (type) {
                        RetrofitProviderType.BASE_API -> environmentConfigProvider.endpoints().baseUrl
                        RetrofitProviderType.AEM_API -> environmentConfigProvider.endpoints().aemUrl
                    }

                )
                client(clientProvider.get(type = type))
                // Lets services declare Call<ApiResult<T>> and receive every outcome as a value.
                addCallAdapterFactory(ApiResultAdapterFactory())
                addConverterFactory(json.asConverterFactory(contentType = "application/json".toMediaType()))
            }
            .build()
    }
}
