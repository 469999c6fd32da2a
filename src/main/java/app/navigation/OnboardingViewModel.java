/*
 * Keeps the onboarding screen's state and actions. uiState holds a ScreenState that starts idle
 * with isAuthEnabled false. liteMode starts false and is then given ExperienceResolver.isLite().
 * The two prompt actions run StateUpdateCoroutine on the view-model scope: case 0 sets uiState to
 * ReadyState, and case 1 marks colours loaded and then opens sign-in. OnboardingAction reads
 * resourceProvider and voucherRepository straight from the fields. The exterior-visualizer flag is
 * read once, at construction.
 */
package app.navigation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.analytics.ScreenViewParams;

import app.colors.StateHolder;

import com.evdarex.diy.service.authentication.domain.AuthDataSourceMarker;
import com.evdarex.diy.service.authentication.domain.AuthStatusMarker;

import app.nav.deeplink.DeepLinkNavigator;

import app.experience.ExperienceResolver;

import app.featureflags.AppStateStore;
import app.featureflags.FeatureFlags;
import featureflags.FlagProvider;
import app.featureflags.VisualizerStateHolder;

import flows.Flows;

import n50.j1_2;
import n50.n_2;

import resources.ResourceProvider;

import app.user.session.UserSessionUpdater;

import vouchers.VoucherRepository;

public final class OnboardingViewModel extends ViewModel {
    public final UserSessionUpdater contactViewModel;
    public final ResourceProvider resourceProvider;
    public final VoucherRepository voucherRepository;
    public final AppStateStore appStateStore;
    public final DeepLinkNavigator deepLinkNavigator;
    public final StateHolder stateHolder;
    public final AuthDataSourceMarker authDataSource;
    public final AuthStatusMarker authStatus;
    public final j1_2 uiState;
    public final j1_2 liteMode;
    public final boolean newExteriorVisualizerEnabled;

    public OnboardingViewModel(UserSessionUpdater contactViewModel, ResourceProvider resourceProvider, VoucherRepository voucherRepository, AppStateStore appStateStore, DeepLinkNavigator deepLinkNavigator, StateHolder stateHolder, AuthDataSourceMarker authDataSource, ExperienceResolver experienceResolver, AuthStatusMarker authStatus, FlagProvider flagProvider, VisualizerStateHolder visualizerStateHolder) {
        this.contactViewModel = contactViewModel;
        this.resourceProvider = resourceProvider;
        this.voucherRepository = voucherRepository;
        this.appStateStore = appStateStore;
        this.deepLinkNavigator = deepLinkNavigator;
        this.stateHolder = stateHolder;
        this.authDataSource = authDataSource;
        this.authStatus = authStatus;
        // Starts idle with isAuthEnabled false. dismissPrompt later keeps whatever flag is stored
        // here while it switches the screen to ReadyState.
        this.uiState = n_2.c(new ScreenState(IdleState.INSTANCE, false));
        this.liteMode = n_2.c(Boolean.FALSE);
        // The flagProvider must be a FeatureFlags, or this cast throws. The
        // "new-exterior-visualizer-ui" value is read only here, so later changes to it are not
        // seen by this instance; false is the default.
        this.newExteriorVisualizerEnabled = ((FeatureFlags) flagProvider).preferences.getBoolean("new-exterior-visualizer-ui", false);
        // The collector is the StateUpdateCoroutine from app.colordetail with id 4, not this
        // package's class of the same name. It is tied to the view-model scope, which is cancelled
        // when the view model is cleared.
        Flows.collectIn(visualizerStateHolder.state, ViewModelKt.getViewModelScope(this), new app.colordetail.StateUpdateCoroutine(this, null, 4));
        this.liteMode.m(null, experienceResolver.isLite());
    }

    /** The sign-in prompt's action: the colours are marked loaded, then sign-in opens (StateUpdateCoroutine 1). */
    public final void navigateToLogin() {
        k50.c0.A(ViewModelKt.getViewModelScope(this), null, null, new StateUpdateCoroutine(this, null, 1), 3);
    }

    /** A prompt's dismissal: the screen goes back to its ready state (StateUpdateCoroutine 0). */
    public final void dismissPrompt() {
        k50.c0.A(ViewModelKt.getViewModelScope(this), null, null, new StateUpdateCoroutine(this, null, 0), 3);
    }

    /** Reports the onboarding page shown (numbered from 1). */
    public final void logAnalyticsForOnboarding(int page) {
        // Adding 1 makes the reported name one-based: page 0 is tracked as "Onboarding - Page 1".
        resourceProvider.track(new ScreenViewParams("Onboarding - Page " + (page + 1), null, null, null, null, null, null, 254));
    }
}
