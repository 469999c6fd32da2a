package com.evdarex.diy.account.manager.presentation.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import app.color2.DialogData
import app.colordetail.ScreenLambda2
import app.state.BaseFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import login.MergeSuspendLambda
import login.PasswordEntryAction
import login.PasswordEntryViewModel
import login.PasswordViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Sign-in's password step for a known email: the password, then Sign in; or a reset link for a forgotten one.
 * Its screen is app/colordetail/ScreenLambda2.kt kind 2.
 */
class PasswordEntryFragment : BaseFragment() {
    val passwordEntryViewModel: PasswordEntryViewModel by viewModel()
    val passwordViewModel: PasswordViewModel by viewModel()

    /** The step's view model, as the back press reaches it. */
    val entryViewModel: PasswordEntryViewModel get() = passwordEntryViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The forgotten password's link goes to the email this step signs in with.
        viewLifecycleOwner.lifecycleScope.launch { passwordEntryViewModel.uiState.collect { passwordViewModel.updateEmail(it.email) } }
        // The reset link's error, else the step's own dialog (leaving, or trying again): the first commit's MergeSuspendLambda.
        @Suppress("UNCHECKED_CAST")
        val dialogFlow = (passwordViewModel.errorState as Flow<DialogData?>)
            .combine(passwordEntryViewModel.navigationEvents, MergeSuspendLambda(3, null, 0) as suspend (DialogData?, DialogData?) -> DialogData?)
        return ComposeView(requireContext()).apply {
            setContent { ScreenLambda2(this@PasswordEntryFragment, dialogFlow, this, PasswordEntryAction(this@PasswordEntryFragment, 2), 2).invoke(currentComposer, 0) }
        }
    }
}
