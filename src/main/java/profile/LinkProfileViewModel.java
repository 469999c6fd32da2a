/*
 * Holds the link-profile screen state. uiState starts blank, with a password input model and not
 * submitted; the constructor then copies in email and provider from accountRepository's current
 * AccountLinkingData. errorState starts null and is returned by dialogState(). One DialogData is
 * built in the constructor, with two ProfileFragmentAction callbacks at indexes 0 and 1, and
 * exitDialog() returns that same object on every call. dismiss goes to ExitDialogHost's default
 * closeScreen.
 */
package profile;

import androidx.compose.ui.text.input.PasswordVisualTransformation;
import androidx.lifecycle.ViewModel;

import app.account3.ExitDialogHost;
import app.auth.LoginResultHandler;
import app.color2.DialogData;
import app.forminput.CeInputModel;
import app.forms.StyleVariants;
import app.nav.deeplink.DeepLinkNavigator;
import app.ui.util3.ApiEnvironment;

import com.evdarex.diy.R;
import com.evdarex.diy.account.manager.presentation.profile.ProfileFragmentAction;
import com.evdarex.diy.service.authentication.domain.AccountLinkingData;
import com.evdarex.diy.service.authentication.domain.AuthStepDispatcher;
import com.evdarex.diy.service.authentication.domain.GigyaAccountLinker;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * ViewModel for the link-profile screen.
 */
public final class LinkProfileViewModel extends ViewModel implements ExitDialogHost {

    public final GigyaAccountLinker accountRepository;
    public final AuthStepDispatcher linkService;
    public final LoginResultHandler analytics;
    public final ApiEnvironment validator;
    public final DeepLinkNavigator navigation;

    /**
     * Holds a ProviderLinkState; the seeding loop below casts every value it reads to that type.
     */
    public final MutableStateFlow uiState;
    /**
     * Starts null; dialogState() hands this flow out.
     */
    public final MutableStateFlow errorState;
    /**
     * Made once at construction, so its callbacks keep a reference to this ViewModel.
     */
    public final DialogData exitDialog;

    public LinkProfileViewModel(DeepLinkNavigator navigation,
                                GigyaAccountLinker accountRepository,
                                ApiEnvironment validator,
                                AuthStepDispatcher linkService,
                                LoginResultHandler analytics) {
        this.navigation = navigation;
        this.accountRepository = accountRepository;
        this.validator = validator;
        this.linkService = linkService;
        this.analytics = analytics;

        // Initialise with blank field
        ProviderLinkState initial = new ProviderLinkState("", "",
                new CeInputModel(
                        R.string.login_password_input_label,
                        0, false, null, null,
                        null, null, null, new PasswordVisualTransformation(),
                        491390
                ), false);
        this.uiState = StateFlowKt.MutableStateFlow(initial);
        this.errorState = StateFlowKt.MutableStateFlow(null);

        // Seed email + provider label from repository state
        AccountLinkingData linkData = accountRepository.getState().getValue();
        // The repository state is read once here; later changes to it don't reach uiState through
        // this class.
        MutableStateFlow state = this.uiState;
        // A compare-and-set loop: if another writer changes the value between the read and the
        // set, compareAndSet returns false and the update is rebuilt from the newer value.
        while (true) {
            Object prev = state.getValue();
            ProviderLinkState current = (ProviderLinkState) prev;
            // Replaces only email and provider; the password input and the submitted flag are
            // carried over from the value just read.
            ProviderLinkState updated = current.copy(
                    linkData.getEmail(), linkData.getProvider(),
                    current.getPasswordInput(), current.isSubmitted());
            // Leaves the loop only once the update was stored over the exact value it was built
            // from.
            if (state.compareAndSet(prev, updated)) break;
        }

        // Exit dialog, returned by exitDialog()
        this.exitDialog = new DialogData(
                R.string.link_profile_exit_dialog_title,
                Integer.valueOf(R.string.link_profile_exit_dialog_body),
                R.string.login_exit_dialog_exit_button,
                Integer.valueOf(R.string.login_exit_dialog_stay_button),
                (kotlin.jvm.functions.Function0) new ProfileFragmentAction(this, 0),
                (kotlin.jvm.functions.Function0) new ProfileFragmentAction(this, 1));
    }

    @Override
    public StateFlow dialogState() {
        // Returns errorState, which stays null until something sets it.
        return this.errorState;
    }

    @Override
    public DialogData exitDialog() {
        // Always returns the instance built in the constructor, not a new dialog.
        return this.exitDialog;
    }

    public void dismiss() {
        // Calls the interface's default closeScreen explicitly through the ExitDialogHost.super
        // form.
        ExitDialogHost.super.closeScreen();
    }
}
