/*
 * Owns the checkout form's state as one StateFlow and changes it only through copy-based updates.
 * Contact and address are replaced independently. The address path derives a validation status,
 * filters state and zip against the current locale's regions, and takes the country from the
 * locale.
 */
package app.account2

import app.addresses.isAddressChanged
import app.experience.AuthProvider
import app.experience.ItemInfo
import app.experience.ScreenInfo
import app.experience.ValidationStatus
import app.forminput.Regions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import java.util.Locale

class ShippingDetailsStore(
    val localeSource: AuthProvider,
) : CheckoutFormState {
    private val mutableState = MutableStateFlow(ShippingDetailsModel())
    override val state = mutableState

    /** The details as the checkout's sections read them (ActionReference case 28 and its else case). */
    val details get() = state
    override fun reset() {
        mutableState.update { ShippingDetailsModel() }
    }
    /**
     * A null tag becomes an empty email, and the last name comes from key.
     */
    override fun setContact(contactInfo: ItemInfo) {
        mutableState.update {
            it.copy(
                contact = it.contact.copy(
                    firstName = contactInfo.label,
                    lastName = contactInfo.key,
                    email = contactInfo.tag.orEmpty(),
                ),
            )
        }
    }
    
    override fun updateShippingAddress(shippingInfo: ScreenInfo, suggestionRetrieved: Boolean) {
        val currentLocale = localeSource.resolveLocale()
        // The status compares the incoming address with the one stored before this update; without
        // a retrieved suggestion it is always NOT_VALIDATED.
        val validationStatus = if (!suggestionRetrieved) {
            ValidationStatus.NOT_VALIDATED
        } else if (mutableState.value.shippingAddress.isAddressChanged(shippingInfo)) {
            ValidationStatus.VALIDATED_WITH_CHANGES
        } else {
            ValidationStatus.VALIDATED
        }
        
        // Only en_CA and fr_CA count as Canadian. Under those locales, a state that
        // isCanadianProvince rejects becomes empty; under any other locale, the state must be a
        // key or value of usStates, or already empty.
        val validState = if (currentLocale == Locale.CANADA || currentLocale == Locale.CANADA_FRENCH) {
            shippingInfo.state.takeIf { Regions.isCanadianProvince(it) } ?: ""
        } else {
            shippingInfo.takeIf {
                Regions.usStates.containsKey(it.state) || 
                Regions.usStates.containsValue(it.state) || 
                it.state.isEmpty()
            }?.state ?: ""
        }
        
        // The zip is kept only when the state passes the same locale's check, so a rejected state
        // also clears the zip. For example, under a Canadian locale a non-province state stores
        // both as empty.
        val validZipCode =
            if (currentLocale == Locale.CANADA || currentLocale == Locale.CANADA_FRENCH) {
                shippingInfo.takeIf { Regions.isCanadianProvince(it.state) || it.state.isEmpty() }?.title ?: ""
            } else {
                shippingInfo.takeIf {
                    Regions.usStates.containsKey(it.state) || 
                    Regions.usStates.containsValue(it.state) || 
                    it.state.isEmpty()
                }?.title ?: ""
            }
        
        // The country comes from the locale, never from shippingInfo.url, so any country passed in
        // is ignored.
        val country = currentLocale.country
        mutableState.update {
            it.copy(
                shippingAddress = it.shippingAddress.copy(
                    line1 = shippingInfo.identifier,
                    line2 = shippingInfo.description,
                    city = shippingInfo.subtitle,
                    state = validState,
                    zipCode = validZipCode,
                    country = country,
                    backendValidationStatus = validationStatus,
                ),
            )
        }
    }
}
