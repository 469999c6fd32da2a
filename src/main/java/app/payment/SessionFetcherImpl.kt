/*
 * Starts a payment session and wraps the outcome: Success(Unit) on return, or Failure holding a
 * thrown PaymentServiceException; any other exception propagates.
 */
package app.payment

import com.evdarex.diy.service.payment.data.api.models.PaymentServiceException
import repository.result.Failure
import repository.result.Result
import repository.result.Success

class SessionFetcherImpl(
    private val useCase: PaymentSessionUseCase
) : SessionFetcher {

    override suspend fun requestSession(): Result<*> {
        return try {
            useCase.startSession()
            Success(Unit)
        } catch (ce: PaymentServiceException) {
            Failure<Unit>(ce)
        }
    }
}
