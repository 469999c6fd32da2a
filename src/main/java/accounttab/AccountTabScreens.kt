/*
 * Lets callers that hold a Composer by hand show the account tab's SettingsScreen. landingScreen
 * takes the screen's state, its callbacks and the composer, and callComposable runs SettingsScreen
 * under that composer. The changed flags are accepted but not passed on.
 */
package accounttab

import androidx.compose.runtime.Composer
import androidx.navigation.NavDirections
import app.account.ui.QaDashboardState
import app.account.ui.SettingsScreen
import app.account3.AccountState
import app.account3.HeaderColors
import app.runtime.callComposable

/** The account tab's screen (SettingsScreen) as the hand-expanded screen calls it, with the composer passed by hand. */
object AccountTabScreens {
    /**
     * qaState arrives untyped and must be a QaDashboardState, because the call below casts it with
     * no null check. Every other argument goes through unchanged.
     */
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
        // Arguments are passed by position, so their order must match SettingsScreen's parameter
        // list. Two callbacks of the same type that are swapped still compile but run the wrong
        // action.
        SettingsScreen(
            headerColors, qaState as QaDashboardState, welcomeDetails, authFlagValues, savedColors,
            navigate,
            refreshFlags, handleQRCodeVisibility, showProgressIndicator, logout, logScreenName,
        )
    }
}
