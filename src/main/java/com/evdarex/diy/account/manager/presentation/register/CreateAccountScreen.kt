package com.evdarex.diy.account.manager.presentation.register

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.navigation.fragment.findNavController
import app.account.CreateAccountFragmentArgs
import app.account.CreateAccountState
import app.account.NewAccountPasswordViewModel
import app.account.createAccount
import app.account.onConfirmPasswordChanged
import app.account.onPasswordChanged
import app.account.setEmail
import app.color2.DialogData
import app.color2.itemDetails
import app.ui.components.NavigationScreen
import buttons.PrimaryButton
import com.evdarex.diy.R
import components.PasswordField
import kotlinx.coroutines.flow.StateFlow
import org.koin.androidx.compose.koinViewModel

/**
 * Creating an account for the email the email step found no account for: the password, twice,
 * then Continue; back asks before leaving.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun CreateAccountScreen() {
    val fragment = LocalView.current.findFragment<CreateAccountFragment>()
    val viewModel = koinViewModel<NewAccountPasswordViewModel>(viewModelStoreOwner = fragment)
    val email = CreateAccountFragmentArgs.fromBundle(fragment.requireArguments()).email
    LaunchedEffect(email) { viewModel.setEmail(email) }
    val state by (viewModel.passwordInputs as StateFlow<CreateAccountState>).collectAsState()
    val dialog by (viewModel.errors as StateFlow<DialogData?>).collectAsState()
    val focusManager = LocalFocusManager.current
    Column {
        NavigationScreen(fragment.findNavController(), showBackButton = true, showActions = false, onBackClick = viewModel::exitScreen) {
            app.ui.components.Text(R.string.register_user_screen_title)
        }
        Column(Modifier.verticalScroll(rememberScrollState()).padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(stringResource(R.string.register_user_screen_sub_title, state.email))
            PasswordField(state.password, focusManager, remember { mutableStateOf(false) }, viewModel::onPasswordChanged)
            PasswordField(state.confirmPassword, focusManager, remember { mutableStateOf(false) }, viewModel::onConfirmPasswordChanged)
            PrimaryButton(text = stringResource(R.string.btn_feature_continue), enabled = state.isValid(), onClick = viewModel::createAccount)
        }
    }
    dialog?.let { itemDetails(it, viewModel::clearError) }
}
