package account.security

import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.ViewModel
import app.color2.DialogData
import app.forminput.CeInputModel
import app.nav.deeplink.DeepLinkNavigator
import com.bumptech.glide.mapAuthError
import com.evdarex.diy.R
import com.evdarex.diy.service.authentication.domain.AuthEvent2
import com.evdarex.diy.service.authentication.domain.AuthStateMarker
import com.evdarex.diy.service.authentication.domain.AuthStatusMarker
import resources.ResourceProvider
import app.forminput.FieldValidators
import app.ui.util3.ApiEnvironment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The change-email form: the new email. */
data class ChangeEmailState(val emailInput: CeInputModel = CeInputModel(R.string.login_email_input_label, keyboardType = KeyboardType.Email)) {
    /** The email field, as the submit (CoroutineLambda case 20) reads it. */
    val email: CeInputModel get() = emailInput

    companion object {
        /** [state] with [email] as its field; [defaults] bit 2 set keeps the state's own. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun copyWith(state: ChangeEmailState, unused: Any?, email: CeInputModel, defaults: Int): ChangeEmailState =
            if (defaults and 2 != 0) state else state.copy(emailInput = email)
    }
}

/**
 * The change-email screen's view model, handed what app.account3.AuthViewModelFactories kind 0
 * builds it with: the account, the app-wide progress state, the email change service, the
 * navigator, the email check and the screen-view tracker; ChangeEmailFragment draws its state
 * and dialog.
 */
class ChangeEmailViewModel(
    @Suppress("UNUSED_PARAMETER") account: AuthStatusMarker,
    val loading: ApiEnvironment,
    val emailChange: AuthEvent2,
    @JvmField val navigator: DeepLinkNavigator,
    @Suppress("UNUSED_PARAMETER") emailCheck: AuthStateMarker,
    @Suppress("UNUSED_PARAMETER") tracker: ResourceProvider,
) : ViewModel() {
    val uiState = MutableStateFlow(ChangeEmailState())

    /** The error dialog, null while none shows. */
    val dialogState = MutableStateFlow<DialogData?>(null)

    /** The form, the loading state and the email change, as the submit (CoroutineLambda case 20) reads them. */
    val formState get() = uiState
    val resetPassword get() = emailChange

    fun onEmailTextChanged(text: String) = uiState.update { it.copy(emailInput = it.emailInput.copy(text = text, isInputChanged = true)) }

    fun dismissDialog() {
        dialogState.value = null
    }

    companion object {
        /** A refused change shows its error dialog (EmailChangeCallback's failure). */
        /** Whether [email] is no email address (the submit's check before the change is asked for). */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun isEmailInvalid(viewModel: ChangeEmailViewModel, email: String, continuation: Continuation<*>): Any =
            FieldValidators.EMAIL_REGEX(email) != true

        @JvmStatic
        fun onError(viewModel: ChangeEmailViewModel, error: Throwable) {
            viewModel.dialogState.value = error.mapAuthError()
        }

        /**
         * The screen's resume (SuspendTask 14): an address already in the form (the screen shown
         * again) is asked for once more; a change goes on to verifying it, a refusal shows its error
         * (EmailChangeCallback 0 and 1); an empty form waits for the submit (CoroutineLambda case 20).
         * EmailChangeContinuation resumes it.
         */
        @JvmStatic
        suspend fun changeEmail(viewModel: ChangeEmailViewModel, @Suppress("UNUSED_PARAMETER") unused: Any?) {
            val email = viewModel.uiState.value.emailInput.text
            if (email.isEmpty()) return
            viewModel.emailChange.updateEmail(email)
                .fold(EmailChangeCallback(viewModel, 0), EmailChangeCallback(viewModel, 1))
        }
    }
}
