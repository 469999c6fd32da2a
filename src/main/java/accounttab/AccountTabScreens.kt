package accounttab

import androidx.compose.runtime.Composer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.account.ui.AccountRoute
import app.account.ui.QaDashboardState
import app.account.ui.SettingsScreen
import app.account3.AccountState
import app.account3.HeaderColors
import app.runtime.callComposable
import com.evdarex.diy.R

/** The account tab's screen (SettingsScreen) as the hand-expanded screen calls it, with the composer passed by hand. */
object AccountTabScreens {
    /** The navigation action each row of the account screen takes. */
    private val AccountRoute.actionId: Int
        get() = when (this) {
            AccountRoute.SignIn -> R.id.toLoginEntry
            AccountRoute.Profile -> R.id.toProfileFragment
            AccountRoute.LoginAndSecurity -> R.id.toLoginAndSecurityFragment
            AccountRoute.Notifications -> R.id.toNotificationsFragment
            AccountRoute.SavedColors, AccountRoute.SyncColors -> R.id.toSavedFavorites
        }

    @JvmStatic
    fun landingScreen(
        headerColors: HeaderColors,
        qaState: Any?,
        welcomeDetails: AccountState,
        authFlagValues: AccountState,
        savedColors: List<Any>,
        navigate: (NavDirections) -> Unit,
        refreshFlags: () -> Unit,
        handleQRCodeVisibility: (Boolean) -> Unit,
        showProgressIndicator: () -> Unit,
        logout: () -> Unit,
        logScreenName: (String) -> Unit,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = callComposable(composer) {
        SettingsScreen(
            headerColors, qaState as QaDashboardState, welcomeDetails, authFlagValues, savedColors,
            { route -> navigate(ActionOnlyNavDirections(route.actionId)) },
            refreshFlags, handleQRCodeVisibility, showProgressIndicator, logout, logScreenName,
        )
    }
}
