/*
 * Drives the checkout shipping step. `uiState` holds the form snapshot and the screen state the UI
 * renders. Construction starts loading the stored address, and submits the order at once when the
 * stored state is already valid. Submission goes through `shippingUseCase`. A failure is turned
 * into a screen state, and possibly an error dialog, by `onResult`. Any other result starts Google
 * Pay. When the model is cleared while the form is still submittable, the stored shipping address
 * is reset to an empty one.
 */
package app.address.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account2.InteractionType
import app.account2.AddressDetails
import app.account2.EditorSource
import app.checkout2.CheckoutStyleDefaults
import app.colordetail.CoroutineTask
import app.experience.AuthProvider
import app.forminput.CeInputModel
import app.forminput.LocaleEnabledInputModel
import app.forms.LocaleSettings
import app.forms.StyleVariants
import app.order.InvalidAddressException
import app.payment.GooglePayInitFlow
import app.ui.util3.ApiEnvironment
import app.ui.util3.Initial
import com.evdarex.diy.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import palette.CheckoutErrorMapper
import palette.ValidationMapper
import repository.result.Failure
import state.DataState
import state.ThemeStore

class CheckoutShippingViewModel(
        val useCase: EditorSource,
        private val resourceProvider: CheckoutStyleDefaults,
        val preferences: AuthProvider,
        private val shippingUseCase: InteractionType,
        val repository: ApiEnvironment,
        private val errorState: ThemeStore,
        private val errorMapper: CheckoutErrorMapper,
        private val dispatcher: GooglePayInitFlow,
        private val validationMapper: ValidationMapper,
) : ViewModel() {

    /**
     * The form starts with empty field models and a country model holding `R.string.empty`.
     * Validity is therefore decided by those models, and the screen begins in
     * `InitialScreenState`.
     */
    val uiState =
            MutableStateFlow(
                    State(
                            inputData =
                                    CheckoutShippingInputData(
                                            addressLine1InputModel =
                                                    LocaleEnabledInputModel(StyleVariants.addressLine1),
                                            addressLine2InputModel =
                                                    LocaleEnabledInputModel(StyleVariants.addressLine2),
                                            cityInputModel =
                                                    LocaleEnabledInputModel(StyleVariants.city),
                                            stateInputModel =
                                                    LocaleEnabledInputModel(StyleVariants.state),
                                            postalCodeInputModel =
                                                    LocaleEnabledInputModel(LocaleSettings()),
                                            countryInputModel = CeInputModel(R.string.empty)
                                    ),
                            screenState = InitialScreenState
                    )
            )

    init {
        // The form is built from the stored address for the app's locale (CoroutineTask case 16).
        k50.c0.A(viewModelScope, null, null, CoroutineTask(this, null, 16), 3)
        // Writes the stored shipping address back through `useCase` with the flag `false`.
        viewModelScope.launch { updateShippingAddress() }
        // Read once, when the model is created. If the stored address is valid, checkout is
        // submitted without waiting for user input.
        if (useCase.state.value.valid) {
            viewModelScope.launch { updateAddress() }
        }
    }

    private suspend fun updateAddress() {
        // Only a `Failure` is inspected. Every other result counts as success and hands control to
        // Google Pay.
        when (val result = shippingUseCase.submitOrder()) {
            is Failure<*> -> onResult(result)
            else -> dispatcher.startGooglePay()
        }
    }

    /** Stores the address typed into the form (CheckoutCallbackFunction case 1, when it differs from the stored one) and submits it. */
    suspend fun saveShippingAddress() {
        // `validator` is the address built from the current form snapshot. It is stored first so
        // that the following submission works on it, since `submitOrder` takes no address
        // argument.
        useCase.updateShippingAddress(uiState.value.inputData.validator, false)
        updateAddress()
    }

    private suspend fun updateShippingAddress() {
        useCase.updateShippingAddress(useCase.state.value.shippingAddress, false)
    }

    override fun onCleared() {
        val screenState = uiState.value.screenState
        // Resetting happens only when the last screen state allowed submitting. In any other
        // state, or with no content state at all, the stored address is kept.
        if (screenState is ContentState && screenState.canSubmit) {
            useCase.updateShippingAddress(AddressDetails(), false)
        }
    }

    /** Sets the state when a failed result is returned */
    private fun onResult(result: Failure<*>) {
        // `repository` is set back to `Initial` before either branch, so both kinds of failure
        // leave it reset.
        repository.update(Initial)
        when (result.error) {
            is InvalidAddressException -> {
                // An invalid address leaves the form open for correction, with submit enabled and
                // the background shown, and no dialog is raised.
                uiState.update { current ->
                    current.copy(screenState = ContentState(
                            canSubmit = true, hasBackground = true))
                }
            }
            else -> {
                // Any other error disables submitting and hides the background.
                uiState.update { current ->
                    current.copy(screenState = ContentState(
                            canSubmit = false, hasBackground = false))
                }
                // A dialog is posted only when the error is non-null and `mapError` gives a
                // non-null result. Otherwise only the screen state changes.
                result.error?.let { errorMapper.mapError(it) }?.let { dialogData ->
                    errorState.state.update { DataState(dialogData) }
                }
            }
        }
    }

}
