package app.colordetail;

import android.content.ContentResolver;

import androidx.lifecycle.ViewModel;

import collections.EmptyList;
import app.coroutines3.ComposeState;
import app.coroutines3.ComposerKt;
import app.imageloading.BitmapLoader2;
import data.DeviceInfo;
import app.imageloading.RemoteDataSource;
import app.colors.ColorDetailsPageModel;
import app.colors.ToggleState;
import device.ConnectivityInfo;
import device.ResourceProvider;
import app.experience.ExperienceResolver;
import app.experience.ExperienceStore;
import app.experience.InteriorExperience;
import flow.FlowCollector;
import flow.MutableStateFlow;
import flow.StateFlows;
import app.airship.ListenerWrapper;
import app.nav.deeplink.DeepLinkNavigator;
import app.build.NetworkAvailability;
import state.NotificationStyle;
import app.colordetail5.ProfileViewModelDeps;
import app.ui.selection.BaseSnackbar;
import app.ui.selection.MultiStateHolder;
import storage.CacheStore;
import storage.OfflineQueue;
import storage.SettingsStore;
import strings.ModelStringUtils;
import app.ui.util3.ApiEnvironment;
import tracking.EventSink;
import app.featureflags.ExteriorVisualizerFlag;

import java.util.ArrayList;

/**
 * Holds the color detail screen state. uiState, activeState and errorState are changed only
 * through compare-and-set loops in this class.
 */
public final class ColorDetailViewModel extends ViewModel {
    public final ProfileViewModelDeps colorRepo;
    public final ContentResolver contentResolver;
    public final MultiStateHolder historyStore;
    public final SettingsStore clock;
    public final EventSink eventSink;
    public final ListenerWrapper sampleProvider;
    public final ArrayList pendingItems;
    public final BitmapLoader2 sampleRepo;
    public final ResourceProvider networkMonitor;
    public final MutableStateFlow activeState;
    public final DeepLinkNavigator messageBus;
    public final NetworkAvailability paletteStore;
    public final CacheStore preferences;
    public final OfflineQueue analytics;
    public final ComposeState queryState;
    public final ExteriorVisualizerFlag colorMatcher;
    public final ConnectivityInfo connectivity;
    public final ExperienceStore sessionTracker;
    public final RemoteDataSource storeRepo;
    public final ExperienceResolver cacheWriter;
    public final MutableStateFlow errorState;
    public final ComposeState queryState2;
    public final DeviceInfo sessionStore;
    public final MutableStateFlow uiState;
    public final FlowCollector uiStateFlow;

    public ColorDetailViewModel(ProfileViewModelDeps colorRepo, NetworkAvailability paletteStore, ContentResolver contentResolver,
                                BitmapLoader2 sampleRepo, RemoteDataSource storeRepo, DeviceInfo sessionStore,
                                MultiStateHolder historyStore, CacheStore preferences, OfflineQueue analytics,
                                ResourceProvider networkMonitor, ConnectivityInfo connectivity, EventSink eventSink,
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
        // The starting page uses ColorSource.NONE, no user image and two empty lists. Every later
        // update copies from the current value instead of rebuilding it.
        this.uiState = StateFlows.create(new ColorDetailsState(new ColorDetailsPageModel(null, null, 0L, null, null, null, null, null, false, null, false, false, null, null, null, 2097151), ModelStringUtils.fromString("toString(...)"), true, ColorSource.NONE, null, null, false, 0, 0, false, InteriorExperience.instance, 0, false, EmptyList.instance, EmptyList.instance));
        this.errorState = StateFlows.create(new ToggleState(false, false));
        this.queryState = ComposerKt.mutableStateOf(Boolean.TRUE);
        this.uiStateFlow = StateFlows.asFlow(ComposerKt.snapshotFlow(new LifecycleAction(this, 0)));
        this.queryState2 = ComposerKt.mutableStateOf("");
        this.activeState = StateFlows.create(Boolean.TRUE);
        this.pendingItems = new ArrayList();
        // This runs before the flag copy below, so the event is already sent if reading the flag
        // throws.
        eventSink.track(ApiEnvironment.instance);
        // Store the exterior visualizer flag in the initial state
        MutableStateFlow mutableStateFlow = this.uiState;
        Object value;
        // Retry until no other writer changed the value between the read and the compare-and-set.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, ColorDetailsState.copy((ColorDetailsState) value, null, null, false, null, null, null, false, 0, 0, false, null, 0, colorMatcher.isEnabled(), null, null, 28671)));
    }

    @Override
    public final void onCleared() {
        MultiStateHolder snackbarManager = this.historyStore;
        MutableStateFlow mutableStateFlow = snackbarManager.primaryState;
        Object value;
        do {
            value = mutableStateFlow.getValue();
            BaseSnackbar it = (BaseSnackbar) value;
        } while (!mutableStateFlow.compareAndSet(value, null));
    }

    /**
     * Marks the notification dismissed only for an interior, non-exterior page that has a user
     * image and is outside the interior experience. Otherwise nothing changes.
     */
    public final void dismissMessage() {
        MutableStateFlow mutableStateFlow = this.uiState;
        ColorDetailsState colorDetailsState = (ColorDetailsState) mutableStateFlow.getValue();
        ColorDetailsPageModel colorDetailsPageModel = colorDetailsState.model;
        // The condition is tested on one read of the state. The loop below rereads and replaces
        // whatever value is current then.
        if (colorDetailsPageModel.isInterior && !colorDetailsPageModel.isExterior && colorDetailsState.userImage != null && !colorDetailsState.isInteriorExperience) {
            Object value;
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, ColorDetailsState.copy((ColorDetailsState) value, null, null, false, null, null, NotificationStyle.dismissed, false, 0, 0, false, null, 0, false, null, null, 32735)));
        }
    }
}
