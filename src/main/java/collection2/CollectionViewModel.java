package collection2;

import androidx.lifecycle.ViewModel;

import app.palette.AuthTokenStore;
import app.palette.ColorGroupSource;
import app.palette.LoginPresenter;

import app.ui.util3.ApiEnvironment;
import app.ui.util3.Idle;

import flows.InteractionType;
import flows.MutableStateFlow;

import lists.EmptyList;

import resources.ResourceProvider;

/**
 * Keeps five dependencies and one state flow. All are final and set only in the constructor.
 */
public final class CollectionViewModel extends ViewModel {
    public final LoginPresenter colorSource;
    public final ResourceProvider repository;
    public final ApiEnvironment navigator;
    public final AuthTokenStore analytics;
    public final ColorGroupSource settings;
    public final MutableStateFlow uiState;

    public CollectionViewModel(LoginPresenter loginPresenter, ResourceProvider resourceProvider,
                               ApiEnvironment apiEnvironment, AuthTokenStore authTokenStore,
                               ColorGroupSource colorGroupSource) {
        this.colorSource = loginPresenter;
        this.repository = resourceProvider;
        this.navigator = apiEnvironment;
        this.analytics = authTokenStore;
        this.settings = colorGroupSource;
        // Navigation is sent to Idle on every construction, before uiState is created.
        apiEnvironment.navigateTo(Idle.INSTANCE);
        // The starting state is always the COLLECTION scene with an empty list.
        SceneState sceneState = new SceneState(ViewSceneType.COLLECTION, EmptyList.INSTANCE);
        this.uiState = InteractionType.createFlow(sceneState);
    }
}
