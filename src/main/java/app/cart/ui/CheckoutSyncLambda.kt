package app.cart.ui

import app.colors.data.ColorSummary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import n50.n_2
import state.DataStateMessage

/**
 * Runs one of several coroutine bodies, chosen by caseIndex. Values 0, 1 and 2 each have their own
 * branch, and any other value runs the sign-in branch.
 */
class CheckoutSyncLambda(
    private val viewModel: CheckoutViewModel,
    // Selects which of the view model's coroutine bodies this instance runs.
    private val caseIndex: Int,
) {
suspend operator fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                val saved = viewModel.orderRepository
                    .loadTimestampsByName().map { ColorSummary.fromSavedColor(it, false) }
                // Only the first 10 saved colors are kept. The flag records that more exist, so 14
                // saved gives 10 in the cart and the flag set to true.
                val more = saved.size > 10
                viewModel.cartState.update {
                    it.copy(samplesInCart = saved.take(10), hasSavedMoreColorsThanMax = more)
                }
            }

            1 -> {
                val samples = viewModel.cartRepository.load()
                if (samples.isEmpty()) {
                    // A message is posted only when the loaded list is empty. A non-empty result
                    // changes no state here.
                    viewModel.messageQueue.listener.post(DataStateMessage("empty_cart"))
                }
            }

            2 -> {
                // collect suspends for as long as the flow keeps emitting. Each emission replaces
                // sampleColors outright.
                n_2.k(viewModel.promoRepository.load()).collect { sampleColors ->
                    viewModel.cartState.update {
                        it.copy(sampleColors = sampleColors)
                    }
                }
            }

            else -> {
                val isUserAuthenticated = viewModel.sessionRepository.load()
                val isAuthFeatureEnabled = viewModel.connectivityMonitor.isAuthFlowEnabled()
                viewModel.checkoutState.update {
                    it.copy(
                        isAuthFeatureEnabled = isAuthFeatureEnabled,
                        isUserAuthenticated = isUserAuthenticated,
                    )
                }
                if (isUserAuthenticated) {
                    viewModel.cartSyncer.loadUserDetails()
                }
                // This reads the stored flag again after loadUserDetails has returned, rather than
                // using the local value.
                if (viewModel.checkoutState.value.isUserAuthenticated) {
                    viewModel.navigateToConsolidatedCheckout()
                }
                // This update runs whether or not navigation happened, so loading and the sign-in
                // prompt are always cleared. The guest flow is on exactly when the stored auth
                // feature flag is off.
                viewModel.checkoutState.update {
                    it.copy(
                        isSignInPromptVisible = false,
                        isGuestCheckoutFlowActive = !viewModel.checkoutState.value.isAuthFeatureEnabled,
                        isLoading = false,
                    )
                }
            }
        }
    }
}
