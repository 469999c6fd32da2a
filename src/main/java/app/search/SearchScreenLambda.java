/*
 * Captures a search state, a grid state, two one-argument callbacks and flag bits. On invoke it
 * draws one of three ColorSearchScreenKt composables picked by kind: 0 draws ColorSwatchList, 1
 * draws ColorSearchContent and any other value draws ColorSearchBody. A second constructor fixes
 * the kind to 1 and takes gridState before the callbacks.
 */
package app.search;

import app.compose.lazy.LazyGridLayoutState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchScreenLambda implements Function2 {
    public final int kind;
    public final SearchState state;
    public final Function1 primaryAction;
    public final LazyGridLayoutState gridState;
    public final Function1 secondaryAction;
    public final int changedFlags;

    /**
     * Takes kind as its last argument and fills the same fields as the other constructor; the two
     * constructors differ only in argument order and in where kind comes from.
     */
    public SearchScreenLambda(SearchState state, Function1 primaryAction, LazyGridLayoutState gridState, Function1 secondaryAction, int changedFlags, int kind) {
        this.kind = kind;
        this.state = state;
        this.primaryAction = primaryAction;
        this.gridState = gridState;
        this.secondaryAction = secondaryAction;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    c2.q_2 composer = (c2.q_2) composerArg;
                    ((Integer) changedArg).intValue();
                    // Every branch passes E(changedFlags | 1) first and the composer second, then
                    // primaryAction, secondaryAction, state and gridState in that order; a
                    // changedFlags of 2 reaches E as 3.
                    ColorSearchScreenKt.ColorSwatchList(c2.x_2.E(this.changedFlags | 1), composer, this.primaryAction, this.secondaryAction, this.state, this.gridState);
                    break;
                }
            case 1:
                {
                    c2.q_2 composer = (c2.q_2) composerArg;
                    ((Integer) changedArg).intValue();
                    ColorSearchScreenKt.ColorSearchContent(c2.x_2.E(this.changedFlags | 1), composer, this.primaryAction, this.secondaryAction, this.state, this.gridState);
                    break;
                }
            default:
                {
                    c2.q_2 composer = (c2.q_2) composerArg;
                    ((Integer) changedArg).intValue();
                    ColorSearchScreenKt.ColorSearchBody(c2.x_2.E(this.changedFlags | 1), composer, this.primaryAction, this.secondaryAction, this.state, this.gridState);
                    break;
                }
        }
        return j40.a0_2.a;
    }

    /**
     * Always builds kind 1, so the resulting function draws ColorSearchContent.
     */
    public SearchScreenLambda(SearchState state, LazyGridLayoutState gridState, Function1 primaryAction, Function1 secondaryAction, int changedFlags) {
        this.kind = 1;
        this.state = state;
        this.gridState = gridState;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.changedFlags = changedFlags;
    }
}
