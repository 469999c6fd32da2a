package com.evdarex.diy.feature.settings.presentation.screen.landing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.findNavController
import app.settings2.SearchViewModel
import app.settings2.settingsScreen

/**
 * The settings tab: the first commit's app.settings2.settingsScreen (its app bar, the QA rows in
 * debug builds, the legal links and the version line) on the fragment's view models, as
 * ComposeLambdaDispatcher case 20 hands them to it.
 */
@Composable
fun SettingsLandingRoot(landingViewModel: SearchViewModel, sharedViewModel: Settings2NavigationViewModel) {
    val state by landingViewModel.uiState.collectAsStateWithLifecycle()
    LaunchedEffect(Unit) { sharedViewModel.logScreenName("Settings") }
    settingsScreen(LocalView.current.findNavController(), state, { landingViewModel.refreshFlags() }) {
        sharedViewModel.logScreenName(it as String)
    }
}
