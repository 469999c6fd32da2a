package com.evdarex.diy.feature.settings.presentation.screen.landing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.account.ui.CopyrightText
import app.account.ui.DevelopmentSection
import app.account.ui.LegalSection
import app.settings2.SearchViewModel
import app.theme.AppTypography
import app.theme.ScreenBackground
import com.evdarex.diy.R

/**
 * The settings tab: the QA rows in debug builds, the legal links and the version line. (The full
 * screen, app.settings2.settingsScreen with its collapsing app bar, is not in the build yet; this
 * shows the same content under a plain title.)
 */
@Composable
fun SettingsLandingRoot(landingViewModel: SearchViewModel, sharedViewModel: Settings2NavigationViewModel) {
    val state by landingViewModel.uiState.collectAsStateWithLifecycle()
    LaunchedEffect(Unit) { sharedViewModel.logScreenName("Settings") }
    Column(Modifier.fillMaxSize().background(ScreenBackground).verticalScroll(rememberScrollState())) {
        Text(
            text = stringResource(R.string.settings_app_bar),
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            style = AppTypography.displayLarge,
        )
        if (state.shouldShowQaDashboard) {
            DevelopmentSection { landingViewModel.refreshFlags() }
        }
        LegalSection("Settings") { sharedViewModel.logScreenName(it) }
        CopyrightText(stringResource(R.string.formatted_version_name, state.versionInfo.displayName, state.versionInfo.buildNumber))
    }
}
