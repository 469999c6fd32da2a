/*
 * Backs the delete-account screen. It keeps the UI state in a flow that starts from a default
 * DeleteAccountState, records one screen-view event on construction, and lets the user proceed by
 * opening a link.
 */
package account.security;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.analytics.ScreenViewParams;
import app.forms2.Links;
import app.nav.deeplink.DeepLinkNavigator;

import com.evdarex.diy.R;
import com.evdarex.diy.service.authentication.domain.AuthStepDispatcher;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import resources.ResourceProvider;

public final class DeleteAccountViewModel extends ViewModel {
    public final AuthStepDispatcher authService;
    public final DeepLinkNavigator navigator;
    public final Context resources;
    public final MutableStateFlow uiState;

    public DeleteAccountViewModel(AuthStepDispatcher authService, DeepLinkNavigator navigator, Context resources, ResourceProvider resourceProvider) {
        this.authService = authService;
        this.navigator = navigator;
        this.resources = resources;
        // Each new view model starts from a fresh default state, and nothing is restored.
        this.uiState = StateFlowKt.MutableStateFlow(new DeleteAccountState());
        resourceProvider.track(new ScreenViewParams("Account - Login & Security - Delete Account", null, null, null, null, null, null, 254));
    }

    /** The account is deleted on the web: opens its page. */
    public final void onProceedToDeleteAccount() {
        // Uses only the stored Context and a string resource id; no call to the auth service is
        // made here.
        Links.openUrl(resources, R.string.delete_account_url);
    }
}
