package app.payment

import com.evdarex.diy.service.payment.data.api.models.PaymentServiceException

/** Asks the payment service for the order's card-entry session (PaymentSessionStarter). */
interface PaymentSessionUseCase {
    @Throws(PaymentServiceException::class)
    suspend fun startSession()
}
