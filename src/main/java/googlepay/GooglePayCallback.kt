/*
 * Receives the Google Pay component's session callbacks; each error is reported first and then
 * published as a FailedStatus on the state flow that observers collect.
 */
package googlepay

import com.adyen.checkout.googlepay.GooglePayComponentState
import com.adyen.checkout.sessions.core.SessionComponentCallback
import googlepay.state.FailedStatus
import googlepay.state.GooglePayAuthStatus
import kotlinx.coroutines.flow.MutableStateFlow
import reporting.ErrorReporter

/** Hears the Google Pay component and keeps where its payment stands ([resultFlow]). */
class GooglePayCallback(private val errorReporter: ErrorReporter) : SessionComponentCallback<GooglePayComponentState> {
    /**
     * Null means no outcome has been reported yet.
     */
    val resultFlow = MutableStateFlow<GooglePayAuthStatus?>(null)

    override fun onError(error: Exception) {
        errorReporter.report(error, emptyMap())
        resultFlow.value = FailedStatus(error)
    }
}
