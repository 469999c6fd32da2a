/*
 * Holds the collection screen's dependencies and its UI state, a MutableStateFlow of SceneState.
 * The short constructor gets the ResourceProvider from Koin and uses the shared
 * ApiEnvironment.instance, then hands everything to the full constructor. The full constructor
 * stores the dependencies, resets the environment to Idle and starts the state on the COLLECTION
 * scene with an empty list.
 */
package collection2;

import androidx.lifecycle.ViewModel;

import app.palette.AuthTokenStore;
import app.palette.ColorGroupSource;
import app.palette.PaletteSource;

import app.ui.util3.ApiEnvironment;
import app.ui.util3.Idle;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.collections.EmptyList;

import org.koin.java.KoinJavaComponent;

import resources.ResourceProvider;

public final class CollectionViewModel extends ViewModel {
    public final PaletteSource colorSource;
    public final ResourceProvider repository;
    public final ApiEnvironment navigator;
    public final AuthTokenStore analytics;
    public final ColorGroupSource settings;
    public final MutableStateFlow<SceneState> uiState;

    /**
     * The form the collections module registers: the room, collection-by-family and collection
     * sources; screen views go to the app's reporter and progress to the app-wide state.
     */
    public CollectionViewModel(PaletteSource rooms, AuthTokenStore authTokenStore, ColorGroupSource colorGroupSource) {
        this(rooms, KoinJavaComponent.get(ResourceProvider.class), ApiEnvironment.instance, authTokenStore, colorGroupSource);
    }

    /**
     * Takes every dependency explicitly, so a caller can pass its own ResourceProvider and
     * ApiEnvironment instead of the Koin lookup and the shared instance.
     */
    public CollectionViewModel(PaletteSource loginPresenter, ResourceProvider resourceProvider,
                               ApiEnvironment apiEnvironment, AuthTokenStore authTokenStore,
                               ColorGroupSource colorGroupSource) {
        this.colorSource = loginPresenter;
        this.repository = resourceProvider;
        this.navigator = apiEnvironment;
        this.analytics = authTokenStore;
        this.settings = colorGroupSource;
        // Every new instance sets this ApiEnvironment back to Idle. When the short constructor is
        // used, that is the one shared through ApiEnvironment.instance, so whatever state it held
        // before is replaced.
        apiEnvironment.setState(Idle.INSTANCE);
        // Observers see the COLLECTION scene with EmptyList.INSTANCE until something emits a new
        // SceneState.
        SceneState sceneState = new SceneState(ViewSceneType.COLLECTION, EmptyList.INSTANCE);
        this.uiState = StateFlowKt.MutableStateFlow(sceneState);
    }
}
