/*
 * Resumes SearchViewModel.applySearch by passing this object back to it, along with the view model
 * and a null middle argument.
 */
package app.search;

import p40.Continuation2;

public final class SearchStateContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final SearchViewModel viewModel;

    public SearchStateContinuation(SearchViewModel searchViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the top bit of label, so a label of 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return SearchViewModel.applySearch(this.viewModel, null, this);
    }
}
