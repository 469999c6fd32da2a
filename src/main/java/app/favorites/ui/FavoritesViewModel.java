/*
 * Keeps the favorites screen state in uiState and starts collecting a flow that updates it for as
 * long as the view model's scope lives.
 */
package app.favorites.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.colordetail.FlowCollectorAdapter;
import app.colordetail.StateUpdateCoroutine;
import app.favorites.ChapterViewModel;
import app.favorites.FavoritesLocalDataSource;

import flows.Flows;

import n50.j1_2;

import resources.ResourceProvider;

import ui.pager.ScopeImpl;

public final class FavoritesViewModel extends ViewModel {

    public final ResourceProvider repository;
    public final j1_2 uiState;

    public FavoritesViewModel(ResourceProvider repository, ChapterViewModel dataSource) {
        this.repository = repository;
        // Starts with all three flags false, which gives the plain favorites title and LOGIN mode.
        this.uiState = n50.n_2.c(new FavoritesUiState(false, false, false));
        // dataSource must be a FavoritesLocalDataSource at runtime, or this cast throws
        // ClassCastException.
        ScopeImpl scope = ((FavoritesLocalDataSource)dataSource).scope;
        // Collection runs in viewModelScope, so it is cancelled when the view model is cleared.
        Flows.collectIn(new FlowCollectorAdapter(scope, 25), ViewModelKt.getViewModelScope(this), new StateUpdateCoroutine(this, null, 5));
    }
}
