package app.checkout2

import app.account2.AddressDetails
import app.account2.ContactDetails
import app.build.PostalRegion
import app.forminput.Regions
import java.util.Locale

/** The fields of the checkout's contact and shipping forms. */
enum class CheckoutField {
    FIRST_NAME,
    LAST_NAME,
    EMAIL,
    ADDRESS_LINE_1,
    ADDRESS_LINE_2,
    CITY,
    STATE,
    ZIP_CODE,
}

/** The contact form as typed; valid as ContactDetails says (names and an email address). */
data class ContactForm(
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
) {
    val details: ContactDetails get() = ContactDetails(firstName.trim(), lastName.trim(), email.trim())
    val valid: Boolean get() = details.valid

    /** The fields whose text is not accepted, for the form to mark. */
    val invalidFields: Set<CheckoutField>
        get() = buildSet {
            if (!ContactDetails(firstName.trim(), "a", "a@b.co").valid) add(CheckoutField.FIRST_NAME)
            if (!ContactDetails("a", lastName.trim(), "a@b.co").valid) add(CheckoutField.LAST_NAME)
            if (!ContactDetails("a", "a", email.trim()).valid) add(CheckoutField.EMAIL)
        }

    companion object {
        fun of(details: ContactDetails) = ContactForm(details.firstName, details.lastName, details.email)
    }
}

/**
 * The shipping form as typed. Valid when AddressDetails accepts it (every line but line 2 filled,
 * no Quebec address), the state is one of the country's (US states or Canadian provinces) and the
 * postal code has the country's form.
 */
data class AddressForm(
    val line1: String = "",
    val line2: String = "",
    val city: String = "",
    val state: String = "",
    val zipCode: String = "",
) {
    fun details(locale: Locale): AddressDetails = AddressDetails(
        line1 = line1.trim(),
        line2 = line2.trim(),
        city = city.trim(),
        state = Regions.abbreviationFor(state),
        zipCode = zipCode.trim(),
        country = locale.country,
    )

    fun invalidFields(locale: Locale): Set<CheckoutField> = buildSet {
        val canada = locale.country == Locale.CANADA.country
        if (line1.isBlank()) add(CheckoutField.ADDRESS_LINE_1)
        if (city.isBlank()) add(CheckoutField.CITY)
        val regionOk = if (canada) Regions.isCanadianProvince(state) else Regions.abbreviationFor(state) in Regions.usStates
        if (!regionOk || Regions.isQuebec(state)) add(CheckoutField.STATE)
        val postal = if (canada) PostalRegion.CA else PostalRegion.US
        if (!Regex(postal.postalRegex).matches(zipCode.trim())) add(CheckoutField.ZIP_CODE)
    }

    fun isValid(locale: Locale): Boolean = invalidFields(locale).isEmpty() && details(locale).valid

    companion object {
        fun of(details: AddressDetails) =
            AddressForm(details.line1, details.line2, details.city, details.state, details.zipCode)
    }
}
