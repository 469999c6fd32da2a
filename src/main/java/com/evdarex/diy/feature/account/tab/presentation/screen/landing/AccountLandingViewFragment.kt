/*
 * Hosts the account landing screen in Compose. The state holder's state is collected while the
 * fragment's lifecycle is at least started and rendered by AccountNavigationScreen. Each event the
 * screen emits goes back to the holder's handleIntent. View models come lazily from Koin.
 */
package com.evdarex.diy.feature.account.tab.presentation.screen.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.state.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.account3.PerksHeaderViewModel
import app.account3.AccountViewModel
import app.account.ui.AccountStateViewModel

class AccountLandingViewFragment : BaseFragment() {

    /**
     * Kept as a Lazy so that stateHolder can delegate to it; both resolve to one fragment-scoped
     * instance, created on first read.
     */
    val accountTabViewModelDelegate: Lazy<AccountStateViewModel> = viewModel()
    val summaryViewModelDelegate: Lazy<PerksHeaderViewModel> = viewModel()

    private val stateHolder: AccountStateViewModel by accountTabViewModelDelegate
    val viewModel: AccountViewModel by viewModel()
    val analyticsTracker: AccountAnalyticsTracker by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Collection pauses below STARTED and resumes afterwards, starting from the flow's
                // current value.
                val state by this@AccountLandingViewFragment.stateHolder.state.collectAsStateWithLifecycle()
                AccountNavigationScreen(
                    state = state,
                    onEvent = { event ->
                        this@AccountLandingViewFragment.stateHolder.handleIntent(event)
                    }
                )
            }
        }
    }
}
