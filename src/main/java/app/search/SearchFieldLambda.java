/*
 * Captures the arguments of ColorSearchScreenKt.ColorSearchScreen, which are the state, four
 * one-argument functions, onDismiss and the loading flag, and replays that call when invoked with
 * a composer and an int.
 */
package app.search;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchFieldLambda implements Function2 {
    public final SearchState state;
    public final Function1 onQueryChange;
    public final y40.a_2 onDismiss;
    public final Function1 onSubmit;
    public final Function1 onSelect;
    public final Function1 onToggle;
    public final boolean loading;

    public SearchFieldLambda(SearchState state, Function1 onQueryChange, y40.a_2 onDismiss, Function1 onSubmit, Function1 onSelect, Function1 onToggle, boolean loading, int flags) {
        this.state = state;
        this.onQueryChange = onQueryChange;
        this.onDismiss = onDismiss;
        this.onSubmit = onSubmit;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.loading = loading;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        c2.q_2 composer = (c2.q_2) composerArg;
        ((Integer) changedArg).intValue();
        // E receives the constant 1 regardless of the int given to invoke, so every call passes
        // the same converted value.
        int updatedFlags = c2.x_2.E(1);
        ColorSearchScreenKt.ColorSearchScreen(this.state, this.onQueryChange, this.onDismiss, this.onSubmit, this.onSelect, this.onToggle, this.loading, composer, updatedFlags);
        return j40.a0_2.a;
    }
}
