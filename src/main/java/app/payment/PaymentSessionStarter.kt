/*
 * Starts a payment orchestration session for the order held in the session store and merges the
 * returned session fields back into that store. startSession reads the current order details, gets
 * the current App Check token, builds a webhook URL that carries the client token, and calls the
 * card-entry API with fixed request values. On success the response is logged and copied into the
 * stored details with a compare-and-set loop. HTTP errors and exceptions are logged and rethrown
 * as PaymentServiceException.
 */
package app.payment

import app.config.ApiEndpointProvider
import app.config.AppCheckTokenProvider
import app.events.EventRegistry
import app.api.result.ExceptionResult
import app.api.result.HttpErrorResult
import app.api.result.SuccessResult
import app.payment.model.OrderFormSource
import app.payment.model.PaymentSessionDetailsModel
import com.evdarex.diy.core.data.retrofit.ApiResult
import com.evdarex.diy.service.payment.data.api.models.PaymentServiceException
import com.evdarex.diy.service.payment.data.api.models.PaymentSessionResponse
import paymentapi.CardEntryApi

class PaymentSessionStarter(
    private val sessionApi: CardEntryApi,
    private val sessionStore: OrderFormSource,
    private val tokenProvider: ApiEndpointProvider,
    private val tokenFetcher: AppCheckTokenProvider
) : PaymentSessionUseCase {

    @Throws(PaymentServiceException::class)
    override suspend fun startSession() {
        // The cast throws ClassCastException if the store currently holds another model type.
        val sessionDetails = sessionStore.publicFlow.value as PaymentSessionDetailsModel
        val appCheckToken = tokenFetcher.currentToken()
        val orderId: Int = sessionDetails.orderId.toInt()
        val webhookUrl: String =
            tokenProvider.endpoints().baseUrl + "/colorsamples/payment/webhook?token=" + sessionDetails.clientToken
        val response: ApiResult<PaymentSessionResponse> = sessionApi.fetchCardEntries(
            appCheckToken,
            "COLORSNAP",
            "US",
            "ANDROID",
            "USD",
            "en_US",
            "TG",
            "BC",
            "GC",
            orderId,
            webhookUrl,
            sessionDetails.orderTotal,
            "70C100"
        )
        // Each branch posts the same event name before logging, and only the success branch
        // returns normally.
        when (response) {
            is SuccessResult -> {
                val event = "StartPaymentOrchestrationSession"
                EventRegistry.eventBus.event(event)
                val msg = event + ": " + "payment session details: " + response.value
                EventRegistry.eventBus.info(msg)
                val paymentSession: PaymentSessionResponse = response.value
                val resultFlow = sessionStore.stateFlow
                // Retry until the updated details are stored atomically
                do {
                    val current = resultFlow.value
                    val details: PaymentSessionDetailsModel = (current)
                    // copy keeps every other field of the current details and replaces only the
                    // four session fields taken from the response.
                    val updated = details.copy(
                        sessionData = paymentSession.sessionData,
                        sessionId = paymentSession.id,
                        merchantAccount = paymentSession.merchantAccount,
                        polId = paymentSession.metadata.polId
                    )
                } while (!resultFlow.compareAndSet(current, updated))

            }

            is HttpErrorResult -> {
                val event = "StartPaymentOrchestrationSession"
                EventRegistry.eventBus.event(event)
                val msg = PaymentSessionStarter::class.simpleName + ": " + "payment session error: " + response.code
                EventRegistry.eventBus.info(msg)
                // The exception message has the form code: body.
                throw PaymentServiceException("${response.code}: ${response.body}")
            }

            is ExceptionResult -> {
                val event = "StartPaymentOrchestrationSession"
                EventRegistry.eventBus.event(event)
                val msg = PaymentSessionStarter::class.simpleName + ": " + "payment session exception: " + response.cause
                EventRegistry.eventBus.info(msg)
                // Only the cause's message is kept, and a null message becomes the string null.
                throw PaymentServiceException(
                    response.cause.message.toString()
                )
            }
        }
    }
}
