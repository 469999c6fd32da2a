/*
 * Stores the arguments of Request.tipCard, including a ComposableLambda for its style, so the call
 * can be replayed as a Function2 that takes a Composer and an Integer. invoke passes all seven
 * stored values along with the composer and returns Unit.
 */
package composeui;

import app.collections.ComposableLambda;
import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;

import app.ui2.Request;

import callbacks.Function0;

import kotlin.jvm.functions.Function2;

import lang.Unit;

import util.fold.ColorSwatchState;

public final class ColorPickerContentLambdaWithSwatch implements Function2 {
    public final String label;
    public final ColorSwatchState state;
    public final boolean enabled;
    public final boolean selected;
    public final boolean highlighted;
    public final Function0 modifier;
    public final ComposableLambda style;
    /**
     * Changed flags from the first call. invoke ORs in bit 1 before they go through
     * updateChangedFlags.
     */
    public final int changedFlags;

    public ColorPickerContentLambdaWithSwatch(String str, ColorSwatchState colorSwatchState, boolean z, boolean z2, boolean z3, Function0 function0, ComposableLambda composableLambda, int i) {
        this.label = str;
        this.state = colorSwatchState;
        this.enabled = z;
        this.selected = z2;
        this.highlighted = z3;
        this.modifier = function0;
        this.style = composableLambda;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // For example, changedFlags 6 becomes 7 before updateChangedFlags is applied.
        int updateChangedFlags = ComposerKt.updateChangedFlags(this.changedFlags | 1);
        Request.tipCard(this.label, this.state, this.enabled, this.selected, this.highlighted, this.modifier, this.style, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
