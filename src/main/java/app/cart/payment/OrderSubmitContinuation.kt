package app.cart.payment

import app.ui.util3.Initial
import app.ui.util3.Idle
import app.payment.SessionFetcherImpl
import app.order.SubmitOrderUseCase
import app.actions.NavArgs
import app.collections.SuspendLambdaBase
import com.evdarex.diy.R
import com.evdarex.diy.service.order.domain.DuplicateOrderSubmitException
import com.evdarex.diy.service.order.domain.InvalidAppCheckException
import dialogs.DialogModel
import errors.ErrorShown
import kotlinx.coroutines.flow.update
import orders.SubmitFailure
import orders.SubmitResult
import orders.SubmitSuccess
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Kind 0 submits the order. Any other kind navigates up and then requests a session. label records
 * where a suspended call resumes.
 */
class OrderSubmitContinuation(
    val viewModel: CheckoutViewModel,
    continuation: Continuation<Unit>?,
    val kind: Int
) : SuspendLambdaBase(2, continuation), Function2<Any, Continuation<Unit>, Any?> {

    var label: Int = 0

    override fun create(value: Any?, continuation: Continuation<*>?): Continuation<Unit> =
        OrderSubmitContinuation(viewModel, continuation as Continuation<Unit>?, kind)

    override fun invoke(value: Any, continuation: Continuation<Unit>): Any? =
        (create(value, continuation) as OrderSubmitContinuation).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                var outcome = result
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        com.bumptech.glide.c_2.r(result)
                        // Idle is set before submitting. Every result path below sets Initial
                        // again, and the screen composes Content while Idle.
                        viewModel.checkoutState.stateFlow.update { Idle }
                        // label is set before the call, so a suspended submit resumes in branch 1
                        // with its result.
                        label = 1
                        outcome = (viewModel.orderService as SubmitOrderUseCase).submitOrder(this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> com.bumptech.glide.c_2.r(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached directly when submit returns without suspending, or after resuming from
                // branch 1.
                val submitResult = outcome as SubmitResult
                if (submitResult is SubmitSuccess) {
                    // On success, state is cleared first. Navigation to order confirmation is
                    // skipped if no callback is set.
                    viewModel.checkoutState.stateFlow.update { Initial }
                    val directions = NavArgs(R.id.toOrderConfirmation)
                    viewModel.colorRepository.navigationCallback?.invoke(directions)
                } else {
                    if (submitResult !is SubmitFailure) {
                        // Only SubmitSuccess and SubmitFailure are handled. Any other result
                        // throws.
                        throw NoWhenBranchMatchedException()
                    }
                    viewModel.checkoutState.stateFlow.update { Initial }
                    val errorState = viewModel.errorState
                    val error = submitResult.error
                    // A duplicate submission shows no error.
                    if (error !is DuplicateOrderSubmitException) {
                        // An app check error shows the mapped dialog only when the mapper returns
                        // one. Any other error shows a generic dialog whose action is
                        // CheckoutAction kind 1.
                        if (error is InvalidAppCheckException) {
                            val dialog = viewModel.errorMapper.map(error)
                            if (dialog != null) {
                                errorState.stateFlow.update { ErrorShown(dialog) }
                            }
                        } else {
                            errorState.stateFlow.update {
                                ErrorShown(DialogModel(0, null, 0, null, CheckoutAction(viewModel, 1), null, null, 111))
                            }
                        }
                    }
                }
                return Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        com.bumptech.glide.c_2.r(result)
                        // Navigation up happens before the session request, so it is not affected
                        // by whether the request suspends.
                        viewModel.colorRepository.navigateUp()
                        label = 1
                        if ((viewModel.navigator as SessionFetcherImpl).requestSession(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> com.bumptech.glide.c_2.r(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The session request's result is not used.
                return Unit
            }
        }
    }
}
