/*
 * Keeps the arguments of a colorSection call so Compose can call it again with a fresh composer
 * during recomposition. invoke copies the fields to locals, ignores its int argument and passes
 * the change flags, with bit 0 set, through updateChangedFlags.
 */
package app.colordetail;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FlagRecomposer implements Function2 {

    public final Function1 onDismiss;
    public final Function1 onSelect;
    public final boolean selected;
    public final List entries;
    public final long timeoutMillis;
    public final int index;
    public final int changed;

    /**
     * The constructor order is index, selected, timeout, entries, onSelect, onDismiss, change
     * flags. invoke passes them in that same order, not in the order the fields are declared.
     */
    public FlagRecomposer(int n, boolean bl2, long l, List list, Function1 functionReference, Function1 functionReference2, int n2) {
        this.index = n;
        this.selected = bl2;
        this.timeoutMillis = l;
        this.entries = list;
        this.onSelect = functionReference;
        this.onDismiss = functionReference2;
        this.changed = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        app.coroutines3.Composer composer = (app.coroutines3.Composer)object;
        ((Integer)object2).intValue();
        int index = this.index;
        boolean selected = this.selected;
        long timeoutMillis = this.timeoutMillis;
        List entries = this.entries;
        Function1 onSelect = this.onSelect;
        Function1 onDismiss = this.onDismiss;
        RelatedColorsKt.colorSection(index, selected, timeoutMillis, entries, onSelect, onDismiss, composer, app.coroutines3.ComposerKt.updateChangedFlags(this.changed | 1));
        return core.Unit.INSTANCE;
    }
}
