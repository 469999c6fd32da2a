/*
 * Retrofit interface that POSTs an LTPARequestBody to mobile-api/ltpaidentity with an
 * Authorization header, suspending until an ApiResult of LTPAResponseBody comes back.
 */
package com.evdarex.diy.service.authentication.data;

import com.evdarex.diy.core.data.retrofit.ApiResult;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Header;

public interface LtpaApi {
    @retrofit2.http.POST("mobile-api/ltpaidentity")
    Object requestLtpaIdentity(@Body LTPARequestBody requestBody, @Header("Authorization") String authorization, Continuation<? super ApiResult<LTPAResponseBody>> continuation);
}
