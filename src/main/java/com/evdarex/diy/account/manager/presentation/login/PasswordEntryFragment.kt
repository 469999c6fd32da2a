package com.evdarex.diy.account.manager.presentation.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import app.color2.DialogData
import app.color2.itemDetails
import app.email.EmailAppOpener
import app.state.BaseFragment
import app.ui.components.NavigationScreen
import app.ui.components.Text
import com.evdarex.diy.R
import kotlinx.coroutines.flow.MutableStateFlow
import login.EmailVerificationState
import login.PasswordEntryAction
import login.PasswordEntryViewModel
import login.PasswordViewModel
import login.showForgotPasswordContent
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Sign-in's password step for a known email: the password, then Sign in; or a reset link for a forgotten one. */
class PasswordEntryFragment : BaseFragment() {
    val passwordEntryViewModel: PasswordEntryViewModel by viewModel()
    val passwordViewModel: PasswordViewModel by viewModel()

    /** The step's view model, as the back press reaches it. */
    val entryViewModel: PasswordEntryViewModel get() = passwordEntryViewModel

    override fun onResume() {
        super.onResume()
        PasswordEntryAction(this, 0).invoke()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val viewModel = passwordEntryViewModel
                val entryState by viewModel.uiState.collectAsState()
                val passwordState by (passwordViewModel.formState as MutableStateFlow<EmailVerificationState>).collectAsState()
                val errorDialog by (passwordViewModel.errorState as MutableStateFlow<DialogData?>).collectAsState()
                val exitDialog by viewModel.navigationEvents.collectAsState()
                val titleHeight = remember { mutableIntStateOf(1) }
                // The forgotten password's link goes to the email this step signs in with.
                LaunchedEffect(entryState.email) { passwordViewModel.updateEmail(entryState.email) }
                Column {
                    NavigationScreen(findNavController(), showBackButton = true, showActions = false, onBackClick = viewModel::onBackPressed) {
                        Text(R.string.password_entry_screen_title)
                    }
                    showForgotPasswordContent(
                        rememberScrollState(), titleHeight, entryState, passwordState,
                        viewModel::onPasswordChanged, viewModel::onNextClicked, passwordViewModel::setSubmitEnabled,
                        passwordViewModel::resetPassword, { EmailAppOpener.openEmailApp(context) },
                        PasswordEntryAction(this@PasswordEntryFragment, 1)::invoke
                    )
                }
                errorDialog?.let { itemDetails(it, PasswordEntryAction(this@PasswordEntryFragment, 2)::invoke) }
                exitDialog?.let { itemDetails(it) { viewModel.navigationEvents.value = null } }
            }
        }
}
