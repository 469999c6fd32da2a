package app.checkout2

import app.account2.ShippingDetailsStore
import app.experience.AuthProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Locale

/** What the checkout's forms accept: names, email, and the address of the country the app ships in. */
class CheckoutFormsTest {
    private val us = Locale.US
    private val canada = Locale.CANADA
    private val address = AddressForm("12 Main St", "", "Columbus", "OH", "43004")

    @Test
    fun contactNeedsNamesAndAnEmailAddress() {
        assertTrue(ContactForm("Ada", "Lovelace", "ada@example.com").valid)
        assertEquals(setOf(CheckoutField.EMAIL), ContactForm("Ada", "Lovelace", "ada.example.com").invalidFields)
        assertEquals(setOf(CheckoutField.FIRST_NAME, CheckoutField.LAST_NAME), ContactForm("", "-", "ada@example.com").invalidFields)
    }

    @Test
    fun addressesAreCheckedForTheCountryOfTheApp() {
        assertTrue(address.isValid(us))
        assertTrue(address.copy(zipCode = "43004-1234").isValid(us))
        assertEquals(setOf(CheckoutField.ZIP_CODE), address.copy(zipCode = "4300").invalidFields(us))
        assertEquals(setOf(CheckoutField.STATE), address.copy(state = "ON").invalidFields(us))
        assertEquals(setOf(CheckoutField.CITY, CheckoutField.ADDRESS_LINE_1), address.copy(line1 = " ", city = "").invalidFields(us))

        val toronto = AddressForm("1 King St", "", "Toronto", "Ontario", "M5H 2N2")
        assertTrue(toronto.isValid(canada))
        assertFalse(toronto.isValid(us))
        // Samples are not shipped to Quebec.
        assertEquals(setOf(CheckoutField.STATE), toronto.copy(state = "QC", zipCode = "H2X 1Y4").invalidFields(canada))
    }

    @Test
    fun theStoreKeepsNoStateOrPostalCodeOutsideTheCountryOfTheApp() {
        var locale = us
        val store = ShippingDetailsStore(object : AuthProvider { override fun resolveLocale() = locale })

        store.updateShippingAddress(address.details(us), false)
        assertTrue(store.state.value.addressValid)
        assertEquals("US", store.state.value.shippingAddress.country)

        locale = canada
        store.updateShippingAddress(address.details(canada), false)
        assertEquals("", store.state.value.shippingAddress.state)
        assertFalse(store.state.value.addressValid)
    }
}
