package payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.checkout.ComponentFactory2
import app.nav.deeplink.DeepLinkNavigator
import app.order.Crypto
import app.order.SubmitService
import app.payment.SessionFetcher
import app.ui.util3.ApiEnvironment
import app.ui.util3.Idle
import app.ui.util3.Initial
import callback.ComponentListener
import com.evdarex.diy.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import palette.CheckoutErrorMapper
import repository.result.Failure
import repository.result.Success
import state.DataState
import state.ThemeStore

/**
 * Places the order being reviewed. An order with peel-and-stick samples is paid by card first: the
 * payment session is opened and the card component submits the payment; its result reaches the
 * card payment's listener, and only an authorised payment lets the order be submitted. An order of
 * colour chips alone is submitted at once. A placed order goes on to the confirmation.
 */
class CheckoutViewModel(
    private val store: Crypto,
    private val sessionFetcher: SessionFetcher,
    private val submitService: SubmitService,
    private val componentFactory: ComponentFactory2,
    private val errorMapper: CheckoutErrorMapper,
    private val errorState: ThemeStore,
    private val navigator: DeepLinkNavigator,
    private val loadingIndicator: ApiEnvironment,
) : ViewModel() {

    private val placed = MutableStateFlow(false)

    /** Whether the order has been placed. */
    val orderPlaced: StateFlow<Boolean> = placed

    val requiresPayment: Boolean get() = store.detailsFlow.value.hasPsItems

    /** Opens the payment session and submits the card payment, whose result [cardListener] hears. */
    fun payByCard(cardListener: ComponentListener) {
        viewModelScope.launch {
            loadingIndicator.setState(Idle)
            when (val session = sessionFetcher.requestSession()) {
                is Success<*> -> componentFactory.createCardComponent(cardListener).submit()
                is Failure<*> -> showError(session.error)
            }
            loadingIndicator.setState(Initial)
        }
    }

    /** Submits the order; a failure shows its dialog. */
    fun submitOrder() {
        viewModelScope.launch {
            loadingIndicator.setState(Idle)
            when (val result = submitService.submitOrder()) {
                is Success<*> -> {
                    placed.value = true
                    navigator.navigationCallback?.invoke(ActionOnlyNavDirections(R.id.toOrderConfirmation))
                }
                is Failure<*> -> showError(result.error)
            }
            loadingIndicator.setState(Initial)
        }
    }

    private fun showError(error: Throwable?) {
        val dialog = error?.let { errorMapper.mapError(it) } ?: return
        errorState.state.value = DataState(dialog)
    }
}
