/*
 * Drives the password step of signing in to an existing account. Screen state lives in a
 * MutableStateFlow that starts with an empty, masked password field, gets its email from the
 * session store once the ViewModel is created, and is updated as the user types. onNextClicked
 * starts the sign-in coroutine, whose result returns through onSignedIn into
 * handleRegistrationResult. That method stores the credentials, clears the password, records the
 * status, and then picks one of several follow-ups by status: an account update with a re-fetched
 * status (which may repeat the cycle), an error on the field, a hand-off to the login-result
 * handler, a follow-up step, or the home screen. A second flow holds the dialog to show, and the
 * exit dialog's buttons lead to it being cleared or to going home.
 */
package login

import account.AccountActions
import analytics.AnalyticsProvider
import analytics.ErrorKeys
import analytics.ResourceProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evdarex.diy.R
import com.evdarex.diy.service.authentication.domain.AuthState
import com.evdarex.diy.service.authentication.domain.AuthStatusMarker
import com.evdarex.diy.service.authentication.domain.AuthStepDispatcher
import com.evdarex.diy.service.authentication.domain.GigyaAccountLinker
import com.evdarex.diy.service.authentication.domain.GigyaRegistrationRepository
import com.evdarex.diy.service.authentication.domain.InvalidSessionError2
import com.evdarex.diy.service.authentication.domain.InvalidSessionState
import com.evdarex.diy.service.authentication.domain.ExpiredSessionError
import com.evdarex.diy.service.authentication.domain.LinkingRequiredError
import com.evdarex.diy.service.authentication.domain.ReadyState
import com.evdarex.diy.service.authentication.domain.LoadingState
import com.evdarex.diy.service.authentication.domain.RegistrationPendingResult
import com.evdarex.diy.service.authentication.domain.SessionState
import com.evdarex.diy.service.authentication.domain.SessionTokenMarker
import com.evdarex.diy.service.authentication.domain.UnknownState
import com.evdarex.diy.service.authentication.domain.UserProfileRepository
import app.credentials.CredentialRepository
import app.credentials.ApiResultHandler as CredentialService
import app.nav.deeplink.DeepLinkNavigator
import app.color2.DialogData
import app.forminput.CeInputModel
import androidx.compose.ui.text.input.PasswordVisualTransformation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.auth.LoginResultHandler
import app.auth.SignInMode
import repository.result.Failure
import repository.result.Success
import tracking.AnalyticsEvent
import tracking.AnalyticsHolder
import app.ui.util3.ApiEnvironment
import app.ui.util3.Idle as ApiEnvironmentState
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.Continuation
import support.callSuspending
import app.coroutines2.CoroutineLambda
import app.colordetail.CoroutineTask
import launcher.Coroutines

