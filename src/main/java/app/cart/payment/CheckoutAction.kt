package app.cart.payment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The action of the checkout's error dialog: runs [OrderSubmitContinuation] of the same kind on the
 * view model's scope (kind 1 goes back and opens the payment session again).
 */
class CheckoutAction(val viewModel: CheckoutViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch { OrderSubmitContinuation(viewModel, null, kind).invokeSuspend(Unit) }
    }
}
