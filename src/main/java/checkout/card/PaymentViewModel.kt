/*
 * Keeps the card payment screen state in one MutableStateFlow that the card component's callbacks
 * update. loadPaymentMethods has to run first: it creates the component with this view model as
 * its listener and puts it into the state. After that the component reports input validity,
 * progress and result codes back here. Each callback applies a copy-based update to the flow, so
 * collectors of state see a new PaymentState per change.
 */
package checkout.card

import androidx.lifecycle.ViewModel
import callback.ComponentListener
import callback.ComponentResult
import card.CardComponentState
import com.adyen.checkout.components.core.ActionComponentData
import com.adyen.checkout.components.core.action.Action
import com.evdarex.diy.R
import app.checkout.ComponentFactory2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.payment.model.PaymentResultCode
import permission.PermissionResult
import app.ui.util3.ApiEnvironment
import app.ui.util3.Idle
import app.ui.util3.Initial
import request.ReflectionUtils2
import app.core2.ServiceHelper
import app.currency.ComponentState

internal class PaymentViewModel(
    private val cardInteractor: ComponentFactory2,
    private val paymentDependencies: ApiEnvironment
) : ViewModel(), ComponentListener {

    /**
     * Starts Pending, with no component, invalid input and Initial progress, so nothing is
     * submittable until the component reports valid input.
     */
    internal val stateFlow = MutableStateFlow(
        PaymentState(
            status = PendingStatus,
            cardComponent = null,
            inputIsValid = false,
            progressIndicatorState = Initial
        )
    )

    private fun hideProgress() {
        stateFlow.update { state -> state.copy(progressIndicatorState = Initial) }
    }

    internal fun showProgress() {
        stateFlow.update { state -> state.copy(progressIndicatorState = Idle) }
    }

    override fun setProgressVisible(inProgress: Boolean) {
        when(inProgress) {
            true -> showProgress()
            false -> hideProgress()
        }
    }

    override fun onPermissionRequest(permissionRequest: ReflectionUtils2) {
        // The not-handled result is never delivered; the request always fails here.
        val result = PermissionResult.PERMISSION_REQUEST_NOT_HANDLED
        throw NullPointerException()
    }

    override fun onStateChanged(state: ComponentState) {
        // The incoming state must be a CardComponentState; any other type makes this cast throw
        // ClassCastException.
        val uiState = state as CardComponentState
        stateFlow.update { state -> state.copy(inputIsValid = uiState.isInputValid) }
        // A reset sets the local progress back to Initial and also sets the shared environment
        // state to Initial.
        if(uiState.resetProgress) {
            stateFlow.update { state -> state.copy(progressIndicatorState = Initial) }
            paymentDependencies.state.update { Initial }
        }
    }

    override fun onPaymentError(errorMessage: ServiceHelper) {
        // Replaces the status with a default ErrorMessage and returns progress to Initial.
        stateFlow.update { state -> state.copy(status = ErrorMessage()) }
        hideProgress()
    }

    override fun onActionData(actionComponentData: ActionComponentData) = Unit

    override fun onResultCode(componentResult: ComponentResult) {
        // A missing code becomes an empty string, and any code with no matching adyenCode falls
        // back to UNKNOWN.
        val resultCode = componentResult.resultCode ?: ""
        val resultStatus = PaymentResultCode.values()
            .firstOrNull { code -> code.adyenCode == resultCode }
            ?: PaymentResultCode.UNKNOWN
        // Only AUTHORIZED clears the status to BlankStatus; every other code, UNKNOWN included,
        // shows the payment error title and body. Both branches hide progress.
        when(resultStatus) {
            PaymentResultCode.AUTHORIZED -> {
                stateFlow.update { state -> state.copy(status = BlankStatus) }
                hideProgress()
            }
            else -> {
                stateFlow.update { state -> state.copy(status = ErrorMessage(title = R.string.payment_error_title, body = R.string.payment_error_body )) }
                hideProgress()
            }
        }
    }


    override fun onStateUpdated(state: ComponentState) {
        val uiState = state as CardComponentState
    }

    override fun onActionHandled(actionData: Action) {
        hideProgress()
    }

    /** Makes the card form's component (CheckoutCallbackFunction case 5), so the screen can show it. */
    internal fun loadPaymentMethods() {
        // The factory gets this view model as the listener, so the component's later callbacks
        // arrive in this class.
        stateFlow.update { state -> state.copy(cardComponent = cardInteractor.createCardComponent(this)) }
    }

    /** The card payment as the screen shows it. */
    val state: kotlinx.coroutines.flow.StateFlow<PaymentState> get() = stateFlow
}
