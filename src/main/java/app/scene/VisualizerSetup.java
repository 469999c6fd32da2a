/*
 * Function0 callbacks over one VisualizerViewModel, chosen by caseIndex. Cases 0 and 1 work as a
 * pair through the view model's pendingChanges list. Case 0 appends every Job it starts in
 * viewModelScope to that list, and case 1 cancels each listed job and empties the list. The
 * remaining cases only delegate to the view model or its collaborators.
 */
package app.scene;

import androidx.lifecycle.ViewModelKt;

import app.analytics.ScreenViewParams;
import app.color2.DialogData;
import app.events.EventRegistry;
import app.favorites.FavoritesLocalDataSource;
import app.image.UserImage;
import app.imageloading.StateProvider;

import com.evdarex.diy.R;

import coroutines.Coroutines;
import kotlinx.coroutines.Job;

import flows.Flows;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import state.NotificationStyle;

/**
 * Callbacks of {@link VisualizerViewModel}: case 0 starts the visualizer's coroutines (warning
 * first when there is no internet), case 1 cancels them, case 2 loads the initial state,
 * case 3 returns the current user image and the default case reads the feature flags.
 */
public final class VisualizerSetup implements Function0 {
    public final int caseIndex;
    public final VisualizerViewModel viewModel;

    public VisualizerSetup(VisualizerViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                ArrayList arrayList = this.viewModel.pendingChanges;
                // The warning only adds a dialog through updatePreview; the collectors below still
                // start when there is no network.
                if (!this.viewModel.sessionHandler.isNetworkAvailable()) {
                    this.viewModel.updatePreview(DialogData.copy(NotificationStyle.WARNING, R.string.no_internet_visualizer, null, null, 125));
                }
                // SceneFlowLambda kinds start in the order 4, 3, 6, 7, 8, then the favorites
                // collection, then 2, 1 and 5, nine jobs in all. Each launch returns at once, so
                // this is the start order, not a completion order.
                Job definitionState = Coroutines.launch(ViewModelKt.getViewModelScope(this.viewModel), null, null, new SceneFlowLambda(this.viewModel, null, 4), 3);
                arrayList.add(definitionState);
                Job paletteState = Coroutines.launch(ViewModelKt.getViewModelScope(this.viewModel), null, null, new SceneFlowLambda(this.viewModel, null, 3), 3);
                arrayList.add(paletteState);
                Job popular = Coroutines.launch(ViewModelKt.getViewModelScope(this.viewModel), null, null, new SceneFlowLambda(this.viewModel, null, 6), 3);
                arrayList.add(popular);
                EventRegistry.eventBus.debug("Visualizer: observeVisualizerSceneProcessed");
                Job visualizerSceneProcessed = Coroutines.launch(ViewModelKt.getViewModelScope(this.viewModel), null, null, new SceneFlowLambda(this.viewModel, null, 7), 3);
                arrayList.add(visualizerSceneProcessed);
                Job sceneItems = Coroutines.launch(ViewModelKt.getViewModelScope(this.viewModel), null, null, new SceneFlowLambda(this.viewModel, null, 8), 3);
                arrayList.add(sceneItems);
                VisualizerViewModel visualizerViewModel = this.viewModel;
                // This collection and the final launch below are added to pendingChanges as well,
                // so case 1 cancels them too.
                Job favorites = Flows.collectIn(((FavoritesLocalDataSource) visualizerViewModel.settingsStore).flow, ViewModelKt.getViewModelScope(visualizerViewModel), new SyncSamplesLambda(visualizerViewModel, null));
                arrayList.add(favorites);
                Job debounced = Coroutines.launch(ViewModelKt.getViewModelScope(this.viewModel), null, null, new SceneFlowLambda(this.viewModel, null, 2), 3);
                arrayList.add(debounced);
                // A screen view is recorded on every case 0 call, between the seventh and eighth
                // jobs.
                this.viewModel.eventTracker.track(new ScreenViewParams("Visualizer", null, null, null, null, null, null, 252));
                Job sceneItems3 = Coroutines.launch(ViewModelKt.getViewModelScope(this.viewModel), null, null, new SceneFlowLambda(this.viewModel, null, 1), 3);
                arrayList.add(sceneItems3);
                Job lastState = Coroutines.launch(ViewModelKt.getViewModelScope(this.viewModel), null, null, new SceneFlowLambda(this.viewModel, null, 5), 3);
                arrayList.add(lastState);
                return Unit.INSTANCE;
            case 1:
                // Jobs are cancelled in insertion order. Each case 0 call appends nine jobs, and
                // only this branch removes them. Clearing lets the next case 0 fill the list from
                // empty.
                ArrayList jobs = this.viewModel.pendingChanges;
                Iterator it = jobs.iterator();
                while (it.hasNext()) {
                    ((Job) it.next()).cancel(null);
                }
                jobs.clear();
                return Unit.INSTANCE;
            case 2:
                this.viewModel.loadInitialState();
                return Unit.INSTANCE;
            case 3:
                // paletteGateway is cast to StateProvider and its result's value to UserImage. A
                // null value passes the cast and is returned unchanged.
                return (UserImage) ((StateProvider) this.viewModel.paletteGateway).toResult().value;
            default:
                // The flag is returned boxed as the Function0 result.
                return this.viewModel.featureFlags.isNewExteriorUiEnabled();
        }
    }
}
