/*
 * Sends an address update for the session's order and, on success, pushes the returned client
 * token, the recomputed total in cents, the delivery fee and the tax into the session and payment
 * stores. Errors come back as a Failure whose cause depends on whether the API threw or answered
 * with an HTTP error body. Both paymentService and the session's payment source must be
 * DefaultResultStore instances, or the casts throw ClassCastException.
 */
package app.order

import app.api.result.ExceptionResult
import app.api.result.HttpErrorResult
import app.api.result.SuccessResult
import app.payment.model.DefaultResultStore
import app.payment.model.OrderFormSource
import com.evdarex.diy.service.order.data.api.model.OrderAddressRequest
import com.evdarex.diy.service.order.domain.TaxServiceFailure
import com.evdarex.diy.core.data.retrofit.ServiceCallError
import kotlinx.coroutines.flow.update
import orderapi.OrderApi
import repository.result.Failure
import repository.result.Success
import java.math.RoundingMode

class UpdateOrderAddressUseCase(
    val sessionService: OrderSessionSource,
    val orderApi: OrderApi,
    val paymentService: OrderFormSource,
    val scopeProvider: CoroutineScopeProvider
) : ApiErrorHandler {

    override val retryState: AppCheckStore get() = scopeProvider

    suspend fun updateAddress(request: OrderAddressRequest): Any {
        val orderId = sessionService.detailsFlow.value.id
        val response = orderApi.fetchOrder(orderId, request)
        handleApiResult(response)

        if (response is SuccessResult) {
            val details = response.value
            val clientToken = details.clientToken
            // A null token leaves both stored tokens as they are.
            if (clientToken != null) {
                // The session keeps its own payment store, which gets the new token too
                (sessionService.getPaymentSource() as DefaultResultStore).updatePublicFlow { copy(clientToken = clientToken) }
                sessionService.getDetailsState().update { it.copy(clientToken = clientToken) }
            }

            val addressInfo = details
            // Each line contributes price minus totalAdjustment, and the sums go through
            // BigDecimal; tax counts only lines whose totalTax is non-null.
            val subtotal = details.lineItems.map { it.price - it.totalAdjustment }
                .sumOf { it.toBigDecimal() }.toDouble()
            val taxTotal = details.lineItems.mapNotNull { it.totalTax }
                .sumOf { it.toBigDecimal() }.toDouble()
            val total = subtotal + taxTotal + (details.deliveryFee ?: 0.0)
            // Total in cents, rounded up at the third decimal first
            val cents = total.toString().toBigDecimal().setScale(3, RoundingMode.CEILING).movePointRight(2).toLong()
            (paymentService as DefaultResultStore).updatePublicFlow { copy(orderTotal = cents) }

            val taxFromLines = details.lineItems.mapNotNull { it.totalTax }
                .sumOf { it.toBigDecimal() }.toDouble()
            sessionService.getDetailsState().update { it.copy(deliveryFee = details.deliveryFee) }
            sessionService.getDetailsState().update { it.copy(tax = taxFromLines) }

            return Success(addressInfo)
        }

        if (response is ExceptionResult) {
            return Failure<Any>(response.cause)
        }

        val httpError = response as HttpErrorResult
        la0.d_2.a.m(UpdateOrderAddressUseCase::class.java.simpleName)
        la0.d_2.a.b(httpError.body ?: "order update failed")
        // INVALID_ADDRESS is checked first, so a body naming both codes maps to
        // InvalidAddressException; a null body falls through to ServiceCallError.
        val errorCause = when {
            httpError.body?.contains("INVALID_ADDRESS") == true -> InvalidAddressException()
            httpError.body?.contains("TAX_SERVICE_ERROR") == true -> TaxServiceFailure()
            else -> ServiceCallError(httpError.code, httpError.body)
        }
        return Failure<Any>(errorCause)
    }
}
