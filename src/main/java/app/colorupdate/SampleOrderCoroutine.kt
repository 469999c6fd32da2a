/*
 * Runs one of two view-model actions chosen by an integer variant, as a suspend block that takes a
 * coroutine scope. Variant 0 toggles test shipping details: it either blanks the contact and
 * address held through the view model's logger or fills them with sample values picked by the
 * resolved locale's country, then flags the change in uiState so a snack bar shows. Any other
 * variant starts a state load, refreshes uiState with the recent-changes text and the last sync
 * time read from preferences, and then copies the auth feature flag into authFeatureState.
 */
package app.colorupdate

import androidx.lifecycle.viewModelScope
import app.account2.AddressDetails as Address
import app.account2.ContactDetails as ContactInfo
import com.evdarex.diy.R
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SampleOrderCoroutine(
    private val viewModel: ColorDataViewModel,
    continuation: Continuation<*>?,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                // colorsState and shippingInfoState are the same uiState flow, so the flag read
                // below and the updates that follow act on one state.
                val colorsState = viewModel.uiState
                val shippingInfoState = viewModel.uiState
                val cartManagementDelegate = viewModel.logger
                val colorStateVal = colorsState.value
                // The flag makes repeated runs alternate: applied test details are blanked and the
                // flag set false, otherwise sample details are set and the flag set true.
                if (colorStateVal.shippingInfoIsApplied) {
                    val emptyContactInfo = ContactInfo(
                        firstName = "",
                        lastName = "",
                        email = "",
                    )
                    cartManagementDelegate.setContact(emptyContactInfo)
                    val emptyAddress = Address(
                        line1 = "",
                        city = "",
                        state = "",
                        zipCode = "",
                        country = "",
                    )
                    cartManagementDelegate.updateShippingAddress(
                        emptyAddress,
                        suggestionRetrieved = false
                    )
                    // update applies the copy to the current state, keeping every field except the
                    // three named here.
                    shippingInfoState.update { state ->
                        state.copy(
                            shouldShowSnackBar = true,
                            snackBarMessage = R.string.clear_shipping_info_button_snackbar_message,
                            shippingInfoIsApplied = false,
                        )
                    }
                } else {
                    val emailToUse = "sample-orders@inbox.example"

                    val testingContactInfo = ContactInfo(
                        firstName = "John",
                        lastName = "Doe",
                        email = emailToUse,
                    )
                    cartManagementDelegate.setContact(testingContactInfo)

                    val locale = viewModel.localeProvider.resolveLocale()
                    // Only the country part of the locale is compared with Canada's, so any other
                    // country, an empty one included, takes the second address.
                    val testingAddress = if (locale.country == Locale.CANADA.country) {
                        Address(
                            line1 = "1 Blue Jays Way",
                            city = "Toronto",
                            state = "Ontario",
                            zipCode = "M5V 1J3",
                            country = "CA",
                        )
                    } else {
                        Address(
                            line1 = "2001 Blake St",
                            city = "Denver",
                            state = "Colorado",
                            zipCode = "80205",
                            country = "US",
                        )
                    }
                    cartManagementDelegate.updateShippingAddress(
                        testingAddress,
                        suggestionRetrieved = false
                    )
                    shippingInfoState.update { state ->
                        state.copy(
                            shouldShowSnackBar = true,
                            snackBarMessage = R.string.default_shipping_button_snackbar_message,
                            shippingInfoIsApplied = true,
                        )
                    }
                }
            }
            else -> {
                // launch returns at once, so the load is not awaited and the steps below do not
                // wait for it.
                viewModel.viewModelScope.launch { LoadStateCoroutine(viewModel, null, 0).invoke(this) }
                val lastSyncMillis = viewModel.preferences.getLong("last_saved_colors_sync", 0L)
                // A stored value of 0 means no sync has completed yet
                val lastSync: Long? = if (lastSyncMillis > 0L) lastSyncMillis else null
                // recentChanges keeps the text after the last marker: config text "x RECENT
                // CHANGES:\nfix" gives "fix", and text without the marker is kept whole.
                viewModel.uiState.update { state ->
                    state.copy(
                        recentChanges = viewModel.config.recentChanges.split("RECENT CHANGES:\n").last(),
                        lastSuccessfulSync = if (lastSync != null) {
                            android.support.v4.media.session.a_2.n(lastSync)
                        } else {
                            "never synced"
                        },
                    )
                }
                // The new value is the tracker's answer alone, and the previous authFeatureState
                // value plays no part.
                viewModel.authFeatureState.update { viewModel.tracker.isFeatureAuthEnabled() }
            }
        }
    }
}
