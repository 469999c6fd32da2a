/*
 * Holds the form and dialog state for a change-password screen. The form flow starts with three
 * masked password inputs: current, new and confirm. The current and confirm fields carry the
 * NOT_EMPTY validator and the new one has none; only the confirm field names an error message. The
 * dialog flow starts empty and is shared between getDialogState and the DialogDismissible
 * stateFlow, so both see the same values. Building the view model records one screen-view event.
 */
package account.security;

import androidx.lifecycle.ViewModel;

import app.analytics.ScreenViewParams;
import app.color2.DialogDismissible;
import app.forminput.CeInputModel;
import app.forminput.FieldValidators;
import app.nav.deeplink.DeepLinkNavigator;
import app.ui.selection.MultiStateHolder;
import app.ui.util3.ApiEnvironment;
import com.evdarex.diy.R;
import com.evdarex.diy.service.authentication.domain.AuthErrorMarker;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.compose.ui.text.input.PasswordVisualTransformation;
import resources.ResourceProvider;

public final class ChangePasswordViewModel extends ViewModel implements DialogDismissible {
    public final AuthErrorMarker authService;
    public final MultiStateHolder validator;
    public final ApiEnvironment repository;
    public final DeepLinkNavigator navigator;
    public final MutableStateFlow fields;
    public final MutableStateFlow events;

    public ChangePasswordViewModel(AuthErrorMarker authService, MultiStateHolder validator, ApiEnvironment repository, DeepLinkNavigator navigator, ResourceProvider resourceProvider) {
        this.authService = authService;
        this.validator = validator;
        this.repository = repository;
        this.navigator = navigator;
        // PasswordVisualTransformation makes each field display masked characters, and each field
        // gets its own instance.
        this.fields = StateFlowKt.MutableStateFlow(new CheckoutSession(new CeInputModel(R.string.current_password, 0, false, null, null, null, null, FieldValidators.NOT_EMPTY, new PasswordVisualTransformation(), 483326), new CeInputModel(R.string.new_password, 0, false, null, null, null, null, null, new PasswordVisualTransformation(), 491518), new CeInputModel(R.string.confirm_new_password, 0, false, null, null, null, Integer.valueOf(R.string.confirm_password_error), FieldValidators.NOT_EMPTY, new PasswordVisualTransformation(), 479230)));
        // Starts as null, so collectors of this flow first receive null.
        this.events = StateFlowKt.MutableStateFlow(null);
        resourceProvider.track(new ScreenViewParams("Account - Login & Security - Change Password", null, null, null, null, null, null, 254));
    }

    /** The form, loading state, change, snack bar and dialog under the names CoroutineLambda case 21 reads. */
    public final MutableStateFlow getFormState() {
        return this.fields;
    }

    public final ApiEnvironment getLoading() {
        return this.repository;
    }

    public final AuthErrorMarker getChangePassword() {
        return this.authService;
    }

    public final MultiStateHolder getSnackbar() {
        return this.validator;
    }

    public final MutableStateFlow getDialogState() {
        return this.events;
    }

    @Override
    public final StateFlow stateFlow() {
        return this.events;
    }
}
