/*
 * Three suspend bodies for SearchViewModel, chosen by kind. Kind 0 receives a list and stores it
 * in favorites. It then rebuilds every search result, setting a boolean from whether the list
 * contains that result's identifier, and writes the results into uiState. Kinds 1 and 2 receive a
 * BaseSnackbar and write whether it is non-null into uiState. Each invoke creates a fresh instance
 * holding the value and runs its body at once.
 */
package app.search;

import app.colordetail.ColorUiModel;

import app.ui.selection.BaseSnackbar;

import java.util.ArrayList;
import java.util.List;

import k40.CollectionUtils;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import n50.j1_2;

import o40.CoroutineSuspendMarker;

import p40.SuspendLambdaBase;

public final class SearchResultsCollector extends SuspendLambdaBase implements Function2 {
    public Object L$0;
    /**
     * create keeps kinds 0 and 1 and maps every other kind to 2, so 2 and any higher value behave
     * the same.
     */
    public final int kind;
    public final SearchViewModel this$0;

    public SearchResultsCollector(SearchViewModel searchViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.this$0 = searchViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                SearchResultsCollector searchResultsCollector = new SearchResultsCollector(this.this$0, continuation, 0);
                searchResultsCollector.L$0 = value;
                return searchResultsCollector;
            case 1:
                SearchResultsCollector searchResultsCollector2 = new SearchResultsCollector(this.this$0, continuation, 1);
                searchResultsCollector2.L$0 = value;
                return searchResultsCollector2;
            default:
                SearchResultsCollector searchResultsCollector3 = new SearchResultsCollector(this.this$0, continuation, 2);
                searchResultsCollector3.L$0 = value;
                return searchResultsCollector3;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuationArg) {
        int i = this.kind;
        switch (i) {
            case 0:
                // value must be a List for kind 0 and a BaseSnackbar otherwise, or the cast
                // throws; a null snackbar still passes the cast.
                SearchResultsCollector searchResultsCollector = (SearchResultsCollector) create((List) value, (Continuation) continuationArg);
                j40.a0_2 unit = j40.a0_2.a;
                searchResultsCollector.invokeSuspend(unit);
                return unit;
            case 1:
                SearchResultsCollector searchResultsCollector2 = (SearchResultsCollector) create((BaseSnackbar) value, (Continuation) continuationArg);
                j40.a0_2 unit2 = j40.a0_2.a;
                searchResultsCollector2.invokeSuspend(unit2);
                return unit2;
            default:
                SearchResultsCollector searchResultsCollector3 = (SearchResultsCollector) create((BaseSnackbar) value, (Continuation) continuationArg);
                j40.a0_2 unit3 = j40.a0_2.a;
                searchResultsCollector3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.kind;
        j40.a0_2 unit = j40.a0_2.a;
        SearchViewModel searchViewModel = this.this$0;
        Object captured = this.L$0;
        switch (i) {
            case 0:
                {
                    List list = (List) captured;
                    CoroutineSuspendMarker coroutineSuspendMarker = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                    com.bumptech.glide.c_2.r(result);
                    j1_2 mutableStateFlow = searchViewModel.uiState;
                    j1_2 mutableStateFlow2 = searchViewModel.favorites;
                    Object previous;
                    do {
                        Object value;
                        previous = value = mutableStateFlow2.getValue();
                        List current = (List) value;
                    } while (!mutableStateFlow2.k(previous, list));
                    // The results are read after favorites is updated, and each one is copied with
                    // false and list.contains(identifier). With list ["a"] and results whose
                    // identifiers are "a" and "b", the copy of "a" gets true and the copy of "b"
                    // gets false; an empty list gives false for all.
                    Iterable iterable = ((SearchState) mutableStateFlow.getValue()).searchResults;
                    ArrayList arrayList = new ArrayList(CollectionUtils.capacityFor(iterable, 10));
                    // If list is null and there is at least one result, list.contains throws
                    // NullPointerException.
                    for (ColorUiModel colorUiModel : (Iterable<ColorUiModel>) iterable) {
                        arrayList.add(ColorUiModel.copyWith$default(colorUiModel, false, list.contains(colorUiModel.identifier), 32735));
                    }
                    Object value2;
                    // Writes the rebuilt list as the second copy argument, retrying until k
                    // accepts the pair, so a state changed in between is read again.
                    while (!mutableStateFlow.k(value2 = mutableStateFlow.getValue(), SearchState.copy$default((SearchState) value2, null, arrayList, null, false, null, 29))) {}
                    return unit;
                }
            case 1:
                {
                    BaseSnackbar baseSnackbar = (BaseSnackbar) captured;
                    CoroutineSuspendMarker coroutineSuspendMarker2 = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                    com.bumptech.glide.c_2.r(result);
                    j1_2 mutableStateFlow3 = searchViewModel.uiState;
                    Object value3;
                    // A non-null snackbar writes true and a null one writes false.
                    while (!mutableStateFlow3.k(value3 = mutableStateFlow3.getValue(), SearchState.copy$default((SearchState) value3, null, null, null, baseSnackbar != null, null, 23))) {}
                    return unit;
                }
            default:
                {
                    BaseSnackbar baseSnackbar2 = (BaseSnackbar) captured;
                    CoroutineSuspendMarker coroutineSuspendMarker3 = CoroutineSuspendMarker.COROUTINE_SUSPENDED;
                    com.bumptech.glide.c_2.r(result);
                    j1_2 mutableStateFlow4 = searchViewModel.uiState;
                    Object value4;
                    // Same update as kind 1: null gives false and anything else gives true.
                    while (!mutableStateFlow4.k(value4 = mutableStateFlow4.getValue(), SearchState.copy$default((SearchState) value4, null, null, null, baseSnackbar2 != null, null, 23))) {}
                    return unit;
                }
        }
    }
}
