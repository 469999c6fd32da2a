package checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout2.CartSummaryState
import app.checkout2.orderSummaryOf
import app.order.Crypto
import colorservice.ColorService
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The order being placed, as the review and confirmation screens show it: its summary and number. */
class CheckoutSummaryViewModel(private val store: Crypto, private val colors: ColorService) : ViewModel() {
    val summary: StateFlow<CartSummaryState> = store.detailsFlow
        .map { colors.orderSummaryOf(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, orderSummaryOf(store.detailsFlow.value))

    val orderNumber: String get() = store.detailsFlow.value.id
}
