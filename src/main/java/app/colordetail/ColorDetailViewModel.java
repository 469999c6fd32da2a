/*
 * Holds the color detail screen's state and the collaborators it works with. The main state is a
 * MutableStateFlow of BottomSheetState, seeded in the constructor. In this class it is changed
 * only through compare-and-set retry loops that copy the current value, so concurrent writers
 * don't overwrite each other's changes. Alongside it sit a ScreenLoadedState flow starting as
 * (false, false), two Compose states, an active flag and a list of pending items. onCleared
 * empties the primary snackbar slot of historyStore, and dismissMessage marks the notification
 * dismissed under one interior-only condition.
 */
package app.colordetail;

import android.content.ContentResolver;

import androidx.lifecycle.ViewModel;

import kotlin.collections.EmptyList;
import app.coroutines3.ComposeState;
import app.coroutines3.ComposerKt;
import app.coroutines3.RuntimeHelpers;
import app.imageloading.BitmapLoader2;
import app.imageloading.DeviceInfo;
import app.imageloading.RemoteDataSource;
import app.colors.ColorDetailsPageModel;
import app.colors.ScreenLoadedState;
import app.connectivity.ConnectivityMonitor;
import app.tracking.ResourceProvider;
import app.experience.ExperienceResolver;
import app.experience.ExperienceStore;
import app.experience.InteriorExperience;
import kotlinx.coroutines.flow.Flow;
import flow.MutableStateFlow;
import flow.StateFlows;
import app.airship.ListenerWrapper;
import app.nav.deeplink.DeepLinkNavigator;
import app.build.NetworkAvailability;
import state.NotificationStyle;
import app.colordetail5.ProfileViewModelDeps;
import app.ui.selection.BaseSnackbar;
import app.ui.selection.MultiStateHolder;
import app.analytics.AnalyticsLogger;
import storage.CacheStore;
import storage.SettingsStore;
import app.ui.util3.ApiEnvironment;
import app.ui.util3.Initial;
import app.featureflags.ExteriorVisualizerFlag;

import java.util.ArrayList;
import java.util.UUID;

public final class ColorDetailViewModel extends ViewModel {
    /**
     * Constructor arguments kept in final fields. Within this class, only historyStore, eventSink
     * and colorMatcher are actually called.
     */
    public final ProfileViewModelDeps colorRepo;
    public final ContentResolver contentResolver;
    public final MultiStateHolder historyStore;
    public final SettingsStore clock;
    public final ApiEnvironment eventSink;
    public final ListenerWrapper sampleProvider;
    public final ArrayList pendingItems;
    public final BitmapLoader2 sampleRepo;
    public final ResourceProvider networkMonitor;
    public final MutableStateFlow<Boolean> activeState;
    public final DeepLinkNavigator messageBus;
    public final NetworkAvailability paletteStore;
    public final CacheStore preferences;
    public final AnalyticsLogger analytics;
    /**
     * Compose-observable state that starts as Boolean.TRUE.
     */
    public final ComposeState queryState;
    public final ExteriorVisualizerFlag colorMatcher;
    public final ConnectivityMonitor connectivity;
    public final ExperienceStore sessionTracker;
    public final RemoteDataSource storeRepo;
    public final ExperienceResolver cacheWriter;
    public final MutableStateFlow<ScreenLoadedState> errorState;
    public final ComposeState queryState2;
    public final DeviceInfo sessionStore;
    /**
     * The screen's BottomSheetState. Each update here rereads the latest value and retries
     * compareAndSet, so it starts from whatever another writer last stored.
     */
    public final MutableStateFlow<BottomSheetState> uiState;
    /**
     * Flow built from a LifecycleAction bound to this view model. It is created after uiState,
     * errorState and queryState have been assigned.
     */
    public final Flow uiStateFlow;

