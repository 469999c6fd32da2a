/*
 * Turns a search view model and a kind code into a no-argument action. Kind 0 records a "Search"
 * screen view, and any other kind clears the search source's primary state to null.
 */
package app.search;

import app.analytics.ScreenViewParams;

import app.ui.selection.BaseSnackbar;

import n50.j1_2;

public final class SearchActionLambda implements y40.a_2 {
    public final int kind;
    public final SearchViewModel viewModel;

    public SearchActionLambda(SearchViewModel searchViewModel, int i) {
        this.kind = i;
        this.viewModel = searchViewModel;
    }

    @Override // y40.a_2
    public final Object invoke() {
        int i = this.kind;
        SearchViewModel searchViewModel = this.viewModel;
        switch (i) {
            case 0:
                searchViewModel.resources.recordScreen(new ScreenViewParams("Search", null, null, null, null, null, null, 254));
                break;
            default:
                j1_2 mutableStateFlow = searchViewModel.searchSource.primaryState;
                Object previous;
                // Retries until k accepts the value just read paired with null, so whatever was
                // held is replaced even if it changed in between.
                do {
                    Object value;
                    previous = value = mutableStateFlow.getValue();
                    BaseSnackbar snackbar = (BaseSnackbar) value;
                } while (!mutableStateFlow.k(previous, null));
                break;
        }
        return j40.a0_2.a;
    }
}
