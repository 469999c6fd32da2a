/*
 * Counts consecutive server failures in retryState.retryCount. Only HTTP results with a 5xx code
 * raise it by one, and successes, exceptions and other HTTP codes set it back to zero.
 */
package app.order

import com.evdarex.diy.core.data.retrofit.ApiResult
import app.api.result.ExceptionResult
import app.api.result.HttpErrorResult
import app.api.result.SuccessResult

interface ApiErrorHandler {

    val retryState: AppCheckStore

    fun handleApiResult(
        result: ApiResult<*>,
    ) {
        // For example, results 500, 502 and 503 leave the count at 3, and a following 404 or
        // success returns it to 0.
        when (result) {
            is SuccessResult -> {
                retryState.retryCount.value = 0
            }
            is ExceptionResult -> {
                retryState.retryCount.value = 0
            }
            is HttpErrorResult -> {
                // Server errors count towards the retry counter, anything else resets it
                if (result.code in 500..599) retryState.retryCount.value += 1
                else retryState.retryCount.value = 0
            }
        }
    }

}
