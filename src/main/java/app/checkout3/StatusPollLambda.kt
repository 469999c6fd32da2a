package app.checkout3

import com.adyen.checkout.components.core.internal.data.model.StatusRequest
import com.adyen.checkout.components.core.internal.data.model.StatusResponse
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

object StatusPollLambda {

    /**
     * Requests the payment status once; any failure except cancellation ends up in the result.
     */
    fun fetchStatus(
        repository: StatusRepository,
        paymentData: String,
    ): suspend CoroutineScope.() -> Result<StatusResponse> = {
        try {
            val api = repository.statusApi
            val clientKey = repository.clientKey
            val request = StatusRequest(paymentData)
            Result.success(api.checkStatus(clientKey, request) as StatusResponse)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a cancelled caller stops, rather than getting a failed
            // Result.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Emits [paymentData] and waits for the polling delay, for as long as the collecting coroutine is active.
     */
    fun pollStatus(
        paymentData: String,
        repository: StatusRepository,
    ): suspend FlowCollector<String>.() -> Unit = {
        while (currentCoroutineContext().isActive) {
            // The first emission comes before any delay, so status is requested at once and then
            // after every polling delay.
            emit(paymentData)
            // delay also throws on cancellation, so the loop ends whether cancellation comes
            // during the wait or between emissions.
            delay(repository.pollingDelay)
        }
    }
}
