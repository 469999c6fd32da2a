/*
 * Prepares Google Pay data and starts a payment session, turning failures into reported errors.
 * startGooglePay sets the callback's result flow to Loading, starts the session through the
 * orchestrator, then prepares payment. A PaymentServiceException thrown in that sequence is
 * reported and returned as Failure, while other exceptions propagate.
 */
package app.payment

import com.evdarex.diy.service.payment.data.api.models.PaymentServiceException
import googlepay.GooglePayCallback
import googlepay.GooglePayDataProvider
import googlepay.GooglePayInitData
import googlepay.state.Loading
import reporting.ErrorReporter
import repository.result.Failure
import repository.result.Result
import repository.result.Success
import steps.ColorRecommendationsStep

class GooglePayInitializer(
    private val orchestrator: PaymentSessionUseCase,
    private val flowConfig: GooglePayDataProvider,
    private val errorReporter: ErrorReporter,
    private val config: GooglePayCallback,
) : GooglePayInitFlow {

    override suspend fun initGooglePay(step: ColorRecommendationsStep): GooglePayInitData? {
        val result = flowConfig.preparePayment(step)
        // A null result is reported but still returned, so callers must handle null.
        if (result == null) {
            val exception = PaymentServiceException("unable to init google pay")
            errorReporter.report(exception, emptyMap())
        }
        return result

    }

    override suspend fun startGooglePay(): Result<*> {
        return try {
            val resultFlow = config.resultFlow
            resultFlow.value = Loading
            orchestrator.startSession()
            initGooglePay(config)

            Success(Unit)
        } catch (ce: PaymentServiceException) {
            errorReporter.report(ce, emptyMap())
            Failure<Unit>(ce)
        }
    }
}
