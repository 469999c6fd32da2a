/*
 * Function2 that renders one of four small composables from an int and a boolean, chosen by a mode
 * fixed at construction. invoke casts its first argument to the Composer, ignores the second, and
 * returns Unit.
 */
package app.account;

import adapters.ColorSwatchComposables;

import app.cart.ui.CartContentKt;
import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;

import core.Unit;

import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {

    public final int _mode;
    public final int value;
    public final boolean enabled;

    /**
     * The third argument selects the branch in invoke: 0 and 1 reach the requirement composables,
     * 2 the swatch indicator, and any other value ItemCountOrMax.
     */
    public DispatchLambda(int id,int changedFlags,int unused,boolean disabled) {
        _mode = unused;
        this.value = id;
        this.enabled = disabled;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int mode = _mode;
        Composer composer = (Composer)p0;
        switch(mode){
            case 0:{
                // Every branch passes the same updateChangedFlags(1) result, so the mode only
                // changes which composable is drawn.
                int flags = ComposerKt.updateChangedFlags(1);
                RegisterScreenKt.requirementText(value, flags, composer, enabled);
                break;
            }
            case 1:{
                int flags = ComposerKt.updateChangedFlags(1);
                RegisterScreenKt.requirementWithIcon(value, flags, composer, enabled);
                break;
            }
            case 2:{
                int flags = ComposerKt.updateChangedFlags(1);
                ColorSwatchComposables.SelectedIndicator(value, flags, composer, enabled);
                break;
            }
            default:{
                int flags = ComposerKt.updateChangedFlags(1);
                CartContentKt.ItemCountOrMax(value, flags, composer, enabled);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Fixes mode 2, so invoke draws ColorSwatchComposables.SelectedIndicator with the id and the
     * selected flag.
     */
    public DispatchLambda(int id, int unused, boolean selected) {
        _mode = 2;
        this.enabled = selected;
        this.value = id;
    }
}
