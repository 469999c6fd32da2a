/*
 * Holds the sample screen's injected repositories and services and exposes its UI state as a
 * MutableStateFlow. The constructor seeds that flow with empty content and then logs one screen
 * view.
 */
package adapters;

import androidx.lifecycle.ViewModel;

import app.analytics.ScreenViewParams;
import app.airship.ListenerWrapper;
import app.experience.AuthProvider;
import app.ui.selection.MultiStateHolder;
import app.user.session.ReportRepository;
import app.util.GalleryViewModel;
import app.tracking.ResourceProvider;

import cart.CartRepository;

import kotlin.collections.EmptyList;

import flow.MutableStateFlow;
import flow.StateFlows;

import androidx.compose.ui.graphics.ColorKt;

/**
 * ViewModel for the sample selection screen, holding its UI model (SampleOrderState) in a StateFlow.
 */
public final class SampleViewModel extends ViewModel {
    public final GalleryViewModel sampleRepository;
    public final ReportRepository fileManager;
    public final CartRepository imageSource;
    public final MultiStateHolder uploadRepository;
    public final AuthProvider sampleApi;
    public final ListenerWrapper analytics;
    /**
     * Starts from the State built in the constructor, so readers see that value before any update.
     */
    public final MutableStateFlow<State> uiState;

    /**
     * visibilityTracker is used only for the screen-view log below and is not kept as a field.
     */
    public SampleViewModel(GalleryViewModel sampleRepository, ReportRepository fileManager, CartRepository imageSource, MultiStateHolder uploadRepository, ResourceProvider visibilityTracker, AuthProvider sampleApi, ListenerWrapper analytics) {
        this.sampleRepository = sampleRepository;
        this.fileManager = fileManager;
        this.imageSource = imageSource;
        this.uploadRepository = uploadRepository;
        this.sampleApi = sampleApi;
        this.analytics = analytics;

        long color = ColorKt.Color(0xFFFFFFFF);
        EmptyList emptyList = EmptyList.INSTANCE;
        // Starts with an empty list, the color above, two empty strings and two zeros; the five
        // flags are false except the last, which is true.
        State uiState = State.of(emptyList, color, "", "", 0, 0, false, false, false, false, true);
        this.uiState = StateFlows.mutableStateFlow(uiState);

        // Logged in the constructor, so each new instance records one screen view.
        visibilityTracker.logScreenView(new ScreenViewParams("Choose a Sample", null, null, null, null, null, null, 254));
    }
}