class PasswordEntryViewModel(
    private val sessionStore: SessionState,
    private val sessionManager: AuthStepDispatcher,
    private val uiEventHandler: ApiEnvironment,
    val navigator: DeepLinkNavigator,
    private val registrationApi: CredentialService,
    resourceProvider: ResourceProvider,
    private val emailAvailabilityChecker: SessionTokenMarker,
    val accountRepository: GigyaAccountLinker,
    private val userDetailsSource: AuthStatusMarker,
    private val emailVerificationService: LoginResultHandler,
    private val analyticsLogger: AnalyticsProvider
) : ViewModel(), AccountActions {

    /**
     * Until the init coroutine finishes, email is empty; canSubmit and shouldCloseModal start
     * false and the status starts as UnknownState.UNKNOWN.
     */
    private val _uiState = MutableStateFlow(
        PasswordEntryState(
            passwordInput = CeInputModel(
                labelRes = R.string.login_password_input_label,
                visualTransformation = PasswordVisualTransformation()
            ),
            email = "",
            status = UnknownState.UNKNOWN,
            canSubmit = false,
            shouldCloseModal = false
        )
    )

    /** The password step's state, as the screen and the sign-in's result handling read it. */
    val uiState: StateFlow<PasswordEntryState> get() = _uiState

    private val _navigationEvents = MutableStateFlow<DialogData?>(null)
    /**
     * This exposes the mutable flow itself, not a read-only view, so holders of it can set or
     * clear the dialog.
     */
    override val navigationEvents get() = _navigationEvents

    /** The sign-in, form, dialog and loading state under the names CoroutineLambda case 13 reads. */
    val signIn get() = sessionStore
    val formState get() = _uiState
    val dialogState get() = _navigationEvents
    val loading get() = uiEventHandler

    /** What a sign-in leads to, as CoroutineLambda case 13 hands it on with its continuation. */
    fun onSignedIn(session: AuthState, continuation: Continuation<*>): Any? =
        callSuspending(continuation) { handleRegistrationResult(session) }

    init {
        viewModelScope.launch {
            // The email is filled in asynchronously, so a state read before this completes still
            // carries the empty email.
            val email = sessionStore.getEmail()
            _uiState.update { currentState -> currentState.copy(email = email) }
        }

        // This runs once for each ViewModel instance, not on each time the screen is shown.
        resourceProvider.track(
            AnalyticsEvent(
                name = "Login - Existing Account - Password"
            )
        )
    }

    fun onBackPressed() {
        // With canSubmit true, going back goes home; otherwise the AccountActions handling of a
        // back request runs.
        if (_uiState.value.canSubmit) navigateToHome() else super.onBackRequested()
    }

    fun onPasswordChanged(password: String) {
        _uiState.update { currentState ->
            currentState.copy(
                passwordInput = currentState.passwordInput.copy(
                    text = password,
                    isInputChanged = true,
                    shouldValidate = false,
                    inputValidation = { (it as String).isNotEmpty() }
                )
            )
        }
    }

    fun onNextClicked() {
        // The state is set before the check, so it changes even when no sign-in is launched.
        uiEventHandler.setState(ApiEnvironmentState)
        val currentState = _uiState.value
        // The sign-in launches only when isRequired is false on the current password input.
        if (!currentState.passwordInput.isRequired) {
            // Signs in and hands the account's status on to onSignedIn, or marks the password
            // field (a network error: the retry dialog) (CoroutineLambda case 13).
            Coroutines.launch(viewModelScope, null, null, CoroutineLambda(this, currentState, null, 13), 3)
        }
    }

    fun navigateToHome() {
        viewModelScope.launch {
            navigator.navigateHome()
        }
    }

    suspend fun handleRegistrationResult(authState: AuthState) {
        // This must run before the password is cleared below, because validateCredentials reads
        // passwordInput.text and returns early once it is empty.
        validateCredentials()
        _uiState.update { currentState ->
            currentState.copy(
                passwordInput = currentState.passwordInput.copy(text = "", isInputChanged = true, shouldValidate = false),
                status = authState
            )
        }

        // After the account update, the handling of the fetched status (or of the failure)
        // decides where the user goes.
        if (authState is RegistrationPendingResult) {
            // Return here because updateAccountInfo either goes home itself or feeds a fresh
            // status back into this method; on that second pass the password is already empty, so
            // nothing is stored again.
            updateAccountInfo(authState.regToken)
            return
        } else if (authState is LoadingState) {
            // The error input is built from the already-cleared field, so its text is empty;
            // shouldValidate is true so that errorFooter applies to it.
            val errorInput = _uiState.value.passwordInput.copy(
                shouldValidate = true,
                errorFooter = R.string.non_homeowner_account_error_message,
                inputValidation = { (it as String).isNotEmpty() }
            )
            _uiState.update { currentState ->
                currentState.copy(passwordInput = errorInput)
            }
            // sessionManager is invoked after the error is placed on the field, so the state
            // already shows the error by the time it runs.
            sessionManager()

            // The user stays on this screen, so the error is reported instead of navigating away.
            (analyticsLogger as AnalyticsHolder).logger.logEvent(
                "error_notification", mapOf(
                    ErrorKeys.ERROR_TYPE.value() to "login",
                    ErrorKeys.ERROR_MESSAGE.value() to "You’re using PRO+ credentials. This login is for PrireVan"
                )
            )
            return
        } else {
            // InvalidSessionError2 goes to the login-result handler as a returning email login.
            // UnknownState and InvalidSessionState sign out. Any other state just
            // navigates.
            when (authState) {
                is InvalidSessionError2 -> emailVerificationService.handleLoginResult(
                    authState.payload, SignInMode.RETURNING, "email"
                )
                is UnknownState, is InvalidSessionState -> sessionManager()
                // An account that a social sign-in already holds is linked first, one without its
                // required details completes them, an unverified email is verified: CoroutineTask
                // case 1 opens that step (keeping the linking data).
                is LinkingRequiredError, is ExpiredSessionError, is ReadyState -> {
                    // Return here so that navigateToHome below does not run while the follow-up
                    // step is being opened.
                    Coroutines.launch(viewModelScope, null, null, CoroutineTask(this, null, 1), 3)
                    return
                }
                else -> {}
            }
        }

        // Only InvalidSessionError2, UnknownState, InvalidSessionState and any status not matched
        // above reach this point.
        navigateToHome()
    }

    private suspend fun updateAccountInfo(token: String) {
        // The checker is cast to its concrete repository type; any other implementation throws
        // ClassCastException here.
        val result = (emailAvailabilityChecker as GigyaRegistrationRepository).updateAccountInfo(token)
        when (result) {
            is Failure -> {
                // On failure, sessionManager is invoked before going home, and no status is
                // fetched.
                sessionManager()
                navigateToHome()
            }
            is Success -> {
                val logger = la0.d_2.a
                logger.m("FetchingUserDetails")
                logger.h("PasswordEntryViewModel.completeRegistration")
                // On success, the freshly fetched status goes back through
                // handleRegistrationResult, which decides the next screen again.
                val userStatus = (userDetailsSource as UserProfileRepository).getUserStatus()
                handleRegistrationResult(userStatus)
            }
        }
    }

    suspend fun validateCredentials() {
        val currentState = _uiState.value
        // Credentials are stored only while shouldCloseModal is false and a password is entered.
        if (currentState.shouldCloseModal || currentState.passwordInput.text == "") {
            return
        }
        (registrationApi as CredentialRepository).storeCredentials(
            currentState.email, currentState.passwordInput.text
        )
    }

    /**
     * Properties initialise in declaration order, so this is built after the init block runs; init
     * must not read it. The positive button goes home, and the negative button sets the dialog
     * flow back to null.
     */
    private val _exitDialogState = DialogData(
        title = R.string.login_exit_dialog_title,
        subtitle = R.string.login_exit_dialog_body,
        posButtonLabel = R.string.login_exit_dialog_exit_button,
        negButtonLabel = R.string.login_exit_dialog_stay_button,
        posAction = ::navigateToHome,
        negAction = { _navigationEvents.update { null } }
    )
    override val exitDialogState = _exitDialogState
}
