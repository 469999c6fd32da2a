package app.favorites.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.favorites.ChapterViewModel;

import flows.Flows;

import n50.j1_2;

import resources.ResourceProvider;

import kotlinx.coroutines.flow.Flow;

public final class FavoritesViewModel extends ViewModel {

    public final ResourceProvider repository;
    public final j1_2 uiState;

    public FavoritesViewModel(ResourceProvider repository, ChapterViewModel dataSource) {
        this.repository = repository;
        // All flags are false, so the initial title is favorites_app_bar_title and the mode is
        // LOGIN.
        this.uiState = n50.n_2.c(new FavoritesUiState(false, false, false));
        Flow scope = dataSource.getFlow();
        Flows.collectIn(scope, ViewModelKt.getViewModelScope(this), new FavoritesMenuUpdater(this));
    }
}
