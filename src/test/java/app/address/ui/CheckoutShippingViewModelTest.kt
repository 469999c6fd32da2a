package app.address.ui

import app.account2.AddressDetails
import app.account2.EditorSource
import app.account2.ShippingDetailsStore
import app.experience.ValidationStatus
import app.order.OrderService
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import java.util.Locale
import testing.waitFor

/** The checkout's shipping step as the cart module makes it, on the application's Koin and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CheckoutShippingViewModelTest {
    private val address = AddressDetails("1 Navy Way", "", "Arlington", "VA", "22202", "US")

    @Before
    fun setUp() {
        Locale.setDefault(Locale.US)
        BackendServer.start()
    }

    @After
    fun tearDown() {
        stopKoin()
        BackendServer.stop()
    }

    private fun store() = getKoin().get<EditorSource>() as ShippingDetailsStore

    /** Opening the step fills its form from the stored address and sends the address to the order, which validates it. */
    @Test
    fun theStoredAddressIsSentToTheOrderWhenTheStepOpens() {
        runBlocking { getKoin().get<OrderService>().createOrder() }
        store().setContact(app.account2.ContactDetails("Grace", "Hopper", "grace@example.com"))
        store().updateShippingAddress(address, false)

        val step = getKoin().get<CheckoutShippingViewModel>()
        waitFor { store().state.value.shippingAddress.backendValidationStatus != ValidationStatus.NOT_VALIDATED }
        // The form is filled from the stored address, the state shown by name.
        waitFor { step.uiState.value.inputData.addressLine1InputModel.text.isNotEmpty() }
        assertEquals("Virginia", step.uiState.value.inputData.stateInputModel.text)
        assertEquals(ValidationStatus.VALIDATED, store().state.value.shippingAddress.backendValidationStatus)
        assertEquals("Arlington", store().state.value.shippingAddress.city)
    }

    /** A suggested address counts as changed only when it names another place: the state written out is the same state. */
    @Test
    fun aSuggestionNamingTheSamePlaceIsNoChange() {
        store().updateShippingAddress(address, false)
        store().updateShippingAddress(address.copy(state = "Virginia"), true)
        assertEquals(ValidationStatus.VALIDATED, store().state.value.shippingAddress.backendValidationStatus)
        store().updateShippingAddress(address.copy(line1 = "2 Navy Way"), true)
        assertEquals(ValidationStatus.VALIDATED_WITH_CHANGES, store().state.value.shippingAddress.backendValidationStatus)
    }

    /** With no order to send it to, the step cannot be submitted and the error dialog is raised. */
    @Test
    fun aFailedSendLeavesTheStepUnsubmittable() {
        store().setContact(app.account2.ContactDetails("Grace", "Hopper", "grace@example.com"))
        store().updateShippingAddress(address, false)

        val step = getKoin().get<CheckoutShippingViewModel>()
        waitFor { step.uiState.value.screenState is ContentState }
        assertEquals(ContentState(canSubmit = false, hasBackground = false), step.uiState.value.screenState)
        assertEquals(ValidationStatus.NOT_VALIDATED, store().state.value.shippingAddress.backendValidationStatus)
    }
}
