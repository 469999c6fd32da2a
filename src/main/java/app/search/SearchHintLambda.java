/*
 * Captures the query, the enabled and focused flags and two one-argument functions, and replays
 * ColorSearchScreenKt.SearchTextField with them.
 */
package app.search;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchHintLambda implements Function2 {
    public final String query;
    public final Function1 onQueryChange;
    public final boolean enabled;
    public final Function1 onSearch;
    public final boolean focused;

    public SearchHintLambda(String query, Function1 onQueryChange, boolean enabled, Function1 onSearch, boolean focused, int flags) {
        this.query = query;
        this.onQueryChange = onQueryChange;
        this.enabled = enabled;
        this.onSearch = onSearch;
        this.focused = focused;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        c2.q_2 composer = (c2.q_2) composerArg;
        ((Integer) changedArg).intValue();
        // The int passed to invoke is ignored; c2.x_2.E is always given 1.
        int updatedFlags = c2.x_2.E(1);
        ColorSearchScreenKt.SearchTextField(this.query, this.onQueryChange, this.enabled, this.onSearch, this.focused, composer, updatedFlags);
        return j40.a0_2.a;
    }
}
