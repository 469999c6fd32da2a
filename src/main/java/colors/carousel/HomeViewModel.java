/*
 * Home screen view model that also serves as a FindColorHost, exposing its enabled state and its
 * AuthProvider. It stores twelve collaborators and creates three state holders: colors with an
 * initial TopColorsState, visible set to false and enabled set to true. The constructor hands a
 * HomeViewModelSuspendAction to c0.A, calls consumeDeeplink, then hands over a TabStateCoroutine.
 * refresh repeats only that last step.
 */
package colors.carousel;

import androidx.lifecycle.h1_2;
import androidx.lifecycle.i1_2;

import k40.c0;

import app.events.FeatureFlags;

import resources.ResourceProvider;

import n50.j1_2;
import n50.n_2;

import app.build.NetworkAvailability;

import app.nav.deeplink.DeepLinkNavigator;

import app.palette.ColorLookup;

import state.ThemeStore;

import app.experience.AuthProvider;

import app.airship.ListenerWrapper;

import app.featureflags.AppStateStore;

import app.credentials.AccountService;

import app.colors.StateHolder;

import app.experience.ExperienceResolver;

import app.colorupdate.TabStateCoroutine;

import app.findcolor.FindColorHost;

import com.evdarex.diy.feature.home.presentation.HomeViewModelSuspendAction;

public final class HomeViewModel extends h1_2 implements FindColorHost {
    /**
     * Several names do not match their types: analytics is a ColorLookup, featureFlags a
     * NetworkAvailability, ratingValidator a FeatureFlags and imageLoader an AppStateStore; trace
     * uses by the type.
     */
    public final ColorLookup analytics;
    public final j1_2 colors;
    public final ResourceProvider colorsRepository;
    public final DeepLinkNavigator deeplinkCoordinator;
    public final j1_2 enabled;
    public final NetworkAvailability featureFlags;
    public final AppStateStore imageLoader;
    public final FeatureFlags ratingValidator;
    public final AuthProvider repository;
    public final ThemeStore sessionManager;
    public final ListenerWrapper storeLocatorCoordinator;
    public final StateHolder trendsRepository;
    public final AccountService user;
    public final ExperienceResolver userSettings;
    public final j1_2 visible;

    public HomeViewModel(ColorLookup colorLookup, ResourceProvider resourceProvider, DeepLinkNavigator deepLinkNavigator, NetworkAvailability networkAvailability, ThemeStore themeStore, AuthProvider authProvider, ListenerWrapper listenerWrapper, AppStateStore appStateStore, FeatureFlags featureFlags, AccountService accountService, StateHolder stateHolder, ExperienceResolver experienceResolver) {
        this.analytics = colorLookup;
        this.colorsRepository = resourceProvider;
        this.deeplinkCoordinator = deepLinkNavigator;
        this.featureFlags = networkAvailability;
        this.sessionManager = themeStore;
        this.repository = authProvider;
        this.storeLocatorCoordinator = listenerWrapper;
        this.imageLoader = appStateStore;
        this.ratingValidator = featureFlags;
        this.user = accountService;
        this.trendsRepository = stateHolder;
        this.userSettings = experienceResolver;
        // All three holders are created before either task object is built below, so both tasks
        // see them assigned.
        this.colors = n_2.c(new TopColorsState(false, null, c0.u0, "", false, true, false));
        this.visible = n_2.c(Boolean.FALSE);
        this.enabled = n_2.c(Boolean.TRUE);
        k50.c0.A(i1_2.d(this), null, null, new HomeViewModelSuspendAction(this, null, 0), 3);
        // A direct call, so it runs on the constructing thread between the two launches.
        deepLinkNavigator.consumeDeeplink();
        k50.c0.A(i1_2.d(this), null, null, new TabStateCoroutine(this, null), 3);
    }

    /** Reads the sign-in part of the home state again: auth enabled, signed in, prompt dismissed. */
    public final void refresh() {
        // Each call passes a fresh TabStateCoroutine to c0.A; this code keeps no handle to earlier
        // ones.
        k50.c0.A(i1_2.d(this), null, null, new TabStateCoroutine(this, null), 3);
    }

    @Override
    public final j1_2 getEnabled() {
        return this.enabled;
    }

    @Override
    public final AuthProvider getAuthProvider() {
        return this.repository;
    }
}
