package app.checkout2

import androidx.navigation.ActionOnlyNavDirections
import com.evdarex.diy.R
import app.ui.util3.Idle
import app.ui.util3.Initial
import repository.result.Failure
import repository.result.Success

// Submits the order and resets the loading state once the result has been handled
public suspend fun completeOrder(viewModel: CheckoutViewModel2) {
    // Initial is restored only after navigation or error reporting, and never if submitOrder
    // throws.
    viewModel.loadingIndicator.setState(Idle)
    when (val result = viewModel.paymentSource.submitOrder()) {
        is Success -> {
            viewModel.navigator.navigationCallback?.invoke(ActionOnlyNavDirections(R.id.toOrderConfirmation))
        }
        is Failure -> {
            // A Failure without a throwable reports nothing.
            result.throwable?.let {
                viewModel.onError(it)
            }
        }
    }
    viewModel.loadingIndicator.setState(Initial)
}

// Submits the order and resets the loading state before the result is handled
public suspend fun placeOrder(viewModel: CheckoutViewModel2) {
    // Here Initial is set before navigation or error reporting. If submitOrder throws, the state
    // stays Idle.
    viewModel.loadingIndicator.setState(Idle)
    when (val result = viewModel.paymentSource.submitOrder()) {
        is Success -> {
            viewModel.loadingIndicator.setState(Initial)
            viewModel.navigator.navigationCallback?.invoke(ActionOnlyNavDirections(R.id.toOrderConfirmation))
        }
        is Failure -> {
            viewModel.loadingIndicator.setState(Initial)
            result.throwable?.let {
                viewModel.onError(it)
            }
        }
    }
}
