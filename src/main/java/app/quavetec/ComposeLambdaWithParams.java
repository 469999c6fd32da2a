/*
 * Defers a call to QuaveTecComposables.TabRow until a Composer is supplied. The constructor
 * captures every argument except the composer. invoke turns the stored changed bits into flags,
 * then passes the captured values and the composer to TabRow in its own parameter order.
 */
package app.quavetec;

import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;

import app.camera.state.CheckoutFormState;

import app.collections.ComposableLambda;

import app.layout.Padding;

import app.lang.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWithParams implements Function2 {
    public final int $default;
    public final int $flags;
    public final CheckoutFormState $measurePolicy;
    public final float $modifier;
    public final Function1 $onChange;
    public final ComposableLambda $state;
    public final Padding colors;
    /**
     * Raw change bits from the capture site; they are or-ed with 1 and converted on each invoke,
     * never used as they are.
     */
    public final int changed;

    public ComposeLambdaWithParams(int i, CheckoutFormState checkoutFormState, Padding padding, float f, Function1 function1, ComposableLambda composableLambda, int i2, int i3) {
        this.$flags = i;
        this.$measurePolicy = checkoutFormState;
        this.colors = padding;
        this.$modifier = f;
        this.$onChange = function1;
        this.$state = composableLambda;
        this.changed = i2;
        this.$default = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be an Integer; it is unboxed and discarded, and a different
        // type throws ClassCastException.
        final Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Or-ing with 1 sets bit 0 before conversion, so a changed value of 4 is passed as 5 and a
        // value of 5 stays 5.
        int iUpdateChangedFlags = ComposerKt.updateChangedFlags(this.changed | 1);
        // The order differs from the field order: Padding goes third, after $measurePolicy, and
        // $default comes last, after the composer and the converted flags.
        QuaveTecComposables.TabRow(this.$flags, this.$measurePolicy, this.colors, this.$modifier, this.$onChange, this.$state, composer, iUpdateChangedFlags, this.$default);
        return Unit.INSTANCE;
    }
}
