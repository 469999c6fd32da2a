/*
 * Captures a relatedColorsContent call so the composable can be replayed with a new composer on
 * recomposition. invoke passes the change flags, with bit 0 set, through updateChangedFlags.
 */
package app.colordetail;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamsRecomposer implements Function2 {

    public final Function1 onFirst;
    public final Function1 onSecond;
    public final int changed;
    public final int flags;
    public final int index;
    public final List items;
    public final List options;
    public final app.colors.ColorDetailsPageModel params;

    public ParamsRecomposer(app.colors.ColorDetailsPageModel colorDetailsPageModel, int n, List list, int n2, List list2, Function1 functionReference, Function1 functionReference2, int n3) {
        this.params = colorDetailsPageModel;
        this.index = n;
        this.items = list;
        this.flags = n2;
        this.options = list2;
        this.onFirst = functionReference;
        this.onSecond = functionReference2;
        this.changed = n3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        app.coroutines3.Composer composer = (app.coroutines3.Composer)object;
        // Unboxing throws if the argument is null; the resulting value is never read.
        int n = (Integer)object2;
        // Two lists and two callbacks sit next to each other in the call, so their order must
        // follow relatedColorsContent exactly.
        RelatedColorsKt.relatedColorsContent(this.params, this.index, this.items, this.flags, this.options, this.onFirst, this.onSecond, composer, app.coroutines3.ComposerKt.updateChangedFlags(this.changed | 1));
        return core.Unit.INSTANCE;
    }
}
