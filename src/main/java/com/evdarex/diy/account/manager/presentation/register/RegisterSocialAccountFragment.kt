/*
 * Hosts the social-account registration screen in a ComposeView. CreateSocialAccountScreen is
 * called without arguments, so this fragment passes it no view model or navigation arguments.
 */
package com.evdarex.diy.account.manager.presentation.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.state.BaseFragment

class RegisterSocialAccountFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                CreateSocialAccountScreen()
            }
        }
}
