/*
 * Three toolbar titles are ready-made lambdas, built once when the object first loads and shared
 * by every caller; the change-password form is drawn again on each call through callComposable.
 * All of them take the Composer and the changed flags as plain arguments. The form holds no state
 * of its own: it shows what the CheckoutSession holds, and each edit goes out through onInput, so
 * a field changes on screen only once the caller passes in a session with the new value.
 */
package manage

import account.security.CheckoutSession
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.completeprofile.NameField
import app.forminput.CeInputModel
import app.runtime.callComposable
import app.runtime.composableBlock
import com.evdarex.diy.R
import buttons.PrimaryButton

/** The login & security screens' titles and the change-password form, with the composer passed by hand. */
object ManageScreens {
    /**
     * A single shared lambda that reads nothing but its string resource, so it draws the same
     * title each time.
     */
    @JvmField
    val changeEmailToolbar: (Composer, Int) -> Unit = composableBlock { Text(stringResource(R.string.change_email_screen_title)) }

    @JvmField
    val verifyEmailChangeToolbar: (Composer, Int) -> Unit = composableBlock { Text(stringResource(R.string.personal_info_screen_title)) }

    @JvmField
    val changePasswordToolbar: (Composer, Int) -> Unit = composableBlock { Text(stringResource(R.string.change_password_screen_title)) }

    /** The three password fields (the first commit's NameField) and Save, which hands the form to [onSubmit]. */
    @JvmStatic
    fun changePasswordContent(
        state: CheckoutSession, onInput: (CeInputModel) -> Unit, onSubmit: () -> Unit, composer: Composer, changed: Int,
    ) = callComposable(composer) {
        // All three fields get this one focus manager.
        val focusManager = LocalFocusManager.current
        Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The list order sets the fields' order on screen, from top to bottom: current, new,
            // confirm. onInput gets only the edited model, not which of the three it came from.
            listOf(state.currentPassword, state.newPassword, state.confirmPassword).forEach { field ->
                NameField(field, focusManager) { onInput(it as CeInputModel) }
            }
            // Save gets no enabled state here, and onSubmit takes no arguments, so any check of
            // the three fields has to read them from the caller's own state.
            PrimaryButton(Modifier.padding(top = 16.dp), stringResource(R.string.save_cta_label), onClick = onSubmit)
        }
    }
}
