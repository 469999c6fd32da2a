// Stand-in for Retrofit's executor callback call (package-private in Retrofit) under the renamed name
// app/holder2/ObjectHolder.kt adapts a call with: the same call, its callbacks delivered on an executor.
package rpc

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.Executor

class ExecutorCall<T>(private val callbackExecutor: Executor, private val delegate: Call<T>) : Call<T> {
    override fun enqueue(callback: Callback<T>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                callbackExecutor.execute {
                    // A call cancelled while its response was on the way reports the cancellation.
                    if (delegate.isCanceled) {
                        callback.onFailure(this@ExecutorCall, IOException("Canceled"))
                    } else {
                        callback.onResponse(this@ExecutorCall, response)
                    }
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                callbackExecutor.execute { callback.onFailure(this@ExecutorCall, t) }
            }
        })
    }

    override fun execute(): Response<T> = delegate.execute()
    override fun isExecuted(): Boolean = delegate.isExecuted
    override fun cancel() = delegate.cancel()
    override fun isCanceled(): Boolean = delegate.isCanceled
    override fun clone(): Call<T> = ExecutorCall(callbackExecutor, delegate.clone())
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
}
