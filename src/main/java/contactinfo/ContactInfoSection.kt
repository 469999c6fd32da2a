package contactinfo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.checkout2.CheckoutStep
import app.forminput.CeInputModel
import app.forminput.InputModel
import app.forminput.LocaleEnabledInputModel
import app.support.util.AppHelpers
import checkout.contact.CheckoutContactInputData
import com.evdarex.diy.R

/**
 * The checkout's contact section: the contact form's fields while it is edited (once a save was
 * refused, pageSnapshot, each shows its error), the saved contact with an edit link once complete.
 */
@Composable
fun ContactInfoSection(
    state: CheckoutStep,
    contactInfoState: CheckoutContactInputData,
    pageSnapshot: Boolean,
    onEditContactInfo: () -> Unit,
    onCollapseContactInfo: () -> Unit,
    onSaveClicked: () -> Unit,
    onTextChange: (InputModel) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.checkout_contact_info_header), fontWeight = FontWeight.Medium, modifier = Modifier.weight(1f))
            if (state == CheckoutStep.COMPLETE) {
                TextButton(onClick = onEditContactInfo) { Text(stringResource(R.string.checkout_edit_cta_label)) }
            }
        }
        if (state == CheckoutStep.COMPLETE) {
            Text("${contactInfoState.firstNameInputModel.text} ${contactInfoState.lastNameInputModel.text}")
            Text(contactInfoState.emailInputModel.text)
            return@Column
        }
        CheckoutInputField(contactInfoState.firstNameInputModel, pageSnapshot, onTextChange)
        CheckoutInputField(contactInfoState.lastNameInputModel, pageSnapshot, onTextChange)
        CheckoutInputField(contactInfoState.emailInputModel, pageSnapshot, onTextChange)
        Row {
            Button(onClick = onSaveClicked, modifier = Modifier.padding(top = 8.dp)) { Text(stringResource(R.string.save_cta_label)) }
            TextButton(onClick = onCollapseContactInfo, modifier = Modifier.padding(top = 8.dp)) { Text(stringResource(R.string.cancel)) }
        }
    }
}

/**
 * One field of a checkout form, drawn from its model: picked from a list where the model has one,
 * else typed under its label. Once [checked] (a save was refused), every field shows its error by the model's own
 * rules, those left empty too.
 */
@Composable
fun CheckoutInputField(model: InputModel, checked: Boolean, onTextChange: (InputModel) -> Unit) {
    val focusManager = LocalFocusManager.current
    val shown = when {
        !checked -> model
        model is CeInputModel -> model.copy(shouldValidate = true, isInputChanged = true)
        model is LocaleEnabledInputModel -> model.copy(shouldValidate = true, isTouched = true)
        else -> model
    }
    val options = shown.dropDownHint
    if (options != null) {
        // A list field takes no typing: the keyboard goes as it takes focus.
        val keyboard = LocalSoftwareKeyboardController.current
        AppHelpers.DropdownInputField(options, shown, onTextChange) { keyboard?.hide() }
    } else {
        AppHelpers.TextInputDialog(shown, focusManager, onTextChange)
    }
}
