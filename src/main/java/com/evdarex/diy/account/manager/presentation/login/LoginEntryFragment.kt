package com.evdarex.diy.account.manager.presentation.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import app.state.BaseFragment
import app.ui.components.NavigationScreen
import app.ui.components.Text
import com.evdarex.diy.R
import kotlinx.coroutines.flow.StateFlow
import login.LoginViewModel
import login.LoginViewModel2
import login.SocialLoginState
import login.showSocialLoginContent
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Sign-in's first step: the email, then Continue (the password step for a known email, creating
 * the account for a new one), or a social sign-in where its feature is on.
 */
class LoginEntryFragment : BaseFragment() {
    val viewModelDelegate: Lazy<LoginViewModel2> = viewModel()
    val socialViewModelDelegate: Lazy<LoginViewModel> = viewModel()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val viewModel = viewModelDelegate.value
                val loginState by viewModel.state.collectAsState()
                val socialState by (socialViewModelDelegate.value.formState as StateFlow<SocialLoginState>).collectAsState()
                val titleHeight = remember { mutableIntStateOf(1) }
                val navController = findNavController()
                Column {
                    NavigationScreen(navController, showBackButton = true, showActions = false) {
                        Text(R.string.sign_in_entry_screen_title)
                    }
                    showSocialLoginContent(
                        rememberScrollState(), titleHeight, loginState, socialState,
                        viewModel::setEmail, {}, viewModel::checkAccount
                    )
                }
            }
        }
}
