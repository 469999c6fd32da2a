// Stand-in for lottie-compose's onRetry callback of rememberLottieComposition: told of each failed
// load with the number of failures so far and the last error.
package retry

fun interface RetryHandler {
    suspend fun onRetry(failCount: Int, previousException: Throwable): Boolean
}
