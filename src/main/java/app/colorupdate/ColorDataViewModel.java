/*
 * Backs the debug dashboard. uiState carries the snack bar, the chosen environment label, sign-in
 * details and sample-order status. Beside it sit loading, refresh-progress and sign-in-feature
 * flows, plus six Room flows, one per colour table. The constructor seeds each state flow, builds
 * the table flows from the three repositories held by the ColorQuery, then launches
 * LoadStateCoroutine with kind 1. Actions that do work launch a coroutine, given this view model
 * and a kind number, and return at once. Snack-bar and environment changes instead replace uiState
 * synchronously with a copy in which one or two fields differ.
 */
package app.colorupdate;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.i1_2;

import com.evdarex.diy.R;

import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import coroutines.Coroutines;
import app.version.FeatureFlags;
import app.build.NetworkAvailability;
import app.credentials.AccountService;
import app.experience.AuthProvider;
import app.colors.loader.ColorQuery;
import app.featureflags.AppStateStore;
import app.user.session.UserSessionUpdater;
import app.session3.DraftStore;
import app.cards.ColorStateHolder;
import app.config.AppCheckTokenProvider;
import app.account2.EditorSource;
import state.ThemeStore;
import navigation.NavControllerHolder;
import navigation.ReturningUsersFetcher;
import app.color.data2.ColorDetailsRepository;
import app.color.data2.ChannelImpl;
import app.color.data2.ColorSummaryRepository;
import app.inapp.ModelMapper;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ColorDataViewModel extends ViewModel {
    public final NavControllerHolder colorService;
    public final FeatureFlags config;
    public final AppCheckTokenProvider colorCache;
    public final EditorSource logger;
    public final ThemeStore themeStore;
    public final NetworkAvailability session;
    public final AppStateStore tracker;
    public final AccountService featureFlags;
    public final AuthProvider localeProvider;
    public final UserSessionUpdater translationSource;
    public final ReturningUsersFetcher preferenceStore;
    public final DraftStore connectivity;
    public final SharedPreferences preferences;
    public final ColorStateHolder navigator;
    /**
     * Dashboard state; every change below builds a new SampleOrderState from all eight fields, so
     * adding a field means updating each of these constructor calls.
     */
    public final MutableStateFlow<SampleOrderState> uiState;
    public final MutableStateFlow searchQuery;
    /**
     * Starts true when the view model is created; no method of this class sets it directly.
     */
    public final MutableStateFlow<Boolean> isLoading;
    /** When the colour tables were last read again in full ("" before the first time). */
    public final MutableStateFlow<String> lastRefresh;
    /** The share of the colour tables read so far by the running refresh, from 0 to 1. */
    public final MutableStateFlow<Float> refreshProgress;
    /** Whether the sign-in feature is on, as the dashboard's sync refresh last read it. */
    public final MutableStateFlow<Boolean> authFeatureState;
    /**
     * Each table flow re-runs its query when its named table changes and emits the new list as a
     * raw Object list, so collectors cast the elements themselves.
     */
    public final Flow<List<Object>> colorSummaries;
    public final Flow<List<Object>> colorSummaryTranslations;
    public final Flow<List<Object>> colorFamilies;
    public final Flow<List<Object>> colorFamilyTranslations;
    public final Flow<List<Object>> colorDetails;
    public final Flow<List<Object>> colorDetailTranslations;

    public ColorDataViewModel(NavControllerHolder colorService, FeatureFlags config, AppCheckTokenProvider colorCache,
            EditorSource logger, ThemeStore themeStore, NetworkAvailability session, AppStateStore tracker,
            AccountService featureFlags, AuthProvider localeProvider, UserSessionUpdater translationSource,
            ReturningUsersFetcher preferenceStore, DraftStore connectivity, SharedPreferences preferences,
            ColorStateHolder navigator, ColorQuery colorQuery) {
        this.colorService = colorService;
        this.config = config;
        this.colorCache = colorCache;
        this.logger = logger;
        this.themeStore = themeStore;
        this.session = session;
        this.tracker = tracker;
        this.featureFlags = featureFlags;
        this.localeProvider = localeProvider;
        this.translationSource = translationSource;
        this.preferenceStore = preferenceStore;
        this.connectivity = connectivity;
        this.preferences = preferences;
        this.navigator = navigator;
        // Initial state, in constructor order: snack bar hidden with the default message, no
        // recent changes, shipping info not applied, the QA environment label, signed out, and
        // empty prireVanNumber and last-sync text.
        uiState = StateFlowKt.MutableStateFlow(new SampleOrderState(false, R.string.default_snackbar_message, "", false,
                R.string.qa, false, "", ""));
        searchQuery = StateFlowKt.MutableStateFlow("");
        isLoading = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        lastRefresh = StateFlowKt.MutableStateFlow("");
        refreshProgress = StateFlowKt.MutableStateFlow(0f);
        authFeatureState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        // The ColorQuery's catalog, matcher and filter fields are cast to the three concrete
        // repositories; any other implementation fails here with ClassCastException while the view
        // model is being built.
        ColorSummaryRepository summaryRepository = (ColorSummaryRepository) colorQuery.catalog;
        RoomDatabase summaryDatabase = summaryRepository.getDatabase();
        // With false, createFlow runs the query outside a transaction and re-emits on each change
        // to the named table; the ModelMapper carries the query, here bound to the summary
        // repository.
        colorSummaries = (Flow) FlowUtil.createFlow(summaryDatabase, false, new String[]{"colorSummaries"},
                new ModelMapper(25, summaryRepository));
        // Each translation flow watches only its own table, so a change to colorSummaries alone
        // does not re-run this query.
        colorSummaryTranslations = (Flow) FlowUtil.createFlow(summaryDatabase, false, new String[]{"colorSummaryTranslations"},
                new ModelMapper(24));
        ChannelImpl familyRepository = (ChannelImpl) colorQuery.matcher;
        RoomDatabase familyDatabase = familyRepository.getDatabase();
        colorFamilies = (Flow) FlowUtil.createFlow(familyDatabase, false, new String[]{"colorFamilies"},
                new ModelMapper(21, familyRepository));
        colorFamilyTranslations = (Flow) FlowUtil.createFlow(familyDatabase, false, new String[]{"colorFamilyTranslations"},
                new ModelMapper(22));
        ColorDetailsRepository detailsRepository = (ColorDetailsRepository) colorQuery.filter;
        RoomDatabase detailsDatabase = detailsRepository.getDatabase();
        colorDetails = (Flow) FlowUtil.createFlow(detailsDatabase, false, new String[]{"colorDetails"},
                new ModelMapper(19, detailsRepository));
        colorDetailTranslations = (Flow) FlowUtil.createFlow(detailsDatabase, false, new String[]{"colorDetailTranslations"},
                new ModelMapper(18, detailsRepository));
        // Kind 1 runs once at construction; load() and refresh() launch kinds 0 and 2 of the same
        // coroutine class.
        Coroutines.launch(i1_2.d(this), null, null, new LoadStateCoroutine(this, null, 1), 3);
    }

    /** Reads whether a user is signed in and their Paint Perks number into uiState. */
    public final void load() {
        Coroutines.launch(i1_2.d(this), null, null, new LoadStateCoroutine(this, null, 0), 3);
    }

    /** Reads each colour table again, reporting the progress and the time it finished. */
    public final void refresh() {
        Coroutines.launch(i1_2.d(this), null, null, new LoadStateCoroutine(this, null, 2), 3);
    }

    /** The environment picked on the dashboard (its label, QA or Production), shown in its field. */
    public final void onEnvironmentSelected(int label) {
        SampleOrderState value = uiState.getValue();
        // Rebuilt with only the fifth argument, the environment label, replaced; the other seven
        // fields are copied from the current value.
        uiState.setValue(new SampleOrderState(value.getShouldShowSnackBar(), value.getSnackBarMessage(), value.getRecentChanges(),
                value.getShippingInfoIsApplied(), label, value.isLoggedIn(), value.getPrireVanNumber(), value.getLastSuccessfulSync()));
    }

    /** The dashboard's reset-onboarding button: the next start opens on onboarding again. */
    public final void resetOnboarding() {
        // launch only schedules the reset, so the snack bar is asked for before it runs.
        Coroutines.launch(i1_2.d(this), null, null, new ResetUsersCoroutine(this, null, 0), 3);
        showSnackbar(R.string.reset_onboarding_button_snackbar_message);
    }

    /** The dashboard's reset-returning-users button. */
    public final void resetReturningUsers() {
        // Unlike the other two resets, this one sets no snack-bar message here.
        Coroutines.launch(i1_2.d(this), null, null, new ResetUsersCoroutine(this, null, 1), 3);
    }

    /** The dashboard's reset-user-tips button: each user tip shows again. */
    public final void resetUserTips() {
        Coroutines.launch(i1_2.d(this), null, null, new ResetUsersCoroutine(this, null, 2), 3);
        showSnackbar(R.string.reset_user_tips_button_snackbar_message);
    }

    /** The dashboard's shipping-info button: applies the sample order's contact and address to the checkout, or clears them when applied. */
    public final void autofillContactDetails() {
        Coroutines.launch(i1_2.d(this), null, null, new SampleOrderCoroutine(this, null, 0), 3);
    }

    /**
     * Sets the show flag to true with the given message and keeps the other six fields;
     * resetOnboarding and resetUserTips call it right after launching their coroutines.
     */
    private void showSnackbar(int message) {
        SampleOrderState value = uiState.getValue();
        uiState.setValue(new SampleOrderState(true, message, value.getRecentChanges(), value.getShippingInfoIsApplied(),
                value.getCurrentEnvironmentLabel(), value.isLoggedIn(), value.getPrireVanNumber(), value.getLastSuccessfulSync()));
    }

    /** The dashboard's snack bar reports that it was shown or dismissed. */
    public final void onSnackbarVisibilityChanged(boolean visible) {
        SampleOrderState value = uiState.getValue();
        // Only the show flag follows visible; the message stays, so a dismissed snack bar leaves
        // its last message in the state until showSnackbar sets another.
        uiState.setValue(new SampleOrderState(visible, value.getSnackBarMessage(), value.getRecentChanges(),
                value.getShippingInfoIsApplied(), value.getCurrentEnvironmentLabel(), value.isLoggedIn(),
                value.getPrireVanNumber(), value.getLastSuccessfulSync()));
    }
}
