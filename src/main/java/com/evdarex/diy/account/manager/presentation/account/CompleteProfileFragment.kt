/*
 * Hosts the complete-profile Compose screen in a fragment by returning a ComposeView.
 */
package com.evdarex.diy.account.manager.presentation.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import completeprofile.CompleteProfileScreen
import app.state.BaseFragment

class CompleteProfileFragment : BaseFragment() {
    /**
     * Builds a new ComposeView on each call; the inflater and container go unused.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent { CompleteProfileScreen(this@CompleteProfileFragment) }
    }
}
