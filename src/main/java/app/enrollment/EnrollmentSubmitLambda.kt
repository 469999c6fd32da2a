/*
 * Each object wraps a suspend block that runs with a WithCart receiver, which supplies the
 * repositories, sessions, navigator and current state it uses. SKIP_ACCOUNT_CREATION and
 * CREATE_ACCOUNT set colorRepository to Loading before their work and back to Idle after it.
 */
package app.enrollment

import androidx.lifecycle.viewModelScope
import app.ui.util3.Idle
import app.ui.util3.Loading
import state.DataState
import repository.result.Failure
import repository.result.Success
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

sealed class EnrollmentSubmitLambda(val fn: suspend WithCart.() -> Unit) {
    object SKIP_ACCOUNT_CREATION : EnrollmentSubmitLambda(
        {
            colorRepository.state.update { Loading }
            /**
             * When a role session can be used, the shopper counts as registered without a fetch;
             * otherwise the stored perks status decides it, and a Failure counts as not
             * registered.
             */
            if (userSession.canUseRoleSession()) {
                isRegisteredShopper(true)
            } else {
                when (val result =
                    sampleRepository.fetchStoredPerksUseCase()) {
                    is Success -> {
                        isRegisteredShopper(result.data.status)
                    }

                    is Failure -> isRegisteredShopper(false)
                }
            }
            /**
             * The cleanup is launched as a separate coroutine, so launch returns at once and Idle
             * below can be set before the cleanup has finished.
             */
            viewModelScope.launch {
                cartSession.fetchOrderHistory()
                accountUseCase.clearEnrollmentData()
                checkoutState.clearState()
                navigator.clear()
            }

            colorRepository.state.update { Idle }
        }
    )

    /**
     * Runs the same four cleanup calls as SKIP_ACCOUNT_CREATION, but directly in order within the
     * running block instead of launching them.
     */
    object FETCH_REGISTERED_USER_INFO : EnrollmentSubmitLambda(
        {
            cartSession.fetchOrderHistory()
            accountUseCase.clearEnrollmentData()
            checkoutState.clearState()
            navigator.clear()
        }
    )

    object CREATE_ACCOUNT : EnrollmentSubmitLambda(
        {
            colorRepository.state.update { Loading }
            // If the order number verifies, the checkbox is cleared and the screen moves to
            // NEW_ACCOUNT_ENROLLMENT; on failure the screen stays and orderVerificationError is
            // posted to sessionPrefs.
            when (val result =
                orderRepository.verifyOrderUseCase(currentState.orderNumber)) {
                is Success -> {
                    updateState {
                        copy(checkboxState = false, screenType = EnrollmentState.NEW_ACCOUNT_ENROLLMENT)
                    }
                }

                is Failure -> sessionPrefs.state.update { DataState(orderVerificationError) }
            }

            colorRepository.state.update { Idle }
        }
    )
}
