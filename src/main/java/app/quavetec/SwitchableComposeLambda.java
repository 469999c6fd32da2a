/*
 * Holds a WorkTypeConverters scope and a composable block and, once given a Composer, renders one
 * of two QuaveTecComposables functions depending on mode. Both branches build their flags from the
 * constant 1, not from any captured bits.
 */
package app.quavetec;

import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;

import app.forms2.WorkTypeConverters;

import app.lang.Unit;

import kotlin.jvm.functions.Function2;

public final class SwitchableComposeLambda implements Function2 {
    public final int mode;
    public final WorkTypeConverters scope;
    public final Function2 block;

    /**
     * The fourth argument becomes mode; the third int is not stored.
     */
    public SwitchableComposeLambda(WorkTypeConverters workTypeConverters, Function2 function2, int i, int i2) {
        this.mode = i2;
        this.scope = workTypeConverters;
        this.block = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        final Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Mode 0 renders ImageStatusContent; any other value, for example 1 or 7, renders
        // StatusContent with the same scope and block.
        switch (i) {
            case 0:
                int iUpdateChangedFlags = ComposerKt.updateChangedFlags(1);
                QuaveTecComposables.ImageStatusContent(this.scope, this.block, composer, iUpdateChangedFlags);
                break;
            default:
                int iUpdateChangedFlags2 = ComposerKt.updateChangedFlags(1);
                QuaveTecComposables.StatusContent(this.scope, this.block, composer, iUpdateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
