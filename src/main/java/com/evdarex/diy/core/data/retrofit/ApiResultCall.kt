/*
 * Turns every outcome of a wrapped Retrofit call into a successful Response holding an ApiResult,
 * so callers branch on the result type instead of handling failures. Only enqueue is supported;
 * the other Call methods forward to the wrapped call.
 */
package com.evdarex.diy.core.data.retrofit

import app.api.result.ExceptionResult
import app.api.result.HttpErrorResult
import app.api.result.SuccessResult
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ApiResultCall<T>(private val callDelegate: Call<T>) : Call<ApiResult<T>> {
    /**
     * The copy wraps a clone of the delegate, so it adapts results the same way.
     */
    override fun clone(): Call<ApiResult<T>> = ApiResultCall(callDelegate.clone())
    /**
     * Synchronous execution always throws, so these calls work only through enqueue.
     */
    override fun execute(): Response<ApiResult<T>> = throw UnsupportedOperationException(
        "ResponseCall does not support execute."
    )
    override fun enqueue(callback: Callback<ApiResult<T>>) = callDelegate.enqueue(object : Callback<T> {

        override fun onResponse(call: Call<T>, response: Response<T>) {
            // The callback is always given this wrapper, not the delegate, as its call, and never
            // receives onFailure.
            if (response.isSuccessful) callback.onResponse(
                this@ApiResultCall,
                Response.success(SuccessResult(response.body()!!) as ApiResult<T>)
            )
            else {
                // A non-2xx response becomes an HttpErrorResult carrying the HTTP status code and
                // reason phrase; the error body is not read.
                callback.onResponse(
                    this@ApiResultCall,
                    Response.success(
                        HttpErrorResult(
                                response.code(),
                                response.raw().message
                        ) as ApiResult<T>
                    )
                )
            }
        }

        // Network and conversion failures become an ExceptionResult holding the original throwable.
        override fun onFailure(call: Call<T>, error: Throwable) {
            callback.onResponse(this@ApiResultCall, Response.success(ExceptionResult(error) as ApiResult<T>))
        }
    })

    override fun isExecuted(): Boolean = callDelegate.isExecuted
    override fun cancel() = callDelegate.cancel()
    override fun isCanceled(): Boolean = callDelegate.isCanceled
    override fun request(): Request = callDelegate.request()
    override fun timeout(): Timeout = callDelegate.timeout()
}
