package com.evdarex.diy.account.manager.presentation.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import app.completeprofile.ComposeScreenLambda
import app.state.BaseFragment
import login.LoginViewModel
import login.LoginViewModel2
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Sign-in's first step (ComposeScreenLambda kind 4 draws it): the email, then Continue (the password
 * step for a known email, creating the account for a new one), or a social sign-in where its feature
 * is on, with the error dialog a refused one shows.
 */
class LoginEntryFragment : BaseFragment() {
    val viewModelDelegate: Lazy<LoginViewModel2> = viewModel()
    val socialViewModelDelegate: Lazy<LoginViewModel> = viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { ComposeScreenLambda(4, this@LoginEntryFragment).invoke(currentComposer, 0) }
        }
}
