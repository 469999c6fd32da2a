/*
 * Renders the link-profile screen with a single merged error. Error flows from a password view
 * model and a link-profile view model are combined, with the password error taking priority, and
 * the result is collected as Compose state. Actions from the screen go through a LinkProfileAction
 * built with this fragment.
 */
package com.evdarex.diy.account.manager.presentation.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import app.state.BaseFragment
import kotlinx.coroutines.flow.combine
import login.PasswordViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import profile.LinkProfileViewModel

class LinkProfileFragment : BaseFragment() {

    val viewModel: LinkProfileViewModel by viewModel()

    val sessionViewModel: PasswordViewModel by viewModel()

    /** The two view models under the names app/colordetail/ScreenLambda2.kt (case 7) reads them by. */
    fun getLinkProfileViewModel(): LinkProfileViewModel = viewModel

    fun getPasswordViewModel(): PasswordViewModel = sessionViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        // combine emits only after both flows have emitted; for example, password error "x" with
        // link error "y" gives "x", and null with "y" gives "y".
        val errorFlow = sessionViewModel.errorState.combine(viewModel.errorState) { p, l -> p ?: l }
        // The dialog's dismissal: both view models' errors cleared (LinkProfileAction 0).
        val onActionDispatch = LinkProfileAction(this, 0)
        composeView.setContent {
            // null is only the initial value, shown until errorFlow first emits.
            val error = errorFlow.collectAsState(null)
            LinkProfileScreen(
                error = error,
                onActionDispatch = onActionDispatch
            )
        }
        return composeView
    }
}
