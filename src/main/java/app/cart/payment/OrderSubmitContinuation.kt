/*
 * Runs checkout work as a coroutine body. In kind 0 the checkout state is Idle while the order is
 * submitted and returns to Initial on both success and failure. Success navigates to order
 * confirmation, and failure may publish an error dialog through the cart repository's state.
 */
package app.cart.payment

import app.ui.util3.Initial
import app.ui.util3.Idle
import androidx.navigation.ActionOnlyNavDirections as NavArgs
import com.evdarex.diy.R
import com.evdarex.diy.service.order.domain.DuplicateOrderSubmitException
import com.evdarex.diy.service.order.domain.InvalidAppCheckException
import app.color2.DialogData as DialogModel
import state.DataState as ErrorShown
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import repository.result.Failure as SubmitFailure
import repository.result.Outcome as SubmitResult
import repository.result.Success as SubmitSuccess
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Kind 0 submits the order. Any other kind navigates up and then requests a session.
 */
class OrderSubmitContinuation(
    val viewModel: CheckoutViewModel,
    continuation: Continuation<Unit>?,
    val kind: Int
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * invokeSuspend starts directly on the given continuation. The call returns Unit when the body
     * finishes without suspending, and otherwise the suspension marker.
     */
    override fun invoke(value: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { invokeSuspend(Unit) }.startCoroutineUninterceptedOrReturn(continuation)

    suspend fun invokeSuspend(result: Any?) {
        when (kind) {
            0 -> {
                viewModel.checkoutState.state.update { Idle }
                val outcome = viewModel.paymentRepository.submitOrder()
                // A result that is not an Outcome fails this cast with ClassCastException.
                val submitResult = outcome as SubmitResult<*>
                if (submitResult is SubmitSuccess) {
                    viewModel.checkoutState.state.update { Initial }
                    val directions = NavArgs(R.id.toOrderConfirmation)
                    viewModel.colorRepository.navigationCallback?.invoke(directions)
                } else {
                    // An Outcome that is neither Success nor Failure throws before the state is
                    // reset, so the checkout state stays Idle.
                    if (submitResult !is SubmitFailure) {
                        throw NoWhenBranchMatchedException()
                    }
                    viewModel.checkoutState.state.update { Initial }
                    val errorState = viewModel.cartRepository
                    val error = submitResult.error
                    // A duplicate submission shows no error.
                    if (error !is DuplicateOrderSubmitException) {
                        // An app check error shows the mapped dialog only when the mapper returns
                        // one. Any other error shows a generic dialog whose action is
                        // CheckoutLauncher (this continuation's kind 1).
                        if (error is InvalidAppCheckException) {
                            // mapError may return null, in which case no dialog is published and
                            // the error state keeps its value.
                            val dialog = viewModel.navigator.mapError(error)
                            if (dialog != null) {
                                errorState.state.update { ErrorShown(dialog) }
                            }
                        } else {
                            errorState.state.update {
                                ErrorShown(DialogModel(posAction = CheckoutLauncher(viewModel, 1) as () -> Unit))
                            }
                        }
                    }
                }
                return Unit
            }
            else -> {
                viewModel.colorRepository.navigateUp()
                viewModel.orderService.requestSession()
                return Unit
            }
        }
    }
}
