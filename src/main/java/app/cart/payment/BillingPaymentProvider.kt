/*
 * A no-argument function object: kind 0 resolves the CheckoutViewModel from the fragment's view
 * model store, creation extras and injection scope, and any other kind is the billing screen's
 * close action.
 */
package app.cart.payment

import androidx.navigation.ActionOnlyNavDirections as NavArgs
import app.ui.util3.Initial
import com.evdarex.diy.R
import com.evdarex.diy.feature.cart.presentation.checkout.billingandpayment.BillingAndPaymentFragment
import injection.resolveScope
import kotlinx.coroutines.flow.update

class BillingPaymentProvider(
    val fragment: BillingAndPaymentFragment,
    val kind: Int
) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> app.support.util.AppHelpers2.resolveViewModel(
            CheckoutViewModel::class,
            fragment.viewModelStore,
            null,
            fragment.defaultViewModelCreationExtras,
            fragment.resolveScope()
        ) as CheckoutViewModel
        else -> {
            // The state goes back to Initial and the validator resets before navigating, so both
            // are cleared even when navigationCallback is null and no navigation happens.
            val model = fragment.viewModel.value as CheckoutViewModel
            model.checkoutState.stateFlow.update { Initial }
            model.formValidator.reset()
            val directions = NavArgs(R.id.toSamplesCart)
            model.colorRepository.navigationCallback?.invoke(directions)
            Unit
        }
    }
}
