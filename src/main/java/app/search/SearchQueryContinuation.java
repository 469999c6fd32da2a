/*
 * Resumes SearchViewModel.isStillLatest by passing this object back to it, along with the view
 * model and a null second argument.
 */
package app.search;

import p40.Continuation2;

public final class SearchQueryContinuation extends Continuation2 {
    public String L$0;
    public String L$1;
    public Object result;
    public int label;
    public final SearchViewModel this$0;

    public SearchQueryContinuation(SearchViewModel searchViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = searchViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the top bit of label is set, so a label of 1 becomes 0x80000001 with its lower bits
        // kept.
        this.label |= Integer.MIN_VALUE;
        return SearchViewModel.isStillLatest(this.this$0, null, this);
    }
}
