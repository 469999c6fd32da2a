/*
 * Draws the settings screen: an app bar over a scrollable column of sections. The scroll state and
 * a shared threshold go to the title lambda and RevealContent, and the bar's elevation follows the
 * same scroll position. settingsContent adds the development section only when the state allows
 * it, then the legal section and the version line.
 */
package app.settings2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import app.account.ui.CopyrightText
import app.account.ui.DevelopmentSection
import app.account.ui.LegalSection
import app.actions.NavArgs
import login.AppBarContentLambda
import app.favorites.ui.DomainModuleLambda
import app.theme.ColorDefaults
import androidx.compose.ui.graphics.Color
import app.ui.components.NavigationScreen
import app.ui.components.RevealContent
import com.evdarex.diy.R

@Composable
fun settingsScreen(
    navController: NavArgs,
    state: SettingsState,
    refreshFlags: () -> Unit,
    logScreenName: (Any?) -> Unit,
) {
    val scrollState = rememberScrollState()
    // One remembered holder is handed to both AppBarContentLambda and RevealContent, so they read
    // and change the same value.
    val threshold = remember { mutableIntStateOf(1) }
    // This is read during composition, so scrolling recomposes the bar. At a threshold of 1, any
    // scroll of one pixel or more elevates it.
    val isScrolled = scrollState.value >= threshold.intValue

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorDefaults.screenBackground, RectangleShape)
    ) {
        NavigationScreen(
            navController = navController,
            scrollState = null,
            revealTitleThreshold = null,
            showBackButton = true,
            showActions = false,
            elevated = isScrolled,
            changeColorOnScroll = false,
            containerColor = ColorDefaults.appBarBackground,
            contentColor = Color.Black,
            title = AppBarContentLambda(scrollState, threshold, 6) as @Composable () -> Unit
        )

        Column(modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState)) {
            RevealContent(threshold, settingsLambda as @Composable () -> Unit)
            // Fills the format resource with the display name and build number.
            val versionText = stringResource(R.string.formatted_version_name, state.versionInfo.displayName, state.versionInfo.buildNumber)

            settingsContent(state, versionText, refreshFlags, logScreenName)
        }
    }
}

@Composable
fun settingsContent(
    state: SettingsState,
    versionName: String,
    refreshFlags: () -> Unit,
    logScreenName: (Any?) -> Unit,
) {
    Column(modifier = Modifier) {
        // A fixed label given to LegalSection along with the logging callback.
        val url = "Settings"
        // The development section, with its flag refresh callback, appears only when
        // shouldShowQaDashboard is true.
        if (state.shouldShowQaDashboard) {
            DevelopmentSection(refreshFlags)
        }

        LegalSection(url, logScreenName)
        CopyrightText(versionName)
    }
}

/**
 * Built once at top level and shared by every composition of the screen.
 */
val settingsLambda =DomainModuleLambda(19)
