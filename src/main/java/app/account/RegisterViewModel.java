/*
 * View model for registering a social account. It keeps the two-field form state and an error flow
 * as StateFlows and exposes an exit-confirmation dialog for ExitDialogScreen. It also holds the
 * navigator, auth step dispatcher, environment, token and status markers, and result handler for
 * the registration work. Submitting hands off to RegisterSocialAccountSuspendLambda; back presses
 * go through the interface's default exit.
 */
package app.account;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.evdarex.diy.R;
import com.evdarex.diy.account.manager.presentation.register.RegisterFlowAction;
import com.evdarex.diy.service.authentication.domain.AuthStatusMarker;
import com.evdarex.diy.service.authentication.domain.AuthStepDispatcher;
import com.evdarex.diy.service.authentication.domain.SessionTokenMarker;

import app.account3.ExitDialogScreen;
import app.auth.LoginResultHandler;
import app.color2.DialogData;
import app.nav.deeplink.DeepLinkNavigator;
import app.ui.util3.ApiEnvironment;
import app.account.ui.ActionReference;

import k50.c0;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RegisterViewModel extends ViewModel implements ExitDialogScreen {

    public final DeepLinkNavigator navigator;
    public final AuthStepDispatcher session;
    public final ApiEnvironment validator;
    public final SessionTokenMarker registerUseCase;
    public final AuthStatusMarker accountStore;
    public final LoginResultHandler navigationRouter;
    public final MutableStateFlow<RegisterSocialAccountState> passwordFields;
    public final MutableStateFlow<DialogData> passwordErrors;
    public final DialogData exitDialogState;

    public final void onSubmitClicked() {
        // Hands c0.A the viewModelScope and a RegisterSocialAccountSuspendLambda with case 1 that
        // captures this instance; each click builds a new lambda.
        c0.A(ViewModelKt.getViewModelScope(this), null, null, new RegisterSocialAccountSuspendLambda(1, this), 3);
    }

    /** Registers the social account with the step's token: ActionReference case 18, the compiled form of this reference. */
    public final void registerAccount() {
        new ActionReference(0, this, RegisterViewModel.class, "registerAccount", "registerAccount()V", 0, 18).invoke();
    }

    public final void onBackPressed() {
        ExitDialogScreen.super.exit();
    }

    public RegisterViewModel(DeepLinkNavigator navActions, AuthStepDispatcher authProvider, ApiEnvironment passwordValidator, SessionTokenMarker registerUseCase, AuthStatusMarker accountStore, LoginResultHandler navigationRouter) {

        this.navigator = navActions;
        this.session = authProvider;
        this.validator = passwordValidator;
        this.registerUseCase = registerUseCase;
        this.accountStore = accountStore;
        this.navigationRouter = navigationRouter;
        // Both form fields start as empty strings and the error flow as null, so a fresh screen
        // has no input and no error.
        this.passwordFields = StateFlowKt.MutableStateFlow(new RegisterSocialAccountState("", ""));
        this.passwordErrors = StateFlowKt.MutableStateFlow(null);
        // The exit and stay callbacks are RegisterFlowAction cases 1 and 2 bound to this instance,
        // in the same order as the button labels.
        this.exitDialogState = new DialogData(R.string.register_user_exit_dialog_title, R.string.register_user_exit_dialog_body, R.string.login_exit_dialog_exit_button, R.string.login_exit_dialog_stay_button, (kotlin.jvm.functions.Function0) new RegisterFlowAction(this, 1), (kotlin.jvm.functions.Function0) new RegisterFlowAction(this, 2));
    }

    @Override
    public StateFlow getErrors() {
        return passwordErrors;
    }

    @Override
    public DialogData getExitDialogState() {
        return exitDialogState;
    }
}
