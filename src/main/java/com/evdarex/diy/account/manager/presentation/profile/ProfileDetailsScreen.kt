package com.evdarex.diy.account.manager.presentation.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.findFragment
import app.account.InfoCard
import app.account3.LabeledDetailsRow
import com.evdarex.diy.R
import kotlinx.coroutines.flow.StateFlow
import profile.EditProfileDetailsViewModel
import profile.ProfileFragmentAction
import profile.ProfileState

/** The signed-in account's email address, which the profile shows with the person's details. */
class AccountEmail(val address: String)

/**
 * The profile: the person's details with [email], and the home's; each card's button opens the
 * matching edit screen.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun EditProfileDetailsScreen(viewModel: EditProfileDetailsViewModel, email: AccountEmail) {
    val state by (viewModel.uiState as StateFlow<ProfileState>).collectAsState()
    // The cards' buttons: ProfileFragmentAction 1 (person details) and 2 (home details).
    val fragment = LocalView.current.findFragment<ProfileFragment>()
    val emailRow = LabeledDetailsRow(R.drawable.ic_email, R.string.login_email_input_label, email.address)
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        InfoCard(
            stringResource(R.string.about_me_label), stringResource(R.string.edit_your_information_cta_label), true,
            state.contactRows + emailRow, ProfileFragmentAction(1, fragment),
        )
        InfoCard(
            stringResource(R.string.my_home_label), stringResource(R.string.edit_details_cta_label), true,
            state.locationRows, ProfileFragmentAction(2, fragment),
        )
    }
}
