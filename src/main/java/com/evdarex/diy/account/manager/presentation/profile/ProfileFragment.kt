/*
 * Shows the profile-details screen in a ComposeView. It passes the screen an
 * EditProfileDetailsViewModel resolved by Koin and an injected AccountEmail. It also exposes an
 * AccountService as a Lazy delegate, so callers can resolve it on demand.
 */
package com.evdarex.diy.account.manager.presentation.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.credentials.AccountService
import app.state.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import profile.EditProfileDetailsViewModel

class ProfileFragment : BaseFragment() {

    val viewModel: EditProfileDetailsViewModel by viewModel()

    /** The sign-in check (app/colordetail/ScreenLambda.kt case 11 reads it through this delegate). */
    val sessionManagerDelegate: Lazy<AccountService> = inject()

    /**
     * Resolved lazily by Koin on first access, which happens when the Compose content is built.
     */
    private val email: AccountEmail by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                EditProfileDetailsScreen(
                    viewModel = viewModel,
                    email = email
                )
            }
        }
}
