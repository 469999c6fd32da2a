package app.checkout2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.text.input.ImeAction
import app.account2.AddressDetails
import app.account2.ContactDetails
import app.address.ui.CheckoutShippingInputData
import app.forminput.CeInputModel
import app.forminput.InputModel
import app.forminput.LocaleEnabledInputModel
import app.forminput.LocaleInputModels
import app.forminput.Regions
import app.forms.DefaultVariant
import app.forms.LocaleSettings
import app.forms.OutlinedVariant
import app.forms.SearchComposables
import app.forms.StyleVariants
import checkout.contact.CheckoutContactInputData
import java.util.Locale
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
import n50.j1_2
import kotlinx.coroutines.flow.update
import palette.CheckoutErrorMapper
import resources.ResourceProvider
import state.DataState
import state.ThemeStore
import app.experience.AuthProvider
import app.order.OrderService
import app.order.UpdateOrderAddressUseCase
import com.evdarex.diy.feature.cart.presentation.checkout.ConsolidatedCheckoutState
import com.evdarex.diy.service.order.data.api.model.OrderAddressRequest
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import colorservice.ColorService
import kotlinx.coroutines.launch
import repository.result.Failure

class CheckoutViewModel2(
    private val editorSource: EditorSource,
    private val userSettings: Crypto,
    val paymentSource: SubmitService,
    val navigator: DeepLinkNavigator,
    val loadingIndicator: ApiEnvironment,
    private val errorState: ThemeStore,
    private val errorMapper: CheckoutErrorMapper,
    @JvmField val orderService: ResourceProvider,
    private val orderCreator: OrderService,
    private val addressUpdater: UpdateOrderAddressUseCase,
    private val localeSource: AuthProvider,
    private val colors: ColorService,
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
    @JvmField val uiState: j1_2<CheckoutState> = j1_2(_uiState)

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
            contactInfoState = firstStep,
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
        loadingIndicator.setState(Initial)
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

    // -----------------------------------------------------------------
    // The consolidated checkout's forms: contact, then shipping address
    // -----------------------------------------------------------------

    private val contactForm = MutableStateFlow(contactInputData(editorSource.state.value.contact, localeSource.resolveLocale()))
    private val addressForm = MutableStateFlow(shippingInputData(editorSource.state.value.shippingAddress, localeSource.resolveLocale()))
    /** Set once a save was refused: the forms' fields then show their errors. */
    private val validating = MutableStateFlow(false)

    init {
        // Each checkout makes the order for what the cart holds now: an order kept from an earlier
        // checkout (placed, or made before the cart changed) is let go.
        userSettings.setOrderIds("", "")
    }

    /** The checkout as its screens show it: sections, forms, whether they are checked, and order summary. */
    val state: StateFlow<ConsolidatedCheckoutState> =
        combine(_uiState, contactForm, addressForm, validating, userSettings.detailsFlow.map { colors.orderSummaryOf(it) }) { checkout, contact, address, checked, summary ->
            ConsolidatedCheckoutState(checkout, contact, address, summary, checked)
        }.let { flow ->
            val initial = ConsolidatedCheckoutState(_uiState.value, contactForm.value, addressForm.value, orderSummaryOf(userSettings.detailsFlow.value), false)
            MutableStateFlow(initial).also { target -> collectIn(flow, viewModelScope) { target.value = it } }
        }

    /** A field of the contact or shipping form changed: its model takes its place (found by its tag). */
    fun onTextChanged(model: InputModel) {
        val tag = model.inputTag
        contactForm.update { data ->
            when (tag) {
                data.firstNameInputModel.inputTag -> data.copy(firstNameInputModel = model as CeInputModel)
                data.lastNameInputModel.inputTag -> data.copy(lastNameInputModel = model as CeInputModel)
                data.emailInputModel.inputTag -> data.copy(emailInputModel = model as CeInputModel)
                else -> data
            }
        }
        addressForm.update { data ->
            when (tag) {
                data.addressLine1InputModel.inputTag -> data.copy(addressLine1InputModel = model as LocaleEnabledInputModel)
                data.addressLine2InputModel.inputTag -> data.copy(addressLine2InputModel = model as LocaleEnabledInputModel)
                data.cityInputModel.inputTag -> data.copy(cityInputModel = model as LocaleEnabledInputModel)
                data.stateInputModel.inputTag -> data.copy(stateInputModel = model as LocaleEnabledInputModel)
                data.postalCodeInputModel.inputTag -> data.copy(postalCodeInputModel = model as LocaleEnabledInputModel)
                else -> data
            }
        }
    }

    /** Opens the contact section for editing (the fragment's reference: CheckoutCallbackFunction case 0). */
    fun expandContactInfoSection() {
        CheckoutCallbackFunction(0, this, CheckoutViewModel2::class.java, "expandContactInfoSection", "expandContactInfoSection()V", 0, 0).invoke()
    }

    /** Closes the contact section; it stays open while the stored contact is not valid. */
    fun collapseContactInfoSection() {
        if (!editorSource.state.value.contactValid) return
        contactForm.value = contactInputData(editorSource.state.value.contact, localeSource.resolveLocale())
        _uiState.update { it.copy(sectionStates = it.sectionStates.copy(contactInfoState = CheckoutStep.COMPLETE)) }
    }

    /**
     * Saves the section being edited: the contact, or the shipping address (which the order then
     * takes, creating the order first when there is none). A form that is not accepted marks its
     * fields instead. With both saved, the checkout's main button action runs.
     */
    fun save() {
        val sections = _uiState.value.sectionStates
        when {
            sections.contactInfoState != CheckoutStep.COMPLETE -> saveContact()
            sections.addressState != CheckoutStep.COMPLETE -> viewModelScope.launch { saveAddress() }
            else -> onMainButtonClicked()
        }
    }

    /** Keeps the contact form's details when its fields accept them, else has them show their errors; true when kept. */
    fun saveContactInfo(): Boolean {
        val form = contactForm.value
        if (!form.isValid) {
            validating.value = true
            return false
        }
        editorSource.setContact(ContactDetails(form.firstNameInputModel.text.trim(), form.lastNameInputModel.text.trim(), form.emailInputModel.text.trim()))
        validating.value = false
        return true
    }

    private fun saveContact() {
        if (!saveContactInfo()) return
        val addressValid = editorSource.state.value.addressValid
        _uiState.update {
            it.copy(
                sectionStates = it.sectionStates.copy(
                    contactInfoState = CheckoutStep.COMPLETE,
                    addressState = if (addressValid && it.sectionStates.addressState == CheckoutStep.COMPLETE) CheckoutStep.COMPLETE else CheckoutStep.EDITING,
                )
            )
        }
    }

    /** Saves the shipping address into the order; true once the order holds it. */
    suspend fun saveAddress(): Boolean {
        val locale = localeSource.resolveLocale()
        val form = addressForm.value
        val typed = form.validator
        val details = AddressDetails(typed.address1, typed.address2, typed.city, Regions.abbreviationFor(typed.state), typed.postalCode, locale.country)
        if (!form.valid || !details.valid) {
            validating.value = true
            return false
        }
        editorSource.updateShippingAddress(details, false)
        validating.value = false
        loadingIndicator.setState(app.ui.util3.Idle)
        if (userSettings.detailsFlow.value.id.isEmpty()) {
            val created = orderCreator.createOrder()
            if (created is Failure<*>) {
                loadingIndicator.setState(Initial)
                created.error?.let { handleError(it) }
                return false
            }
        }
        val contact = editorSource.state.value.contact
        val address = editorSource.state.value.shippingAddress
        val result = addressUpdater.updateAddress(
            OrderAddressRequest(contact.firstName, contact.lastName, contact.email, address.line1, address.city, address.state, address.zipCode, address.line2, address.country)
        )
        loadingIndicator.setState(Initial)
        if (result is Failure<*>) {
            result.error?.let { handleError(it) }
            return false
        }
        // The order made here holds the samples: whether it needs a payment is known now.
        _uiState.update {
            it.copy(
                sectionStates = it.sectionStates.copy(addressState = CheckoutStep.COMPLETE, paymentState = CheckoutStep.EDITING),
                requiresPayment = userSettings.detailsFlow.value.hasPsItems,
            )
        }
        return true
    }

    /**
     * The main button (CheckoutCallbackFunction case 2): with every detail valid, an order without
     * payment (colour chips alone) is placed; one that needs payment goes on to billing and payment
     * by card.
     */
    fun onMainButtonClicked() {
        viewModelScope.launch {
            // Details kept from an earlier checkout still need an order that holds them.
            if (userSettings.detailsFlow.value.id.isEmpty()) saveAddress()
            if (userSettings.detailsFlow.value.id.isEmpty() || !_uiState.value.sectionStates.isComplete) return@launch
            CheckoutCallbackFunction(0, this@CheckoutViewModel2, CheckoutViewModel2::class.java, "onMainButtonClicked", "onMainButtonClicked()V", 0, 2).invoke()
        }
    }

    fun onError(error: Throwable) = handleError(error)

    /** Where the error the checkout ran into is kept, for the screens to show. */
    val errorStore: ThemeStore get() = errorState

    /** The contact form for [locale]'s rules, filled with the stored contact. */
    private fun contactInputData(contact: ContactDetails, locale: Locale) = CheckoutContactInputData(
        (LocaleInputModels.getInputModel(DefaultVariant.instance, locale) as CeInputModel).copy(text = contact.firstName),
        (LocaleInputModels.getInputModel(OutlinedVariant.instance, locale) as CeInputModel).copy(text = contact.lastName),
        (LocaleInputModels.getInputModel(StyleVariants.email, locale) as CeInputModel).copy(text = contact.email, imeAction = ImeAction.Done),
    )

    /** The shipping form for [locale]'s rules, filled with the stored address; the country is the locale's. */
    private fun shippingInputData(address: AddressDetails, locale: Locale): CheckoutShippingInputData {
        fun model(tag: SearchComposables) = LocaleInputModels.getInputModel(tag, locale) as LocaleEnabledInputModel
        fun required(tag: SearchComposables) =
            LocalizedMessages.markRequired(LocalizedMessages.limitLength(LocalizedMessages.localize(model(tag))))
        val country = LocaleInputModels.getInputModel(StyleVariants.country, locale) as CeInputModel
        return CheckoutShippingInputData(
            required(StyleVariants.addressLine1).copy(text = address.line1),
            model(StyleVariants.addressLine2).copy(errorMessage = null, text = address.line2),
            required(StyleVariants.city).copy(text = address.city),
            LocalizedMessages.markRequired(LocalizedMessages.localize(model(StyleVariants.state))).copy(text = address.state),
            LocalizedMessages.localize(model(LocaleSettings(locale))).copy(helperText = null, text = address.zipCode),
            country.copy(text = locale.displayCountry, isEnabled = false, isFocusable = false, imeAction = ImeAction.None),
        )
    }

    /** The shipping details' store (ActionReference's else case reads it). */
    val shippingDetails: EditorSource get() = editorSource
}
