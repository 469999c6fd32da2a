/*
 * Prefills the checkout form from the signed-in user's profile, filling only the parts the user
 * has not already made valid. Any exception while fetching the profile is swallowed and leaves the
 * form unchanged, as does a profile that lacks its required fields.
 */
package app.account2

import app.events.EventRegistry
import app.experience.AuthProvider
import com.evdarex.diy.service.authentication.domain.AuthStatusMarker

class ShippingDetailsLoader(
    private val store: CheckoutFormState,
    private val service: AuthStatusMarker,
    private val localeProvider: AuthProvider,
) : NorvaTraStep {
    override suspend fun loadUserDetails() {
        EventRegistry.eventBus.tag("FetchingUserDetails")
        EventRegistry.eventBus.log("AddUserShippingDetails.invoke")
        runCatching { service.getUserDetails() }.getOrNull()?.let {
            if (!it.hasRequiredFields) return@let
            if (!store.state.value.contactValid) {
                store.setContact(ContactDetails(it.firstName, it.lastName, it.email))
            }
            val userCountry = localeProvider.resolveLocale().country.lowercase()
            val apiCountry = it.country.lowercase()
            // The profile stores full country names; map them to ISO codes for comparison
            val mappedCountry = when (apiCountry) {
                "united states" -> "us"
                "canada" -> "ca"
                else -> apiCountry
            }
            // For example, the profile country "Canada" maps to "ca". Under a locale whose country
            // is "CA" the two match, and the address is stored unchecked.
            if (userCountry == mappedCountry && !store.state.value.addressValid) {
                store.updateShippingAddress(AddressDetails(it.line1, it.line2, it.city, it.state, it.zipCode, it.country), false)
            }
        }
    }
}
