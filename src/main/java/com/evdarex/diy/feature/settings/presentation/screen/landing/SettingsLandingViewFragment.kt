/*
 * Shows the settings screen as Compose content inside a fragment. A fragment-scoped
 * SearchViewModel supplies the UI state and reloads flags on request. An activity-scoped
 * navigation view model logs screen names, both when the content first composes and whenever the
 * screen reports one.
 */
package com.evdarex.diy.feature.settings.presentation.screen.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings2.SearchViewModel
import app.settings2.settingsScreen
import app.state.BaseFragment

class SettingsLandingViewFragment : BaseFragment() {
    /**
     * This Lazy and landingViewModel resolve the same fragment-scoped instance, created on first
     * access.
     */
    val settingsViewModelLazy = viewModel<SearchViewModel>()
    private val landingViewModel by settingsViewModelLazy

    /** The account's view model, as ComposeLambdaDispatcher case 20 reads it. */
    val accountViewModelLazy = activityViewModel<app.account3.AccountViewModel>()

    /**
     * Activity-scoped, so fragments of the same activity share this instance.
     */
    val sharedViewModel by activityViewModel<Settings2NavigationViewModel>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The first commit's settings screen (app.settings2) on the two view models' state.
                val state by landingViewModel.uiState.collectAsStateWithLifecycle()
                // Keyed on Unit, so this logs once when the content enters composition, not on
                // every recomposition.
                LaunchedEffect(Unit) { sharedViewModel.logScreenName("Settings") }
                // The trailing lambda casts its argument to String, so any other value throws
                // ClassCastException.
                settingsScreen(findNavController(), state, { landingViewModel.refreshFlags() }) {
                    sharedViewModel.logScreenName(it as String)
                }
            }
        }
    }
}
