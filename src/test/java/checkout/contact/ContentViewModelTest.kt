/*
 * Checks the checkout contact step as the cart module's Koin builds it. The ShippingDetailsStore
 * is given a contact, then a ContentViewModel is fetched. Once loading ends, the screen state
 * reports whether the form filled from that contact is valid.
 */
package checkout.contact

import app.account2.ContactDetails
import app.account2.EditorSource
import app.account2.ShippingDetailsStore
import backend.BackendServer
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

/** The checkout's contact step as the cart module makes it: its form filled from the stored contact. */
@RunWith(RobolectricTestRunner::class)
class ContentViewModelTest {
    @Before
    fun setUp() {
        // Fixes the default locale to US so locale-based form rules match on every machine.
        Locale.setDefault(Locale.US)
        BackendServer.start()
    }

    @After
    fun tearDown() {
        stopKoin()
        BackendServer.stop()
    }

    private fun ContentViewModel.state() = uiState.value as CheckoutState

    @Test
    fun theFormIsFilledFromTheStoredContactAndCompleteOnlyWhenItIsValid() {
        val store = getKoin().get<EditorSource>() as ShippingDetailsStore
        store.setContact(ContactDetails("Grace", "Hopper", "grace@example.com"))
        // Fetched after the contact is stored, so its load reads that contact.
        val step = getKoin().get<ContentViewModel>()
        waitFor { step.state().screenState != LoadState.LOADING }
        assertEquals(LoadState.COMPLETE, step.state().screenState)
        // The form field holds the stored last name.
        assertEquals("Hopper", step.state().inputData.lastNameInputModel.text)

        store.setContact(ContactDetails("Grace", "Hopper", "grace.example.com"))
        // A new view model is fetched so the changed contact is read. The email without "@" then
        // leaves the form INCOMPLETE.
        val again = getKoin().get<ContentViewModel>()
        waitFor { again.state().screenState != LoadState.LOADING }
        assertEquals(LoadState.INCOMPLETE, again.state().screenState)
    }
}
