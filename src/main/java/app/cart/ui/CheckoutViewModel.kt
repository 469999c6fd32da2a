/*
 * Holds the checkout screen's state in several flows and starts the work that fills them. On
 * creation it launches the promo-driven sample refresh and the login and navigation pass. It
 * repeats that pass when loadingState turns false, which happens when an addToCart job ends.
 * Removing a sample takes two steps: onRemoveClicked stores the pending selection in bannerState,
 * and onDialogConfirmed reads it back and resubmits the colour through addToCart with that
 * sample's count set to zero.
 */
package app.cart.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.airship.ListenerWrapper
import app.colors.StateHolder
import app.credentials.AccountService
import app.ui.util3.ApiEnvironment
import app.featureflags.AppStateStore
import app.nav.deeplink.DeepLinkNavigator
import app.ui.selection.MultiStateHolder
import app.checkout.CheckoutStateMachine
import app.checkout.NavigationFinished
import app.checkout.NavigationStarted
import app.user.session.ReportRepository
import app.build.NetworkAvailability
import app.account2.ShippingDetailsLoader
import app.util.ResultFetcherWrapper
import app.experience.AuthProvider
import app.favorites.ReminderRequest
import app.tracking.ResourceProvider
import app.scoring.SelectUiModel
import app.ui.session.SessionStateHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import state.NotificationStyle as ErrorDialogState
import state.DataState as ShowErrorDialog
import state.ThemeStore
import palette.ColorSampleLoader
import palette.CartSource
import adapters.DefaultInstance
import adapters.SampleSelection
import adapters.SearchState
import cart.ColorFilter
import dialog.ConfirmDialogState
import com.evdarex.diy.R
import androidx.navigation.ActionOnlyNavDirections as NavigateAction
import flows.collectIn

class CheckoutViewModel(
    val navigator: DeepLinkNavigator,
    val cartRepository: ColorSampleLoader,
    val resourceProvider: ReportRepository,
    val errorHandler: ThemeStore,
    val orderRepository: ReminderRequest,
    val cartSource: CartSource,
    val promoRepository: ResultFetcherWrapper,
    val analyticsTracker: NetworkAvailability,
    @JvmField val stringProvider: ResourceProvider,
    override val sessionState: ApiEnvironment,
    val messageQueue: ListenerWrapper,
    val connectivityMonitor: AppStateStore,
    val stateMachine: CheckoutStateMachine,
    val trackingStore: StateHolder,
    val sessionRepository: AccountService,
    val navigationEvents: MultiStateHolder,
    val cartSyncer: ShippingDetailsLoader,
    val localeProvider: AuthProvider,
) : ViewModel(), SessionStateHandler {

    val cartState = MutableStateFlow(CartState(emptyList(), emptyList(), false, false, false, false))
    val checkoutState = MutableStateFlow(AuthState(false, false, false, false, false))
    /**
     * Starts true, so the first false written when an addToCart job ends is a change the listener
     * in init receives; as a StateFlow it emits nothing when set to false while already false.
     */
    val loadingState = MutableStateFlow(true)
    /**
     * DefaultInstance.INSTANCE means no removal is pending; a SampleSelection means one awaits
     * confirmation.
     */
    val bannerState = MutableStateFlow<SearchState>(DefaultInstance.INSTANCE)
    val visibleState = mutableStateOf(false)

    init {
        viewModelScope.launch { CheckoutSyncLambda(this@CheckoutViewModel, 2)(this) }

        viewModelScope.launch { CheckoutSyncLambda(this@CheckoutViewModel, 3)(this) }

        collectIn(loadingState, viewModelScope) { isLoading ->
            if (!isLoading) {
                // Re-runs the login and navigation pass once a cart update has finished.
                viewModelScope.launch { CheckoutSyncLambda(this@CheckoutViewModel, 3)(this) }
            }
        }
    }

    fun navigateToConsolidatedCheckout() {
        // The started and finished events bracket the navigation call, so the state machine sees
        // the events in that order.
        stateMachine.dispatch(NavigationStarted)
        navigator.dispatchResult(NavigateAction(R.id.toConsolidatedCheckout))
        stateMachine.dispatch(NavigationFinished)
    }

    fun showNoInternetError() {
        errorHandler.state.update {
            // Uses the generic error dialog with only its subtitle replaced by the no-internet
            // text.
            ShowErrorDialog(ErrorDialogState.genericError.copy(subtitle = R.string.no_internet_checkout_body))
        }
    }

    fun addToCart(model: SelectUiModel) {
        viewModelScope.launch {
            cartSource.addToCart(model)
            visibleState.value = true
        }.invokeOnCompletion {
            // Runs however the job ends, including failure or cancellation, so loading is cleared
            // even when the add throws.
            loadingState.value = false
        }
    }

    /** Asks to confirm taking one sample type of a colour out of the cart. */
    fun onRemoveClicked(model: SelectUiModel, type: ColorFilter) {
        bannerState.value = SampleSelection(model, type)
    }

    fun onDialogDismissed() {
        bannerState.value = DefaultInstance.INSTANCE
    }

    /** Takes the confirmed sample type out of the cart: its count goes to 0. */
    fun onDialogConfirmed(dialog: ConfirmDialogState) {
        // Returns early when no selection is pending, for example after the dialog was dismissed.
        val selection = bannerState.value as? SampleSelection ?: return
        val model = selection.model
        // For CC only colorChip's quantity becomes 0, and any other type zeroes peelAndStick; the
        // other option keeps its count.
        addToCart(
            if (selection.sampleType == ColorFilter.CC) model.copy(colorChip = model.colorChip.copy(quantity = 0))
            else model.copy(peelAndStick = model.peelAndStick.copy(quantity = 0))
        )
    }
}
