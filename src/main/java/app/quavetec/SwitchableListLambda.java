/*
 * Holds a list and a Function1 and, once given a Composer, hands them to one of two composable
 * functions chosen by mode. Flags are always derived from the constant 1.
 */
package app.quavetec;

import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;

import app.lang.Unit;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchableListLambda implements Function2 {
    public final int mode;
    public final List $items;
    public final Function1 $content;

    /**
     * The fourth argument becomes mode; the third int is not stored.
     */
    public SwitchableListLambda(List list, Function1 function1, int i, int i2) {
        this.mode = i2;
        this.$items = list;
        this.$content = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        final Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Mode 0 calls QuaveTecComposables.ItemList; any other mode passes the same list,
        // function, composer and flags to f_2.a.
        switch (i) {
            case 0:
                int iUpdateChangedFlags = ComposerKt.updateChangedFlags(1);
                QuaveTecComposables.ItemList(this.$items, this.$content, composer, iUpdateChangedFlags);
                break;
            default:
                int iUpdateChangedFlags2 = ComposerKt.updateChangedFlags(1);
                com.bumptech.glide.f_2.a(this.$items, this.$content, composer, iUpdateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
