/*
 * Holds the state of the email verification step in login. One state flow carries the resend flag,
 * whether the email was opened, the social provider and a progress state, and a second, nullable
 * flow carries the visible dialog. Construction starts a navigation coroutine, logs a screen view
 * and builds the exit dialog. resendEmail clears the resend flag and launches a coroutine, and
 * resetResendLink sets the flag again. Exit handling and dialog access go through
 * LoginFlowContract.
 */
package app.completeprofile;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.evdarex.diy.R;
import com.evdarex.diy.service.authentication.domain.AuthResultMarker;
import com.evdarex.diy.service.authentication.domain.AuthStatusMarker;
import com.evdarex.diy.service.authentication.domain.AuthStepDispatcher;

import app.analytics.ScreenViewParams;
import app.auth.LoginResultHandler;
import app.color2.DialogData;
import app.login.LoginFlowContract;
import app.nav.deeplink.DeepLinkNavigator;
import resources.ResourceProvider;
import app.ui.util3.Initial;

import k50.c0;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class VerifyEmailViewModel extends ViewModel implements LoginFlowContract {

    public final DeepLinkNavigator accountRepository;
    public final AuthStepDispatcher accountSession;
    public final AuthResultMarker authSessionStore;
    public final AuthStatusMarker userRepository;
    public final LoginResultHandler navigator;
    public final MutableStateFlow<VerifyEmailState> uiState;
    public final MutableStateFlow<DialogData> dialogState;
    public final DialogData exitDialog;

    public VerifyEmailViewModel(DeepLinkNavigator deepLinkNavigator, AuthStepDispatcher authStepDispatcher, AuthResultMarker authResultMarker, AuthStatusMarker authStatusMarker, ResourceProvider analyticsTracker, LoginResultHandler loginResultHandler) {
        this.accountRepository = deepLinkNavigator;
        this.accountSession = authStepDispatcher;
        this.authSessionStore = authResultMarker;
        this.userRepository = authStatusMarker;
        this.navigator = loginResultHandler;
        // Initial state: first flag true, email not opened, empty provider and an Initial progress
        // state.
        this.uiState = StateFlowKt.MutableStateFlow(new VerifyEmailState(true, false, "", Initial.INSTANCE));
        // Starts with no dialog shown.
        this.dialogState = StateFlowKt.MutableStateFlow(null);
        c0.A(ViewModelKt.getViewModelScope(this), null, null, new NavigationSuspendLambda(this, null, 1), 3);
        analyticsTracker.track(new ScreenViewParams("Login - Verify Email", null, null, null, null, null, null, 254));
        // Both dialog callbacks are NavigationAction instances on this view model, with
        // kinds 2 and 4.
        this.exitDialog = new DialogData(R.string.verify_email_exit_dialog_title, Integer.valueOf(R.string.verify_email_exit_dialog_body), R.string.login_exit_dialog_exit_button, Integer.valueOf(R.string.login_exit_dialog_stay_button), new NavigationAction(this, 2), new NavigationAction(this, 4));
    }

    /** The resend countdown ended: the link can be sent again. */
    public final void resetResendLink() {
        VerifyEmailState state = this.uiState.getValue();
        this.uiState.setValue(new VerifyEmailState(true, state.getHasOpenedEmail(), state.getSocialProvider(), state.getProgressIndicatorState()));
    }

    /** Sends the verification email again; the resend link waits for its countdown. */
    public final void resendEmail() {
        VerifyEmailState state = this.uiState.getValue();
        // The state is updated before the coroutine is launched, so the UI sees the resend link
        // turned off at once.
        this.uiState.setValue(new VerifyEmailState(false, state.getHasOpenedEmail(), state.getSocialProvider(), state.getProgressIndicatorState()));
        c0.A(ViewModelKt.getViewModelScope(this), null, null, new VerifyEmailResumeCoroutine(this, null, 1), 3);
    }

    public final void onExitRequested() {
        // Calls the interface's default handleExit explicitly.
        LoginFlowContract.super.handleExit();
    }

    @Override
    public final StateFlow getVisibleDialog() {
        // Returns the mutable flow typed as StateFlow, so callers going through the contract get a
        // read-only view.
        return this.dialogState;
    }

    @Override
    public final DialogData getExitDialog() {
        // Returns the same instance on every call, built once in the constructor.
        return this.exitDialog;
    }
}
