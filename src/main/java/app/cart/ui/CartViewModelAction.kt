/*
 * Runs one cart or checkout step on the CheckoutViewModel, chosen by index. Indices 0 and 2 check
 * the network first and show the no-internet error when it is down. Index 1 updates the auth
 * state, marks the session as a new-user login and opens login. Any other index stores whether the
 * resolved locale's country matches the US.
 */
package app.cart.ui

import app.credentials.DefaultLocaleProvider
import app.colors.LoginStateNewUser
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import app.cart.ui.CheckoutViewModel as CartViewModel

class CartViewModelAction(
    private val index: Int,
    private val item: CartViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The form the cart's Java actions launch: (view model, completion, index). */
    constructor(item: CartViewModel, completion: Continuation<*>?, index: Int) : this(index, item)

    /**
     * The CoroutineScope is ignored, so both invoke forms run the same dispatch.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        when(index) {
            0 -> {
                if (!item.analyticsTracker.isNetworkAvailable()) {
                    item.showNoInternetError()
                } else {
                    // mask 30 keeps all but the guest prompt (the sheet)
                    item.checkoutState.update { state -> AuthState.copy(state, false, false, false, false, false, 30) }
                    item.navigateToConsolidatedCheckout()
                }
            }
            1 -> {
                // The state update and session change come before navigateToLogin, so the login
                // screen already sees them.
                item.checkoutState.update { AuthState.copy(it, false, false, true, false, false, 24) }
                item.sessionState.state.value = LoginStateNewUser()
                item.navigator.navigateToLogin()
            }
            2 -> {
                val currentState = item.checkoutState
                if (!item.analyticsTracker.isNetworkAvailable()) {
                    item.showNoInternetError()
                } else if (currentState.value.showGuestPrompt) {
                    currentState.update { AuthState.copy(it, true, false, false, false, false, 30) }
                } else {
                    item.navigateToConsolidatedCheckout()
                }
            }
            else -> {
                // The cast throws ClassCastException if localeProvider is any other
                // implementation.
                val currentLocale: Locale = (item.localeProvider as DefaultLocaleProvider).resolveLocale()
                item.loadingState.update { currentLocale.country == Locale.US.country }
            }
        }
    }
}
