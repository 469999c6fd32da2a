package security

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import app.forminput.CeInputModel
import com.evdarex.diy.R

/**
 * The verify-email-change step's form (VerifyEmailChangeFragment draws it): the code field and whether
 * the resend link is offered (false while the code just sent counts down).
 */
data class LoginSnackbarContinuation(
    val input: CeInputModel = CeInputModel(R.string.verify_code_input_label, maxLength = 6),
    val resendEnabled: Boolean = true,
) {
    /** Under the resend link: once the code is whole, verifying it (focus cleared first) without the bottom button. */
    @Composable
    fun showSnackbar(textFieldState: FocusManager, submit: () -> Unit) {
        if (input.text.length == 6) {
            TextButton(onClick = { textFieldState.clearFocus(); submit() }) { Text(stringResource(R.string.verify_code_cta)) }
        }
    }
}
