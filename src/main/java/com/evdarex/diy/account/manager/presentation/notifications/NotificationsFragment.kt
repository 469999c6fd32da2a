/*
 * Hosts the notifications screen in a ComposeView: a NotificationsViewModel resolved by Koin is
 * passed to NotificationsScreen when the view is created.
 */
package com.evdarex.diy.account.manager.presentation.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.notifications.NotificationsViewModel
import app.state.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationsFragment : BaseFragment() {

    /**
     * Exposed as a public Lazy so other code can reach the view model through the delegate; the
     * private property below reads through it, so both give the same instance.
     */
    val viewModelDelegate: Lazy<NotificationsViewModel> = viewModel()

    private val viewModel: NotificationsViewModel by viewModelDelegate

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                NotificationsScreen(
                    viewModel = viewModel
                )
            }
        }
}
