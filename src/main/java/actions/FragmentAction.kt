package actions

import com.evdarex.diy.account.manager.presentation.login.LoginEntryFragment
import com.evdarex.diy.account.manager.presentation.manage.ChangePasswordFragment
import com.evdarex.diy.account.manager.presentation.profile.EditProfileDetailsFragment
import com.evdarex.diy.feature.account.tab.presentation.screen.landing.AccountAnalyticsTracker
import com.evdarex.diy.feature.account.tab.presentation.screen.landing.AccountLandingViewFragment
import org.koin.core.context.GlobalContext

/**
 * An action on a screen's fragment, by [kind]: 4 hides the email step's social sign-in error, 12 the
 * change-password error, 21 reads the account again as the account tab resumes and reports its screen view (as
 * app/images/ActionDispatcher.kt case 21 does), 25 closes the
 * edit-profile error.
 */
class FragmentAction(private val kind: Int, private val fragment: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> (fragment as LoginEntryFragment).socialViewModelDelegate.value.errorState.value = null
            12 -> (fragment as ChangePasswordFragment).viewModelDelegate.value.events.value = null
            21 -> {
                (fragment as AccountLandingViewFragment).viewModel.reload()
                GlobalContext.get().get<AccountAnalyticsTracker>().logScreenName("Account")
            }
            25 -> (fragment as EditProfileDetailsFragment).viewModel.dismissErrorDialog()
        }
    }
}
