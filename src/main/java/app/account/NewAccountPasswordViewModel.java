/*
 * View model for the new-account password step. It holds the password-entry state and an error
 * flow as StateFlows, and reports a screen view when it is created. It also supplies the
 * exit-confirmation dialog that ExitDialogScreen uses; exiting goes through that interface's
 * default exit.
 */
package app.account;

import androidx.lifecycle.ViewModel;

import com.evdarex.diy.R;
import com.evdarex.diy.account.manager.presentation.register.RegisterNavAction;
import com.evdarex.diy.service.authentication.domain.AuthMarker;

import app.account3.ExitDialogScreen;
import app.analytics.ScreenViewParams;
import app.color2.DialogData;
import app.forminput.CeInputModel;
import app.forms.StyleVariants;
import app.invalidation.ValidatorLambda;
import app.nav.deeplink.DeepLinkNavigator;
import app.theme.ColorDefaults;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import resources.ResourceProvider;

public final class NewAccountPasswordViewModel extends ViewModel implements ExitDialogScreen {

    public final DialogData exitDialogState;
    public final DeepLinkNavigator navigator;
    public final AuthMarker accountInfo;
    public final MutableStateFlow<CreateAccountState> passwordInputs;
    public final MutableStateFlow<DialogData> passwordError;

    public final void exitScreen() {
        ExitDialogScreen.super.exit();
    }

    public NewAccountPasswordViewModel(DeepLinkNavigator navActions, AuthMarker accountStore, ResourceProvider analyticsReporter) {

        this.navigator = navActions;
        this.accountInfo = accountStore;
        // The initial state pairs an empty string with two input models: the password field, and a
        // confirm field that also carries an error message and a ValidatorLambda with case 29.
        this.passwordInputs = StateFlowKt.MutableStateFlow(new CreateAccountState("",
            new CeInputModel(R.string.enter_password_input_label, 0, false, null, null, null, null, null, new StyleVariants(), 491518), new CeInputModel(R.string.confirm_password_input_label, 0, false, null, null, null, R.string.confirm_password_error, new ValidatorLambda(29), new StyleVariants(), 479230)));
        // Starts null, so observers of getErrors see no error until something assigns a
        // DialogData.
        this.passwordError = StateFlowKt.MutableStateFlow(null);
        // Fires once per instance, during construction.
        analyticsReporter.track(new ScreenViewParams("Login - New Account - Password", null, null, null, null, null, null, 254));
        // The two RegisterNavAction callbacks, cases 1 and 2, follow the exit and stay labels in
        // argument order and capture this view model.
        this.exitDialogState = new DialogData(R.string.register_user_exit_dialog_title, R.string.register_user_exit_dialog_body, R.string.login_exit_dialog_exit_button, R.string.login_exit_dialog_stay_button, (kotlin.jvm.functions.Function0) new RegisterNavAction(this, 1), (kotlin.jvm.functions.Function0) new RegisterNavAction(this, 2));
    }

    @Override
    public StateFlow getErrors() {
        return passwordError;
    }

    @Override
    public DialogData getExitDialogState() {
        return exitDialogState;
    }

    public static final long PADDING_SMALL;
    public static final long PADDING_MEDIUM;
    public static final long PADDING_LARGE;

    public static final int ZERO;
    static {
        ZERO = 0;
        PADDING_SMALL = ColorDefaults.small;
        PADDING_MEDIUM = ColorDefaults.medium;
        PADDING_LARGE = ColorDefaults.large;
    }
}
