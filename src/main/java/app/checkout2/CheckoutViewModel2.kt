package app.checkout2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account2.EditorSource
import app.account2.ShippingDetailsModel
import app.account2.ShippingDetailsStore
import app.color2.DialogData
import app.colordetail.FlowCollectorAdapter
import app.nav.deeplink.DeepLinkNavigator
import app.order.Crypto
import app.order.OrderDetailsStore
import app.order.SubmitService
import app.ui.util3.ApiEnvironment
import app.ui.util3.Initial
import com.evdarex.diy.core.data.retrofit.ServiceCallError
import flows.collectIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import palette.CheckoutErrorMapper
import resources.ResourceProvider
import state.DataState
import state.ThemeStore

class CheckoutViewModel2(
    private val editorSource: EditorSource,
    private val userSettings: Crypto,
    private val paymentSource: SubmitService,
    private val analytics: DeepLinkNavigator,
    private val navigator: ApiEnvironment,
    private val errorState: ThemeStore,
    private val errorMapper: CheckoutErrorMapper,
    private val orderService: ResourceProvider
) : ViewModel() {

    private val _uiState = MutableStateFlow(
        CheckoutState(
            false,
            ExpandedSectionsState(CheckoutStep.UNKNOWN, CheckoutStep.UNKNOWN, CheckoutStep.UNKNOWN),
            false,
            true,
            PaymentMethod2.NONE,
            false
        )
    )
    val uiState: MutableStateFlow<CheckoutState> = _uiState

    init {
        // editorSource must be a ShippingDetailsStore, or the cast throws during construction.
        collectIn(
            flowSource = (editorSource as ShippingDetailsStore).state,
            scope = viewModelScope,
            action = CheckoutStateUpdater(this, null, 1)
        )

        // Derive the initial section states from the current shipping details
        val shippingDetails = (editorSource.state.value as ShippingDetailsModel)

        // Sections open one at a time. An invalid contact opens contact and leaves the later
        // sections UNKNOWN. A valid contact with an invalid address opens the address section.
        // Only when both are valid does the payment section open for editing.
        val firstStep = when {
            !shippingDetails.contact.valid -> CheckoutStep.EDITING
            else -> CheckoutStep.COMPLETE
        }
        val secondStep = when {
            firstStep == CheckoutStep.COMPLETE && !shippingDetails.shippingAddress.valid -> CheckoutStep.EDITING
            firstStep == CheckoutStep.COMPLETE -> CheckoutStep.COMPLETE
            else -> CheckoutStep.UNKNOWN
        }
        val thirdStep = when {
            firstStep == CheckoutStep.COMPLETE && secondStep == CheckoutStep.COMPLETE -> CheckoutStep.EDITING
            else -> CheckoutStep.UNKNOWN
        }

        val sectionState = ExpandedSectionsState(
            contactState = firstStep,
            addressState = secondStep,
            paymentState = thirdStep
        )

        _uiState.update {
            val hasPsItems = (userSettings as OrderDetailsStore).detailsFlow
                .value
                .hasPsItems

            // No payment method is chosen while the payment section is UNKNOWN. Otherwise Google
            // Pay is preferred if it is already enabled, and card is the fallback.
            val payMethod = when {
                sectionState.paymentState == CheckoutStep.UNKNOWN -> PaymentMethod2.NONE
                it.isGooglePayEnabled -> PaymentMethod2.G_PAY
                else -> PaymentMethod2.CC
            }
            it.copy(
                sectionStates = sectionState,
                requiresPayment = hasPsItems,
                selectedPayMethod = payMethod
            )
        }

        collectIn(
            flowSource = FlowCollectorAdapter(_uiState, 11),
            scope = viewModelScope,
            action = CheckoutStateUpdater(this, null, 0)
        )
    }

    // -----------------------------------------------------------------
    // Section expansion
    // -----------------------------------------------------------------

    fun startEditing() {
        val state = _uiState.value
        val updateSectionStates = state.sectionStates.copy(
            addressState = CheckoutStep.EDITING
        )
        _uiState.update { it.copy(sectionStates = updateSectionStates) }
    }

    // -----------------------------------------------------------------
    // Error handling
    // -----------------------------------------------------------------

    fun handleError(error: Throwable) {
        val message = error.message
        // A 400 error whose message contains MAX_ORDER_COUNT sets hasReachedMaxOrders instead of
        // opening a dialog. Every other error, including a 400 with no message, goes through
        // errorMapper.
        val isMaxErrors = error is ServiceCallError
                && error.code == 400
                && message != null
                && message.contains("MAX_ORDER_COUNT")

        val uiError = if (isMaxErrors) {
            _uiState.update { it.copy(hasReachedMaxOrders = true) }
            null
        } else {
            errorMapper.mapError(error)
        }

        // mapError may return null, and then no dialog is shown.
        uiError?.let { showError(it) }
    }

    fun showError(error: DialogData) {
        // The navigator is reset to Initial before the error is published to errorState.
        navigator.setState(Initial)
        errorState.state.update { DataState(error) }
    }

    // -----------------------------------------------------------------
    // Google Pay toggle
    // -----------------------------------------------------------------

    fun setGooglePayAvailable(available: Boolean) {
        val currentState = _uiState.value
        // A method is only picked while none is selected: Google Pay if available, otherwise card.
        // An existing selection is kept, but the enabled flag is always updated.
        val newMethod = when {
            currentState.selectedPayMethod == PaymentMethod2.NONE
                    && available -> PaymentMethod2.G_PAY

            currentState.selectedPayMethod == PaymentMethod2.NONE -> PaymentMethod2.CC
            else -> currentState.selectedPayMethod
        }
        _uiState.update {
            it.copy(isGooglePayEnabled = available, selectedPayMethod = newMethod)
        }
    }
}
