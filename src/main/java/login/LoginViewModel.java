/*
 * Sets up the login screen's state in the constructor. formState starts with all three social
 * flags false and an empty provider, errorState starts at null, and loginStatus starts at
 * UnknownState.UNKNOWN. The constructor then overwrites the three flags with values read from the
 * remoteConfig preferences. loginWithSocial only launches a coroutine in the view model scope and
 * returns at once.
 */
package login;

import androidx.lifecycle.h1_2;

import com.evdarex.diy.service.authentication.domain.GigyaAccountLinker;
import com.evdarex.diy.service.authentication.domain.SessionState;
import com.evdarex.diy.service.authentication.domain.UnknownState;

import app.ui.util3.ApiEnvironment;

import app.color2.DialogData;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.auth.LoginResultHandler;

import app.featureflags.FeatureFlags;
import app.featureflags.VisualizerCallbacks;

import app.nav.deeplink.DeepLinkNavigator;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoginViewModel extends h1_2 {
   public final VisualizerCallbacks remoteConfig;
   public final GigyaAccountLinker credentialStore;
   public final SessionState authDomain;
   public final LoginResultHandler analytics;
   public final MutableStateFlow<DialogData> errorState;
   public final MutableStateFlow loginStatus;
   public final MutableStateFlow<SocialLoginState> formState;
   public final DeepLinkNavigator sessionRepository;
   public final ApiEnvironment loginRepository;

   public LoginViewModel(DeepLinkNavigator sessionRepository, VisualizerCallbacks remoteConfig, SessionState authDomain, ApiEnvironment loginRepository, GigyaAccountLinker credentialStore, LoginResultHandler analytics) {
      super();
      this.sessionRepository = sessionRepository;
      this.remoteConfig = remoteConfig;
      this.authDomain = authDomain;
      this.loginRepository = loginRepository;
      this.credentialStore = credentialStore;
      this.analytics = analytics;
      // One false fills all three flags, and the preference values replace them right after.
      boolean disabled = false;
      String emptyText = "";
      this.formState = StateFlowKt.MutableStateFlow(new SocialLoginState(disabled, disabled, disabled, emptyText));
      DialogData noError = (DialogData)null;
      this.errorState = StateFlowKt.MutableStateFlow(noError);
      this.loginStatus = StateFlowKt.MutableStateFlow(UnknownState.UNKNOWN);

      // Apply the social login feature flags to the form state.
      SocialLoginState current;
      // The loop body is empty because all the work happens in the condition: read, copy, then
      // compareAndSet, repeated until no other write lands in between. Only the provider is
      // carried over from the current value. For example, with the google key true and the other
      // two unset, copy receives true, false, false and the existing provider. If remoteConfig is
      // not a FeatureFlags, the cast throws during construction. Missing keys read as false.
      while (!this.formState.compareAndSet(current = this.formState.getValue(),
            ((SocialLoginState)current).copy(
                  ((FeatureFlags)this.remoteConfig).prefs.getBoolean("feature_google_login", false),
                  ((FeatureFlags)this.remoteConfig).prefs.getBoolean("feature_apple_login", false),
                  ((FeatureFlags)this.remoteConfig).prefs.getBoolean("feature_facebook_login", false),
                  ((SocialLoginState)current).getProvider()))) {
      }
   }

   /**
    * A social button's sign-in with the provider (ComposeScreenLambda case 4; ReferenceDispatcher case 4 is
    * its compiled form): LoginFlowCoroutine's sign-in, launched in the view model's scope.
    */
   public final void loginWithSocial(String provider) {
      // EmptyCoroutineContext adds nothing to the scope's own context, and CoroutineStart.DEFAULT
      // schedules the coroutine at once. The call does not wait for it to finish.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            new LoginFlowCoroutine(this, provider, null, 1));
   }
}
