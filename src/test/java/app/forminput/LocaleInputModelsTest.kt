/*
 * Checks the shipping-form field models that LocaleInputModels hands out. Postal-code rules follow
 * the country of the locale, and a full CheckoutShippingInputData built from those fields is
 * judged valid and summarised.
 */
package app.forminput

import app.address.ui.CheckoutShippingInputData
import app.forms.LocaleSettings
import app.forms.SearchComposables
import app.forms.StyleVariants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Locale

/** The checkout's shipping form as LocaleInputModels builds it for the app's locale. */
class LocaleInputModelsTest {
    /**
     * Fetches the model for the tag and locale, casts it to LocaleEnabledInputModel and copies it
     * with the given text. The default Locale.US gives the US rules. A tag whose model is another
     * type makes the cast throw.
     */
    private fun field(tag: SearchComposables, text: String, locale: Locale = Locale.US) =
        (LocaleInputModels.getInputModel(tag, locale) as LocaleEnabledInputModel).copy(text = text)

    @Test
    fun postalCodesFollowTheCountryOfTheLocale() {
        val canada = field(LocaleSettings(), "K1A 0B1", Locale.CANADA_FRENCH)
        assertTrue(canada.isInputValid())
        assertEquals(6, canada.maxLength)
        // A five-digit US code fails under the Canadian rules.
        assertFalse(canada.copy(text = "12345").isInputValid())

        // Under the default US locale a ZIP+4 code passes and a Canadian code fails, so the same
        // LocaleSettings() field changes its rule with the locale alone.
        assertTrue(field(LocaleSettings(), "12345-6789").isInputValid())
        assertFalse(field(LocaleSettings(), "K1A 0B1").isInputValid())
    }

    @Test
    fun anAddressNeedsItsStateAndAFirstLineOfAtMostFiftyCharacters() {
        // The country field is a CeInputModel, not a LocaleEnabledInputModel, so it is fetched and
        // copied here rather than through field().
        val country = (LocaleInputModels.getInputModel(StyleVariants.country, Locale.US) as CeInputModel)
            .copy(text = "United States")
        val address = CheckoutShippingInputData(
            field(StyleVariants.addressLine1, "12 Main St"),
            field(StyleVariants.addressLine2, ""),
            field(StyleVariants.city, "Columbus"),
            field(StyleVariants.state, "OH"),
            field(LocaleSettings(), "43004"),
            country,
        )
        assertTrue(address.valid)
        assertEquals("12 Main St\nColumbus, OH 43004", app.address.ui.State(address, app.address.ui.InitialScreenState).summary)
        // 51 characters is one past the limit of fifty.
        assertFalse(address.copy(addressLine1InputModel = field(StyleVariants.addressLine1, "1".repeat(51))).valid)
        // A state made only of a space counts as missing.
        assertFalse(address.copy(stateInputModel = field(StyleVariants.state, " ")).valid)
    }
}
