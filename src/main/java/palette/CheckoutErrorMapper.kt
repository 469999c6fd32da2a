/*
 * Turns a checkout failure into the dialog to show, or into null when no dialog is wanted.
 * Connectivity is checked first, so while offline every throwable maps to the no-connection
 * dialog, including the ones that would otherwise give null. Service errors are sorted by HTTP
 * code: a 5xx reads a shared retry count from retryState, and a 400 gets its own dialog only when
 * its message contains MAX_ORDER_COUNT. Any other code falls through to the generic error.
 */
package palette

import app.build.BuildTypeChecker
import app.build.NetworkAvailability
import app.checkout2.CheckoutPair
import app.color2.DialogData
import app.order.AppCheckStore
import app.util3.AppHelpers
import com.evdarex.diy.R
import com.evdarex.diy.core.data.retrofit.ServiceCallError
import com.evdarex.diy.service.order.domain.DuplicateOrderSubmitException
import com.evdarex.diy.service.order.domain.InvalidAppCheckException
import com.evdarex.diy.service.order.domain.TaxServiceFailure
import com.evdarex.diy.service.payment.presentation.googlepay.GooglePayUnavailableException
import state.NotificationStyle

class CheckoutErrorMapper(
    private val featureFlags: NetworkAvailability,
    private val taxFeature: BuildTypeChecker,
    private val retryAction: CheckoutPair,
    private val retryState: AppCheckStore,
) {
    fun mapError(throwable: Throwable): DialogData? {
        if (!featureFlags.isNetworkAvailable()) return NotificationStyle.noConnection

        return when (throwable) {
            is TaxServiceFailure -> {
                // Debug builds name the tax service failure; other builds show the generic error.
                if (taxFeature.isDebugBuild()) {
                    DialogData(R.string.tax_service_failed, null, R.string.ok, null)
                } else {
                    NotificationStyle.genericError
                }
            }

            is DuplicateOrderSubmitException ->
                null

            is InvalidAppCheckException ->
                NotificationStyle.invalidAppCheck

            is ServiceCallError if (throwable.code in 500..599) -> {
                val failureCount = retryState.retryCount
                val count = failureCount.value
                // This code only reads and resets the count. At 4 or more (say 4), the count goes
                // back to 0 and the server-error dialog gets a retry action. Below 4, the dialog's
                // action does nothing.
                if (count >= 4) {
                    failureCount.value = 0
                    NotificationStyle.serverError.copy(
                        posAction = { retryAction.retry() },
                    )
                } else {
                    AppHelpers.createErrorDialog(
                        R.string.checkout_server_error_subtitle,
                        {},
                    )
                }
            }

            is ServiceCallError if ((throwable.code == 400) &&
                throwable.message?.contains("MAX_ORDER_COUNT") == true
            ) ->
                NotificationStyle.maxOrderCount

            is GooglePayUnavailableException ->
                NotificationStyle.googlePayUnavailable

            else -> NotificationStyle.genericError
        }
    }
}
