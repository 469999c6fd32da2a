package login

import app.credentials.ApiResultHandler as AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evdarex.diy.R
import com.evdarex.diy.service.authentication.domain.AuthStateMarker
import flows.collectIn
import app.forminput.CeInputModel
import app.forminput.FieldValidators
import app.forms.StyleVariants
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.coroutines2.CoroutineLambda
import launcher.Coroutines
import login.EmptyText.EMPTY
import repository.result.Success
import app.nav.deeplink.DeepLinkNavigator
import app.analytics.ScreenViewParams
import startup.StartupTask
import app.datastore.ResumableTask
import resources.ResourceProvider

class LoginViewModel2(
    val authRepository: AuthStateMarker,
    val accountStatusMapper: DeepLinkNavigator,
    val analytics: AnalyticsTracker,
    resourceProvider: ResourceProvider,
) : ViewModel() {
    val state =
        MutableStateFlow(
            State(
                accountStatus = EMPTY,
                emailInput =
                    CeInputModel(
                        labelRes = R.string.login_email_input_label,
                        inputValidation = FieldValidators.EMAIL_REGEX,
                        shouldValidate = true,
                        inputTag = StyleVariants.email,
                        maxLength = 49
                    )
            )
        )

    init {
        // Runs in init, so the screen is tracked once per ViewModel instance.
        resourceProvider.track(ScreenViewParams("Login"))
        // Collects accountStatus within viewModelScope, so collection ends when the ViewModel is
        // cleared.
        state.map { it.accountStatus }.collectIn(
            viewModelScope,
            ResumableTask(this, null, 7),
        )
        // Launched in viewModelScope, so the task is cancelled when the ViewModel is cleared.
        viewModelScope.launch(block = StartupTask(this, null, 8))
    }

    /** The step's state and its email check, as CoroutineLambda case 12 reads them. */
    val uiState get() = state
    val checkEmail get() = authRepository

    fun setEmail(newEmail: String) {
        // Editing the email marks the input changed and clears any status shown for the previous
        // email.
        state.update {
            it.copy(
                emailInput = it.emailInput.copy(text = newEmail, isInputChanged = true),
                accountStatus = EMPTY,
            )
        }
    }

    /**
     * Continue on the email step: asks the sign-in service whether the email already has an
     * account (the password step comes next) or not (creating the account comes next), as
     * CoroutineLambda case 12 does; a check that cannot be made leaves the step as it is.
     */
    fun checkAccount() {
        Coroutines.launch(viewModelScope, null, null, CoroutineLambda(this, null, 12), 3)
    }
}
