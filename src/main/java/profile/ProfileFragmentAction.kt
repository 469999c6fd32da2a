/*
 * Acts as a no-argument click callback whose clickFunction code picks one of three actions through
 * the fragment's viewModel property. Code 0 starts a profile load and records a screen view. Code
 * 1 opens the person-details edit screen, and any other code opens the home-details edit screen.
 */
package profile

import app.analytics.ScreenViewParams
import androidx.lifecycle.viewModelScope
import com.evdarex.diy.account.manager.presentation.profile.LoadProfileDetails
import com.evdarex.diy.account.manager.presentation.profile.ProfileFragment
import kotlinx.coroutines.launch

class ProfileFragmentAction(
    private val clickFunction: Int,
    private val viewModel: ProfileFragment
) :() -> kotlin.Unit {
   override fun invoke() {
        when (clickFunction) {
            0 -> {
                // Load the profile and log the screen view
                viewModel.viewModel.viewModelScope.launch {
                    LoadProfileDetails(viewModel.viewModel).loadDetails()
                }
                // launch returns at once, so the screen view is recorded without waiting for the
                // load to finish.
                viewModel.viewModel.profileRepository.track(ScreenViewParams("Account - Profile"))

            }
            1 -> {
                // navigationCallback is nullable, so while it is unset the click does nothing.
                viewModel.viewModel.formatter.navigationCallback?.invoke(EditProfileDetailsAction(
                    screenType = ProfileScreen.PersonDetails.name
                ))
            }
            else -> {
                viewModel.viewModel.formatter.navigationCallback?.invoke(EditProfileDetailsAction(
                    screenType = ProfileScreen.HomeDetails.name
                ))
            }
        }
    }
}
