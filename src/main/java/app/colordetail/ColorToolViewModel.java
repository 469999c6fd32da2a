/*
 * Holds the services the color tool screen uses, plus the screen's state. That state is a
 * MutableStateFlow of ColorToolUiState, which other classes in this package replace through
 * compareAndSet loops. The model also holds an event flow with a wrapper built from it, a list of
 * items, and a derived value built from a StateReader over this model. trackAction reads the
 * current state's origin to tag analytics events.
 */
package app.colordetail;

import analytics.AnalyticsTracker;
import androidx.lifecycle.ViewModel;
import app.featureflags.FeatureFlags;
import config.RemoteConfig;
import documents.DocumentRepository;
import emitters.EmitterProvider;
import java.util.ArrayList;
import kotlinx.coroutines.flow.MutableStateFlow;
import media.MediaLibrary;
import storage.SettingsStore;
import storage.StorageService;
import tracking.AnalyticsTrackerImpl;
import tracking.ColorToolEvent;

public final class ColorToolViewModel extends ViewModel {
    public final StorageService storageService;
    public final DocumentRepository documentRepository;
    public final SettingsStore settingsStore;
    public final MediaLibrary mediaLibrary;
    public final AnalyticsTracker analyticsTracker;
    public final FeatureFlags featureFlags;
    public final EmitterProvider emitterProvider;
    public final RemoteConfig remoteConfig;
    public final MutableStateFlow uiState;
    public final n50.y0_2 eventFlow;
    public final n50.s0_2 events;
    public final ArrayList items;
    public final n50.i_2 derivedState;

    public ColorToolViewModel(StorageService storageService, DocumentRepository documentRepository, SettingsStore settingsStore, MediaLibrary mediaLibrary, AnalyticsTracker analyticsTracker, FeatureFlags featureFlags, EmitterProvider emitterProvider, RemoteConfig remoteConfig) {
        this.storageService = storageService;
        this.documentRepository = documentRepository;
        this.settingsStore = settingsStore;
        this.mediaLibrary = mediaLibrary;
        this.analyticsTracker = analyticsTracker;
        this.featureFlags = featureFlags;
        this.emitterProvider = emitterProvider;
        this.remoteConfig = remoteConfig;
        // The initial state is a ColorToolUiState built from null and 63; ImageActionCallback and
        // StateResetCoroutine later swap it for copies.
        uiState = n50.n_2.c(new ColorToolUiState(null, 63));
        eventFlow = n50.n_2.b(0, 0, null, 7);
        // events is built from eventFlow, so eventFlow has to be assigned on the line before.
        events = new n50.s0_2(eventFlow);
        items = new ArrayList<>();
        // The StateReader receives this before construction finishes, so it may only rely on
        // fields already assigned above; derivedState is assigned last.
        derivedState = n50.n_2.k(c2.x_2.C(new StateReader(this, 2)));
    }

    public final void trackAction(String action) {
        // The event carries the origin of whatever state is current at call time and is logged
        // under the name color_tool. analyticsTracker must be an AnalyticsTrackerImpl, or the cast
        // throws ClassCastException.
        ColorToolEvent event = new ColorToolEvent(((ColorToolUiState) uiState.getValue()).origin, action);
        ((AnalyticsTrackerImpl) analyticsTracker).client.logEvent("color_tool", event.toProperties());
    }
}