    public ColorDetailViewModel(ProfileViewModelDeps colorRepo, NetworkAvailability paletteStore, ContentResolver contentResolver,
                                BitmapLoader2 sampleRepo, RemoteDataSource storeRepo, DeviceInfo sessionStore,
                                MultiStateHolder historyStore, CacheStore preferences, AnalyticsLogger analytics,
                                ResourceProvider networkMonitor, ConnectivityMonitor connectivity, ApiEnvironment eventSink,
                                DeepLinkNavigator messageBus, ListenerWrapper sampleProvider, ExperienceResolver cacheWriter,
                                SettingsStore clock, ExteriorVisualizerFlag colorMatcher, ExperienceStore sessionTracker) {
        this.colorRepo = colorRepo;
        this.paletteStore = paletteStore;
        this.contentResolver = contentResolver;
        this.sampleRepo = sampleRepo;
        this.storeRepo = storeRepo;
        this.sessionStore = sessionStore;
        this.historyStore = historyStore;
        this.preferences = preferences;
        this.analytics = analytics;
        this.networkMonitor = networkMonitor;
        this.connectivity = connectivity;
        this.eventSink = eventSink;
        this.messageBus = messageBus;
        this.sampleProvider = sampleProvider;
        this.cacheWriter = cacheWriter;
        this.clock = clock;
        this.colorMatcher = colorMatcher;
        this.sessionTracker = sessionTracker;
        // The starting page uses ListStyle.NONE, no user image and two empty lists. Every later
        // update copies from the current value instead of rebuilding it.
        this.uiState = StateFlows.mutableStateFlow(new BottomSheetState(new ColorDetailsPageModel(null, null, 0L, null, null, null, null, null, false, null, false, false, null, null, null, 2097151), UUID.randomUUID().toString(), true, ListStyle.NONE, null, null, false, 0, 0, false, InteriorExperience.INSTANCE, 0, false, EmptyList.INSTANCE, EmptyList.INSTANCE));
        this.errorState = StateFlows.mutableStateFlow(new ScreenLoadedState(false, false));
        this.queryState = ComposerKt.mutableStateOf(Boolean.TRUE);
        this.uiStateFlow = n50.n_2.k(RuntimeHelpers.asFlow(new LifecycleAction(this, 0)));
        this.queryState2 = ComposerKt.mutableStateOf("");
        this.activeState = StateFlows.mutableStateFlow(Boolean.TRUE);
        this.pendingItems = new ArrayList();
        // Resets the event sink to Initial as part of construction, before the flag below is
        // written.
        eventSink.setState(Initial.INSTANCE);
        // Store the exterior visualizer flag in the initial state
        MutableStateFlow<BottomSheetState> mutableStateFlow = this.uiState;
        BottomSheetState value;
        // Reread and retry until compareAndSet succeeds. If another writer changed uiState between
        // getValue and compareAndSet, the copy is rebuilt from the newer value instead of
        // discarding that change.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, BottomSheetState.copy(value, null, null, false, null, null, null, false, 0, 0, false, null, 0, colorMatcher.isNewExteriorUiEnabled(), null, null, 28671)));
    }

    /**
     * Called by the lifecycle library when the view model is being cleared. It swaps
     * historyStore's primary snackbar state to null, retrying the compareAndSet until it succeeds
     * against the latest value.
     */
    @Override
    public final void onCleared() {
        MultiStateHolder snackbarManager = this.historyStore;
        n50.j1_2 mutableStateFlow = snackbarManager.primaryState;
        Object value;
        do {
            value = mutableStateFlow.getValue();
            BaseSnackbar it = (BaseSnackbar) value;
        } while (!mutableStateFlow.compareAndSet(value, null));
    }

    /**
     * Sets the notification style to dismissed, but only when four things hold: the color is
     * interior-only (isInterior true, isExterior false), a user image is set, and the interior
     * experience flag is off. Otherwise the state is left unchanged.
     */
    public final void dismissMessage() {
        MutableStateFlow<BottomSheetState> mutableStateFlow = this.uiState;
        BottomSheetState colorDetailsState = mutableStateFlow.getValue();
        ColorDetailsPageModel colorDetailsPageModel = colorDetailsState.getDetails();
        // The condition is tested once against this snapshot; the retry loop below does not test
        // it again.
        if (colorDetailsPageModel.isInterior && !colorDetailsPageModel.isExterior && colorDetailsState.getUserImage() != null && !colorDetailsState.isInteriorExperience()) {
            BottomSheetState value;
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, BottomSheetState.copy(value, null, null, false, null, null, NotificationStyle.dismissed, false, 0, 0, false, null, 0, false, null, null, 32735)));
        }
    }
}
