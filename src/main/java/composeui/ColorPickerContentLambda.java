/*
 * Captures the arguments of Request.tipContent as a Function2, so the composable call can be run
 * again with a Composer. invoke casts its first argument to Composer and forwards the stored
 * label, alignment, timeout, alpha and both callbacks, then returns Unit.
 */
package composeui;

import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;

import app.ui2.Request;

import callbacks.Function0;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lang.Unit;

import util.fold.HorizontalAlignment;

public final class ColorPickerContentLambda implements Function2 {
    public final String label;
    public final HorizontalAlignment state;
    public final long timeoutMillis;
    public final float alpha;
    public final Function1 onChange;
    public final Function0 modifier;

    public ColorPickerContentLambda(String str, HorizontalAlignment horizontalAlignment, long j, float f, Function1 function1, Function0 function0, int i) {
        this.label = str;
        this.state = horizontalAlignment;
        this.timeoutMillis = j;
        this.alpha = f;
        this.onChange = function1;
        this.modifier = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The changed flags passed on always come from the constant 24577, whatever Integer the
        // caller supplied.
        int updateChangedFlags = ComposerKt.updateChangedFlags(24577);
        Request.tipContent(this.label, this.state, this.timeoutMillis, this.alpha, this.onChange, this.modifier, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
