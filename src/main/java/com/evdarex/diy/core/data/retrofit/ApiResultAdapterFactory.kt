package com.evdarex.diy.core.data.retrofit

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class ApiResultAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // only [Call] return types are handled
        if (Call::class.java != getRawType(returnType)) {
            // Returning null lets Retrofit try the next registered call adapter factory.
            return null
        }
        check(returnType is ParameterizedType)

        // check first that the return type is `ApiResult`
        val responseType = getParameterUpperBound(0, returnType)
        if (ApiResult::class.java != getRawType(responseType)) {
            return null
        }
        // resolve type T of ApiResult<T>
        check(responseType is ParameterizedType)
        val bodyType = getParameterUpperBound(0, responseType)
        // The adapter reports T as the body type, so converters parse the plain model and the
        // ApiResult wrapper is added afterwards.
        return ApiResultCallAdapter<Any>(bodyType)
    }
}
