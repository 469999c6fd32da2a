/*
 * Holds the account screen's three dependencies and two state flows. uiState starts as an
 * EmailState with an empty string, and errorState starts as null, which means no dialog is set.
 */
package login;

import androidx.lifecycle.h1_2;

import com.evdarex.diy.service.authentication.domain.AuthStatusMarker;

import app.tracking.ResourceProvider;

import app.color2.DialogData;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.nav.deeplink.DeepLinkNavigator;

public final class AccountViewModel extends h1_2 {
   public final DeepLinkNavigator sessionStore;
   public final AuthStatusMarker authService;
   public final MutableStateFlow errorState;
   public final ResourceProvider accountRepository;
   public final MutableStateFlow uiState;

   public AccountViewModel(AuthStatusMarker authService, DeepLinkNavigator sessionStore, ResourceProvider accountRepository) {
      super();
      this.authService = authService;
      this.sessionStore = sessionStore;
      this.accountRepository = accountRepository;
      String initialEmail = "";
      this.uiState = StateFlowKt.MutableStateFlow(new EmailState(initialEmail));
      // AccountSettingsAction kind 2 later resets errorState to this same null start value.
      DialogData errorState = (DialogData)null;
      this.errorState = StateFlowKt.MutableStateFlow(errorState);
   }
}
