/*
 * Gives Retrofit the body type to convert and wraps each created call in ApiResultCall.
 */
package com.evdarex.diy.core.data.retrofit

import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

internal class ApiResultCallAdapter<T>(
    private val successType: Type
) : CallAdapter<T, Call<ApiResult<T>>> {

    override fun responseType(): Type = successType
    override fun adapt(call: Call<T>): Call<ApiResult<T>> = ApiResultCall(call)
}
