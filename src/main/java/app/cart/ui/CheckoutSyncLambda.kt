/*
 * Runs one of several coroutine bodies against a CheckoutViewModel, chosen by caseIndex. The
 * bodies load saved entries into the favourites, post an empty-cart message, refresh samples on
 * each promo result, or resolve login state and navigate. It implements Function2 so it can be
 * started with an explicit completion. The view model calls the suspending invoke directly inside
 * viewModelScope.launch. Every body works through the view model's flows and repositories, and the
 * instance holds nothing beyond its two constructor values.
 */
package app.cart.ui

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import n50.n_2
import app.result.ResultData as DataStateMessage

class CheckoutSyncLambda(
    private val viewModel: CheckoutViewModel,
    // Selects which of the view model's coroutine bodies this instance runs.
    private val caseIndex: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** The form the cart's Java actions launch: (view model, completion, case). */
    constructor(viewModel: CheckoutViewModel, completion: Continuation<*>?, caseIndex: Int) : this(viewModel, caseIndex)

    /**
     * Wraps the suspending invoke and starts it on the caller's thread with the given completion.
     * It returns COROUTINE_SUSPENDED if the body suspends and the result otherwise.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { invoke(scope) }.startCoroutineUninterceptedOrReturn(completion)

@JvmName("runCase")
suspend operator fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                val saved = viewModel.orderRepository
                    .loadTimestampsByName().map { it.toUiModel() }
                // With 12 saved entries, favoriteColors gets the first 10 and the flag is true;
                // with exactly 10 the flag is false.
                val more = saved.size > 10
                viewModel.cartState.update {
                    it.copy(favoriteColors = saved.take(10), hasSavedMoreColorsThanMax = more)
                }
            }

            1 -> {
                val samples = viewModel.cartRepository.loadSamples()
                if (samples.isEmpty()) {
                    // Only an empty sample list posts a message; a non-empty list leaves state
                    // untouched.
                    viewModel.messageQueue.listener.onResult(DataStateMessage("empty_cart"))
                }
            }

            2 -> {
                // For each value of the transformed promo result flow, samples are reloaded and
                // republished with hasLoaded set; collect suspends until that flow completes.
                n_2.k(viewModel.promoRepository.fetchResult()).collect {
                    val sampleColors = viewModel.cartRepository.loadSamples().map { it.toUiModel() }
                    viewModel.cartState.update {
                        it.copy(samples = sampleColors, hasLoaded = true)
                    }
                }
            }

            else -> {
                val isUserAuthenticated = viewModel.sessionRepository.isLoggedIn()
                val isAuthFeatureEnabled = viewModel.connectivityMonitor.isAuthFlowEnabled()
                viewModel.checkoutState.update {
                    // mask 7 keeps the first three flags
                    AuthState.copy(it, false, false, false, isAuthFeatureEnabled, isUserAuthenticated, 7)
                }
                if (isUserAuthenticated) {
                    viewModel.cartSyncer.loadUserDetails()
                }
                // Reads the flow rather than the local value, so navigation follows whatever the
                // first update stored.
                if (viewModel.checkoutState.value.isUserAuthenticated) {
                    viewModel.navigateToConsolidatedCheckout()
                }
                // Runs after any user detail load and navigation; its second flag is the negation
                // of the stored auth feature flag.
                viewModel.checkoutState.update {
                    // mask 28 keeps the last three flags
                    AuthState.copy(it, false, !viewModel.checkoutState.value.isAuthFeatureEnabled, false, false, false, 28)
                }
            }
        }
    }
}
