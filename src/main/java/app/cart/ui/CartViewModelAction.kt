package app.cart.ui

import app.credentials.DefaultLocaleProvider
import app.colors.LoginStateNewUser
import java.util.Locale
import kotlinx.coroutines.flow.update

class CartViewModelAction(
    private val index: Int,
    private val item: CartViewModel
) {

    /**
     * index 0 hides the guest prompt and opens checkout. 1 starts sign-in. 2 opens checkout or
     * shows the guest prompt. Any other value sets loadingState from the locale. Actions 0 and 2
     * stop at the network error when offline.
     */
    suspend operator fun invoke() {
        when(index) {
            0 -> {
                if (!item.analyticsTracker.isNetworkAvailable()) {
                    item.notifyNetworkErrorIfOffline()
                } else {
                    item.checkoutState.update { state -> state.copy(showGuestPrompt = false) }
                    item.openConsolidatedCheckout()
                }
            }
            1 -> {
                // Clears both guest flags before marking sign-in as triggered, then sets the
                // new-user login state before navigating.
                item.checkoutState.update { it.copy(showGuestPrompt = false, proceedAsGuest = false, isSignInTriggered = true) }
                item.sessionState.state.value = LoginStateNewUser
                item.navigator.navigate()
            }
            2 -> {
                val currentState = item.checkoutState
                if (!item.analyticsTracker.isNetworkAvailable()) {
                    item.notifyNetworkErrorIfOffline()
                } else if (currentState.value.shouldShowGuestPrompt) {
                    currentState.update { it.copy(showGuestPrompt = true) }
                } else {
                    item.openConsolidatedCheckout()
                }
            }
            else -> {
                // The cast throws ClassCastException unless localeProvider is a
                // DefaultLocaleProvider.
                val currentLocale: Locale = (item.localeProvider as DefaultLocaleProvider).resolveLocale()
                // Set to true only when the resolved country equals the US country code.
                item.loadingState.update { currentLocale.country == Locale.US.country }
            }
        }
    }
}
