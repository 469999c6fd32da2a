/*
 * Replays one of two list composables from the same captured list, flag and two callbacks, with
 * branch choosing which one. Branch 0 re-invokes animatedColorList and every other value
 * re-invokes ColorsList. Both cases ignore the int argument and pass the stored change flags, with
 * bit 0 set, through updateChangedFlags.
 */
package app.colordetail;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentRecomposer implements Function2 {

    public final Function1 onFirst;
    public final Function1 onSecond;
    /**
     * Only 0 selects animatedColorList; every other value, not just 1, goes to ColorsList.
     */
    public final int branch;
    public final List items;
    public final int changed;
    public final boolean enabled;

    /**
     * The branch is the last constructor argument and the change flags are the one before it, so
     * swapping them would silently pick the wrong composable.
     */
    public ContentRecomposer(List list, boolean bl2, Function1 functionReference, Function1 functionReference2, int n, int n2) {
        this.branch = n2;
        this.items = list;
        this.enabled = bl2;
        this.onFirst = functionReference;
        this.onSecond = functionReference2;
        this.changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.branch) {
            case 0: {
                app.coroutines3.Composer composer = (app.coroutines3.Composer)object;
                ((Integer)object2).intValue();
                RelatedColorsKt.animatedColorList(this.items, this.enabled, this.onFirst, this.onSecond, composer, app.coroutines3.ComposerKt.updateChangedFlags(this.changed | 1));
                break;
            }
            default: {
                app.coroutines3.Composer composer = (app.coroutines3.Composer)object;
                ((Integer)object2).getClass();
                Object object3 = this.items;
                boolean bl2 = this.enabled;
                Function1 functionReference = this.onFirst;
                Function1 functionReference2 = this.onSecond;
                // The two callbacks keep their captured order, first then second, in both cases.
                app.colors.ui.ColorsListKt.ColorsList((List)object3, bl2, functionReference, functionReference2, composer, app.coroutines3.ComposerKt.updateChangedFlags(this.changed | 1));
            }
        }
        return core.Unit.INSTANCE;
    }
}
