package com.evdarex.diy.account.manager.presentation.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import app.account.ui.SettingsRow
import app.state.BaseFragment
import com.evdarex.diy.R
import login.AccountSettingsAction
import login.AppBarContentLambda
import login.AccountViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The account tab's login & security screen: its title (AppBarContentLambda kind 0) and the rows AccountSettingsAction opens. */
class LoginAndSecurityFragment : BaseFragment() {
    val viewModel: AccountViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                Column {
                    AppBarContentLambda(rememberScrollState(), remember { mutableIntStateOf(0) }, 0).invoke(currentComposer, 0)
                    SettingsRow(R.drawable.lock_locked, R.string.change_email_screen_title) { AccountSettingsAction(this@LoginAndSecurityFragment, 1).invoke() }
                    SettingsRow(R.drawable.lock_locked, R.string.change_password_screen_title) { AccountSettingsAction(this@LoginAndSecurityFragment, 4).invoke() }
                    SettingsRow(R.drawable.lock_locked, R.string.delete_account_row_label) { AccountSettingsAction(this@LoginAndSecurityFragment, 3).invoke() }
                }
            }
        }
}
