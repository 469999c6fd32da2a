/*
 * Shows the verify-email Compose screen as this fragment's whole view.
 */
package com.evdarex.diy.account.manager.presentation.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import completeprofile.VerifyEmailScreen
import app.state.BaseFragment

class VerifyEmailFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        // Hands the fragment itself to the screen, so the composable can use it as its host.
        setContent { VerifyEmailScreen(this@VerifyEmailFragment) }
    }
}
