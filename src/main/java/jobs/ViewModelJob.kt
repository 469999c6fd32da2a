package jobs

import app.account.NewAccountPasswordViewModel
import app.account.createAccount
import app.cart.ui.CheckoutViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A view model's coroutine body chosen by [kind]: 16 creates the account from the password step,
 * 29 puts the cart's colours (as the cart shows them) into the cart.
 */
class ViewModelJob(
    private val viewModel: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            16 -> (viewModel as NewAccountPasswordViewModel).createAccount()
            29 -> (viewModel as CheckoutViewModel).let { cart -> cart.cartState.value.samples.forEach { cart.cartSource.addToCart(it) } }
        }
    }
}
