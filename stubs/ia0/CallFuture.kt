// Bridge for a renamed library name: Retrofit's completable future of a call (its future call adapter's
// private class, written again): cancelling the future cancels the call.
package ia0

import java.util.concurrent.CompletableFuture

class CallFuture<T>(private val call: retrofit2.Call<*>) : CompletableFuture<T>() {
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        if (mayInterruptIfRunning) {
            call.cancel()
        }
        return super.cancel(mayInterruptIfRunning)
    }
}
