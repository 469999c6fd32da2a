/*
 * Shows the checkout's contact step as one scrolling column. The contact section is always in its
 * editing state and is fed from the checkout view model's state; under it, a button asks the
 * contact picker for a phone contact. The view model and the picker both come from appScope(), the
 * scope the shipping step also resolves its CheckoutViewModel2 from. Only a true result from
 * saveContactInfo moves on to the shipping step, and collapsing the section pops back.
 */
package com.evdarex.diy.feature.cart.presentation.checkout.contactInfo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.navigation.findNavController
import app.utils.NoticeDialogHost
import app.checkout2.CheckoutStep
import app.checkout2.CheckoutViewModel2
import com.evdarex.diy.R
import contactinfo.ContactInfoSection
import contacts.ContactPickerManager
import org.koin.androidx.compose.koinViewModel
import app.checkout2.appScope
import org.koin.compose.koinInject

/**
 * The contact step of the checkout: the contact form (or a contact picked from the phone's
 * contacts); saved, it goes on to the shipping step.
 */
@Composable
fun ContactInfoScreen(onShowMessage: (String) -> Unit) {
    val viewModel: CheckoutViewModel2 = koinViewModel(scope = appScope())
    val picker: ContactPickerManager = koinInject(scope = appScope())
    val state by viewModel.state.collectAsState()
    // The host view is kept so that the callbacks can find the NavController when they run.
    val view = LocalView.current
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // The section is pinned to EDITING, so onEditContactInfo has nothing to do. pageSnapshot
        // lets the fields show their errors after a save is refused.
        ContactInfoSection(
            state = CheckoutStep.EDITING,
            contactInfoState = state.contactInfoState,
            pageSnapshot = state.pageSnapshot,
            onEditContactInfo = {},
            onCollapseContactInfo = { view.findNavController().popBackStack() },
            onSaveClicked = {
                if (viewModel.saveContactInfo()) view.findNavController().navigate(R.id.toShippingInfo)
            },
            onTextChange = viewModel::onTextChanged,
        )
        // A false result from pickContact sends a fixed English message to onShowMessage. A true
        // result does nothing more here.
        TextButton(onClick = { if (!picker.pickContact()) onShowMessage("No contact selected.") }) {
            Text(stringResource(R.string.pick_from_contacts_label))
        }
    }
    // Shows the notices held by the view model's errorStore over the form.
    NoticeDialogHost(viewModel.errorStore)
}
