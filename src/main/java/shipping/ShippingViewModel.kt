package shipping

import androidx.lifecycle.ViewModel
import checkout.steps.CartRefresher
import checkout.steps.Checkout
import checkout.steps.CheckoutAnalytics
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import loading.HideLoading
import loading.LoadingIndicator
import repository.result.Failure
import repository.result.Outcome
import repository.result.Success

data class ShippingUiState(val checkout: Checkout = Checkout(), val isComplete: Boolean = false, val error: String? = null)

/** The shipping address the user entered; it is valid once every line the form asks for is filled in. */
class AddressRepository {
    val lines = MutableStateFlow(emptyList<String>())

    fun validateAddress(): Outcome<Unit> =
        if (lines.value.isNotEmpty() && lines.value.all { it.isNotBlank() }) Success(Unit)
        else Failure(IllegalArgumentException("The shipping address is incomplete"))
}

/** Updates the order's taxes for the address (the update is handed in); a thrown error is the Failure. */
class TaxRepository(private val update: suspend () -> Unit) {
    suspend fun updateTaxes(): Outcome<Unit> =
        try {
            update()
            Success(Unit)
        } catch (e: Exception) {
            Failure(e)
        }
}

/** The checkout's shipping step: address check, cart refresh and tax update, in that order. */
class ShippingViewModel(
    val addressRepository: AddressRepository,
    val checkoutAnalytics: CheckoutAnalytics,
    val cartRepository: CartRefresher,
    val taxRepository: TaxRepository,
) : ViewModel() {
    val uiState = MutableStateFlow(ShippingUiState())
    val loadingIndicator = LoadingIndicator()

    fun handleFailure(failure: Failure<*>) {
        uiState.update { it.copy(error = failure.error?.message) }
        loadingIndicator.post(HideLoading)
    }

    /** The step is done once the taxes are updated. */
    fun completeStep() {
        uiState.update { it.copy(isComplete = true, error = null) }
        loadingIndicator.post(HideLoading)
    }
}
