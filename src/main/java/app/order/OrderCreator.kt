/*
 * Sends a create-order request built from the order being placed, then records the service's
 * answer in the shared order store. The raw API result first goes to handleApiResult, which works
 * with retryState to count consecutive server errors. The result is then mapped to Success or
 * Failure. On success the order and user ids, and any client token, are written to the store for
 * the payment steps that follow.
 */
package app.order

import app.api.result.ExceptionResult
import app.api.result.HttpErrorResult
import app.api.result.SuccessResult
import app.experience.AuthProvider
import com.evdarex.diy.core.data.retrofit.ServiceCallError
import com.evdarex.diy.service.order.data.api.model.OrderDetailsResponse
import orderapi.OrderApi
import repository.result.Failure
import repository.result.Success

/**
 * Creates the order for the order's line items (the cart's samples) and keeps its ids and client
 * token. The request names the store's web site as its origin.
 */
class OrderCreator(
    private val orderApi: OrderApi,
    private val requestMapper: CreateOrderRequestMapper,
    private val store: Crypto,
    val localeSource: AuthProvider,
    override val retryState: AppCheckStore,
) : OrderService, ApiErrorHandler {

    override suspend fun createOrder(): Any {
        val request = requestMapper.buildOrderRequest()
        // Every request names the same fixed origin from the companion object.
        val response = orderApi.createOrder(request, ORIGIN)
        handleApiResult(response)
        return when (response) {
            is SuccessResult -> {
                val details = response.value
                store.setOrderIds(details.orderId.toString(), details.userId.toString())
                // With no client token, the payment and details state stay unchanged. With one,
                // both the payment session and the order details receive it.
                details.clientToken?.let { token ->
                    (store.getPaymentSource() as app.payment.model.DefaultResultStore).updatePublicFlow { copy(clientToken = token) }
                    store.getDetailsState().value = store.getDetailsState().value.copy(clientToken = token)
                }
                Success<OrderDetailsResponse>(details)
            }
            is ExceptionResult -> Failure<Any>(response.cause)
            else -> (response as HttpErrorResult).let { Failure<Any>(ServiceCallError(it.code, it.body)) }
        }
    }

    private companion object {
        const val ORIGIN = "https://www.paint-store.example"
    }
}
