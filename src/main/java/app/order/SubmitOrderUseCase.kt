/*
 * Submits the session's order to the order API with an app check token and maps the API result to
 * an Outcome. submitOrder rejects an empty token or a submit already running. submitWithToken then
 * keeps isSubmitting set for the whole request and reads the order id and polId from the session
 * and payment flows at call time.
 */
package app.order

import androidx.compose.runtime.mutableStateOf
import app.api.result.ExceptionResult
import app.api.result.HttpErrorResult
import app.api.result.SuccessResult
import app.config.AppCheckTokenProvider
import app.payment.model.OrderFormSource
import com.evdarex.diy.core.data.retrofit.ServiceCallError
import com.evdarex.diy.service.order.data.api.model.SubmitOrderRequest
import com.evdarex.diy.service.order.domain.DuplicateOrderSubmitException
import com.evdarex.diy.service.order.domain.InvalidAppCheckException
import orderapi.OrderApi
import repository.result.Failure
import repository.result.Outcome
import repository.result.Success

class SubmitOrderUseCase(
    val tokenProvider: AppCheckTokenProvider,
    val sessionService: OrderSessionSource,
    val orderApi: OrderApi,
    val paymentService: OrderFormSource,
    val scopeProvider: CoroutineScopeProvider
) : OrderSubmitter, ApiErrorHandler {

    // Set while a submit request is running, so a second submit is rejected
    val isSubmitting = mutableStateOf(false)

    /**
     * scopeProvider doubles as the AppCheckStore that ApiErrorHandler asks for, so no separate
     * store is held.
     */
    override val retryState: AppCheckStore get() = scopeProvider

    override suspend fun submitOrder(): Outcome<*> {
        val token = tokenProvider.getToken()
        // The token check runs before the duplicate check, so an empty token yields
        // InvalidAppCheckException even while another submit is in progress.
        if (token.length == 0) {
            return Failure<Any>(InvalidAppCheckException())
        }
        if (isSubmitting.value) {
            return Failure<Any>(DuplicateOrderSubmitException())
        }
        return submitWithToken(token)
    }

    suspend fun submitWithToken(token: String): Outcome<*> {
        isSubmitting.value = true
        try {
        val orderId = sessionService.detailsFlow.value.id
        val polId = paymentService.publicFlow.value.polId
        val response = orderApi.submitOrder(
            token,
            orderId,
            SubmitOrderRequest(polId)
        )
        handleApiResult(response)
        // A SuccessResult carries no payload forward, while an HTTP error keeps its status code
        // and body inside a ServiceCallError.
        val result = when (response) {
            is SuccessResult -> Success(Unit)
            is ExceptionResult -> Failure(response.cause)
            else -> (response as HttpErrorResult).let { Failure(ServiceCallError(it.code, it.body)) }
        }
        return result
        } finally {
            // The flag is cleared once the request ends, whether it returns, throws or is cancelled.
            isSubmitting.value = false
        }
    }
}
