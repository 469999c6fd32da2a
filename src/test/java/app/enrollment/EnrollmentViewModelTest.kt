/*
 * Drives EnrollmentViewModel through the application's Koin graph against BackendServer.
 * placeOrder creates an order, sets its address and records the contact in the shipping store.
 * Each view model is read only after its screen type leaves LOADING. The first test joins, then
 * places a second order whose email differs only in case and expects an existing account. The
 * second test places no order at all, and its alert arrives through ThemeStore.
 */
package app.enrollment

import app.account2.ContactDetails
import app.account2.EditorSource
import app.account2.ShippingDetailsStore
import app.order.OrderService
import app.order.UpdateOrderAddressUseCase
import backend.BackendServer
import com.evdarex.diy.service.order.data.api.model.OrderAddressRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import state.DataState
import state.ThemeStore
import testing.waitFor

/** The paint-perks offer after an order, on the application's Koin against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class EnrollmentViewModelTest {
    @Before
    fun startBackend() {
        BackendServer.start()
    }

    @After
    fun tearDown() {
        stopKoin()
        BackendServer.stop()
    }

    /** An order placed with the given shopper, as the checkout leaves it in the order and shipping stores. */
    private fun placeOrder(email: String) = runBlocking {
        getKoin().get<OrderService>().createOrder()
        getKoin().get<UpdateOrderAddressUseCase>().updateAddress(
            OrderAddressRequest("Grace", "Hopper", email, "1 Navy Way", "Arlington", "VA", "22202", country = "US")
        )
        (getKoin().get<EditorSource>() as ShippingDetailsStore).setContact(ContactDetails("Grace", "Hopper", email))
    }

    /**
     * Fails with a ClassCastException if the state is anything other than an EnrollmentState2.
     */
    private fun EnrollmentViewModel.state() = uiState.value as EnrollmentState2

    @Test
    fun aShopperJoinsAfterAnOrderAndTheNextOrderMatchesTheMembership() {
        placeOrder("grace@example.com")
        val offer = getKoin().get<EnrollmentViewModel>()
        // The offer starts in LOADING while it looks the shopper up, so its screen type is only
        // read once that ends.
        waitFor { offer.state().screenType != EnrollmentState.LOADING }
        assertEquals(EnrollmentState.NO_ACCOUNT_EXISTS, offer.state().screenType)
        assertEquals("Grace", offer.state().firstName)

        // The box has to be ticked first; the second test shows that an unticked submit sends
        // nothing.
        offer.toggleCheckbox()
        offer.submitEnrollment()
        waitFor { offer.state().screenType == EnrollmentState.NEW_ACCOUNT_ENROLLMENT }

        // Same shopper, with the email's case changed: ACCOUNT_EXISTS afterwards means the
        // membership matched despite the different case.
        placeOrder("Grace@Example.com")
        val next = getKoin().get<EnrollmentViewModel>()
        waitFor { next.state().screenType != EnrollmentState.LOADING }
        assertEquals(EnrollmentState.ACCOUNT_EXISTS, next.state().screenType)
    }

    /**
     * Without the box ticked nothing is sent; a join the backend refuses (an order it does not know)
     * shows the failed-enrollment alert, whose OK closes it.
     */
    @Test
    fun aRefusedJoinShowsTheAlertAndAnUntickedBoxSendsNothing() {
        val offer = getKoin().get<EnrollmentViewModel>()
        waitFor { offer.state().screenType != EnrollmentState.LOADING }
        assertEquals(EnrollmentState.NO_ACCOUNT_EXISTS, offer.state().screenType)
        val dialogs = getKoin().get<ThemeStore>()

        // Box still unticked. Sleeping gives any work this submit might start time to post a
        // dialog before the check.
        offer.submitEnrollment()
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertNull(dialogs.state.value)

        offer.toggleCheckbox()
        offer.submitEnrollment()
        waitFor { dialogs.state.value != null }
        // The dialog state wraps the view model's own alertDialog in a DataState, and the screen
        // stays on the offer.
        assertEquals(offer.alertDialog, (dialogs.state.value as DataState).data)
        assertEquals(EnrollmentState.NO_ACCOUNT_EXISTS, offer.state().screenType)

        // posAction is the alert's OK. The next line reads the state without waiting, so the
        // dialog must clear synchronously.
        offer.alertDialog.posAction()
        assertNull(dialogs.state.value)
    }
}
