/*
 * Builds the login & security screen in Compose inside a fragment. Creating the view first starts
 * the email read, and then the content collects the view model's uiState and errorState on every
 * recomposition. The email line redraws when uiState changes. Each settings row, and the error
 * dialog's dismissal, goes back through AccountSettingsAction with this fragment and a kind
 * number, so navigation and clearing are not done in this class.
 */
package com.evdarex.diy.account.manager.presentation.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.color2.DialogData
import app.color2.itemDetails
import app.theme.AppTypography
import app.theme.ColorDefaults
import login.EmailState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import app.account.ui.SettingsRow
import app.ui.components.NavigationScreen
import androidx.navigation.fragment.findNavController
import app.state.BaseFragment
import com.evdarex.diy.R
import login.AccountSettingsAction
import login.AppBarContentLambda
import login.AccountViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The account tab's login & security screen: its top bar with back and its title (AppBarContentLambda kind 0), the signed-in
 * user's email (read by AccountSettingsAction kind 0 when the view is made) and the rows
 * AccountSettingsAction opens; a failed read shows its error dialog (kind 2 clears it).
 */
class LoginAndSecurityFragment : BaseFragment() {
    /**
     * Koin resolves this lazily on first access and keeps it for the fragment's life, so the read
     * started in onCreateView and the states collected in setContent share one instance.
     */
    val viewModel: AccountViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs before the ComposeView exists, and again each time the fragment's view is
        // re-created, so the email is read afresh every time.
        AccountSettingsAction(this, 0).invoke()
        return ComposeView(requireContext()).apply {
            setContent {
                // The cast needs uiState to hold an EmailState whenever this composes; any other
                // value throws instead of drawing.
                val email = (viewModel.uiState.collectAsState().value as EmailState).email
                // A null value means there is no error, so the dialog at the end of this block is
                // not drawn.
                val error = viewModel.errorState.collectAsState().value as DialogData?
                Column {
                    // The title is the top bar's, with its back arrow (as the notifications' bar takes AppBarContentLambda's kind 1).
                    NavigationScreen(findNavController(), showBackButton = true, showActions = false) {
                        // The int state starts at 0 and is remembered across recompositions, while
                        // the scroll state is remembered separately.
                        AppBarContentLambda(rememberScrollState(), remember { mutableIntStateOf(0) }, 0).invoke(currentComposer, 0)
                    }
                    Column(Modifier.padding(16.dp)) {
                        Text(stringResource(R.string.email_row_label), style = AppTypography.bodyLarge.copy(color = ColorDefaults.bodyText))
                        Text(email, style = AppTypography.bodyLarge.copy(color = ColorDefaults.primaryText))
                    }
                    // Row kinds are 1 for change email, 4 for change password and 3 for delete
                    // account, so the numbers do not follow the rows' order.
                    SettingsRow(R.drawable.lock_locked, R.string.change_email_screen_title) { AccountSettingsAction(this@LoginAndSecurityFragment, 1).invoke() }
                    SettingsRow(R.drawable.lock_locked, R.string.change_password_screen_title) { AccountSettingsAction(this@LoginAndSecurityFragment, 4).invoke() }
                    SettingsRow(R.drawable.lock_locked, R.string.delete_account_row_label) { AccountSettingsAction(this@LoginAndSecurityFragment, 3).invoke() }
                }
                error?.let { itemDetails(it) { AccountSettingsAction(this@LoginAndSecurityFragment, 2).invoke() } }
            }
        }
    }
}
