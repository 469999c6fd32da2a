package contactinfo

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.checkout2.CheckoutField
import app.checkout2.CheckoutStep
import app.checkout2.ContactForm
import com.evdarex.diy.R

/**
 * The checkout's contact section: the name and email form while it is edited (fields not accepted
 * are marked), the saved contact with an edit link once complete.
 */
@Composable
fun ContactInfoSection(
    state: CheckoutStep,
    contactInfoState: ContactForm,
    pageSnapshot: Set<CheckoutField>,
    onEditContactInfo: () -> Unit,
    onCollapseContactInfo: () -> Unit,
    onSaveClicked: () -> Unit,
    onTextChange: (CheckoutField, String) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.checkout_contact_info_header), fontWeight = FontWeight.Medium, modifier = Modifier.weight(1f))
            if (state == CheckoutStep.COMPLETE) {
                TextButton(onClick = onEditContactInfo) { Text(stringResource(R.string.checkout_edit_cta_label)) }
            }
        }
        if (state == CheckoutStep.COMPLETE) {
            Text("${contactInfoState.firstName} ${contactInfoState.lastName}")
            Text(contactInfoState.email)
            return@Column
        }
        CheckoutTextField(R.string.first_name_input_label, contactInfoState.firstName, CheckoutField.FIRST_NAME, pageSnapshot, R.string.invalid_name_message, onTextChange)
        CheckoutTextField(R.string.last_name_input_label, contactInfoState.lastName, CheckoutField.LAST_NAME, pageSnapshot, R.string.invalid_name_message, onTextChange)
        CheckoutTextField(R.string.login_email_input_label, contactInfoState.email, CheckoutField.EMAIL, pageSnapshot, R.string.login_invalid_email_message, onTextChange)
        Row {
            Button(onClick = onSaveClicked, modifier = Modifier.padding(top = 8.dp)) { Text(stringResource(R.string.save_cta_label)) }
            TextButton(onClick = onCollapseContactInfo, modifier = Modifier.padding(top = 8.dp)) { Text(stringResource(R.string.cancel)) }
        }
    }
}

/** One field of a checkout form, with its error message while the field is marked. */
@Composable
fun CheckoutTextField(
    labelRes: Int,
    value: String,
    field: CheckoutField,
    invalidFields: Set<CheckoutField>,
    errorRes: Int,
    onTextChange: (CheckoutField, String) -> Unit,
) {
    val isError = field in invalidFields
    OutlinedTextField(
        value = value,
        onValueChange = { onTextChange(field, it) },
        label = { Text(stringResource(labelRes)) },
        isError = isError,
        supportingText = if (isError) ({ Text(stringResource(errorRes)) }) else null,
        singleLine = true,
        modifier = Modifier.fillMaxWidth(),
    )
}
