package app.colorupdate

import androidx.lifecycle.viewModelScope
import checkout.Address
import checkout.ContactInfo
import com.evdarex.diy.R
import java.util.Locale
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SampleOrderCoroutine(
    private val viewModel: ColorDataViewModel,
    private val variant: Int,
) {
    /**
     * Variant 0 toggles sample shipping info, and any other value refreshes the sync and build
     * details.
     */
    suspend operator fun invoke() {
        when (variant) {
            0 -> {
                val colorsState = viewModel.uiState
                // Both names refer to the same state flow, so either update lands in uiState.
                val shippingInfoState = viewModel.uiState
                val cartManagementDelegate = viewModel.sessionInfo
                val colorStateVal = colorsState.value
                // Each press alternates. Applied info is replaced by blank contact and address
                // values and the flag is cleared. Otherwise sample values are written and the flag
                // is set.
                if (colorStateVal.shippingInfoIsApplied) {
                    val emptyContactInfo = ContactInfo(
                        firstName = "",
                        lastName = "",
                        emailAddress = "",
                    )
                    cartManagementDelegate.setContactInfo(emptyContactInfo)
                    val emptyAddress = Address(
                        street1 = "",
                        city = "",
                        state = "",
                        postalCode = "",
                        countryCode = "",
                    )
                    cartManagementDelegate.setShippingAddress(
                        emptyAddress,
                        useAsBilling = false
                    )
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
                        emailAddress = emailToUse,
                    )
                    cartManagementDelegate.setContactInfo(testingContactInfo)

                    val locale = viewModel.localeProvider.getLocale()
                    // Only a Canadian locale gets the Canadian address. Every other country,
                    // including an empty one, gets the US address.
                    val testingAddress = if (locale.country == Locale.CANADA.country) {
                        Address(
                            street1 = "1 Blue Jays Way",
                            city = "Toronto",
                            state = "Ontario",
                            postalCode = "M5V 1J3",
                            countryCode = "CA",
                        )
                    } else {
                        Address(
                            street1 = "2001 Blake St",
                            city = "Denver",
                            state = "Colorado",
                            postalCode = "80205",
                            countryCode = "US",
                        )
                    }
                    cartManagementDelegate.setShippingAddress(
                        testingAddress,
                        useAsBilling = false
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
                // The startup work runs in its own coroutine, so the state below may be written
                // before it finishes.
                viewModel.viewModelScope.launch { ColorDataStartupCoroutine(viewModel, 0).invoke() }
                // A missing key reads as 0 and is treated the same as no completed sync.
                val lastSyncMillis = viewModel.preferences.getLong("last_saved_colors_sync", 0L)
                // A stored value of 0 means no sync has completed yet
                val lastSync: Long? = if (lastSyncMillis > 0L) lastSyncMillis else null
                viewModel.uiState.update { state ->
                    state.copy(
                        recentChanges = k40.a0_2.T(
                            viewModel.buildInfo.recentChanges.split("RECENT CHANGES:\n")
                        ) as String,
                        lastSuccessfulSync = if (lastSync != null) {
                            android.support.v4.media.session.a_2.n(lastSync)
                        } else {
                            "never synced"
                        },
                    )
                }
                // The previous value is ignored and replaced with the feature's current enabled
                // flag.
                viewModel.authFeatureState.update { viewModel.authReadyFeature.isEnabled() }
            }
        }
    }
}
