package com.evdarex.diy.feature.account.tab.presentation.screen.landing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.findNavController
import app.account.ui.AccountRoute
import app.account.ui.QaDashboardState
import app.account.ui.SettingsScreen
import app.account3.AccountViewModel
import app.account3.HeaderColors
import app.ui.util3.Idle
import com.evdarex.diy.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext

/** The event the account tab sends its state holder when the QA dashboard closes: read the flags again. */
object RefreshFlags

/** The navigation action each row of the account screen takes. */
val AccountRoute.actionId: Int
    get() = when (this) {
        AccountRoute.SignIn -> R.id.toLoginEntry
        AccountRoute.Profile -> R.id.toProfileFragment
        AccountRoute.LoginAndSecurity -> R.id.toLoginAndSecurityFragment
        AccountRoute.Notifications -> R.id.toNotificationsFragment
        AccountRoute.SavedColors, AccountRoute.SyncColors -> R.id.toSavedFavorites
    }

/**
 * The account tab: [state] is the version and QA flag from AccountStateViewModel; the account
 * itself (signed in or not, greeting, Paint Perks number) comes from the fragment's
 * AccountViewModel, which is read again each time the screen shows.
 */
@OptIn(KoinInternalApi::class)
@Composable
fun AccountNavigationScreen(state: Any?, onEvent: (Any) -> Unit) {
    // The running Koin's root scope, as the fragment's own view models take it.
    val koinScope = GlobalContext.get().scopeRegistry.rootScope
    val accountViewModel: AccountViewModel = koinViewModel(scope = koinScope)
    val tracker: AccountAnalyticsTracker = koinViewModel(scope = koinScope)
    val account by accountViewModel.uiState.collectAsStateWithLifecycle()
    val view = LocalView.current
    LaunchedEffect(Unit) {
        accountViewModel.reload()
        tracker.logScreenName("Account")
    }
    SettingsScreen(
        headerColors = remember { HeaderColors() },
        state = state as QaDashboardState,
        welcomeDetails = account,
        authFlagValues = account,
        savedColors = emptyList(),
        navigateTo = { route -> view.findNavController().navigate(route.actionId) },
        refreshFlags = { onEvent(RefreshFlags) },
        handleQRCodeVisibility = { accountViewModel.setQrCodeVisible(it) },
        showProgressIndicator = { accountViewModel.loadingIndicator.setState(Idle) },
        logout = { accountViewModel.signOut() },
        logScreenName = { tracker.logScreenName(it) },
    )
}
