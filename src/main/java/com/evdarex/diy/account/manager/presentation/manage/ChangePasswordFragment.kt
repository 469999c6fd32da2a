/*
 * Shows the change-password screen by handing this fragment to ComposeScreenLambda kind 10, which
 * does the drawing.
 */
package com.evdarex.diy.account.manager.presentation.manage

import account.security.ChangePasswordViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import app.completeprofile.ComposeScreenLambda
import app.state.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Login & security's change-password screen (ComposeScreenLambda kind 10 draws it). */
class ChangePasswordFragment : BaseFragment() {
    /**
     * Held as the Lazy itself rather than through a by-delegate, so readers take .value, and Koin
     * resolves the view model on that first read.
     */
    val viewModelDelegate: Lazy<ChangePasswordViewModel> = viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { ComposeScreenLambda(10, this@ChangePasswordFragment).invoke(currentComposer, 0) }
        }
}
