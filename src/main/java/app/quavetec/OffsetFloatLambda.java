/*
 * Defers a call to QuaveTecComposables.ActionButton until a Composer is supplied. It captures an
 * int, a Function0, a long, two floats, a boolean and a String, along with change bits and a
 * default mask, and forwards them unchanged on each invoke.
 */
package app.quavetec;

import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;

import app.lang.Unit;

import app.functions.Function0;

import kotlin.jvm.functions.Function2;

public final class OffsetFloatLambda implements Function2 {
    public final int $default;
    public final Function0 $duration;
    public final long $enabled;
    public final boolean $modifier;
    /**
     * Despite its name, this int is the first argument to ActionButton, and it is stored from the
     * constructor's first parameter.
     */
    public final int $onClick;
    public final int changed;
    public final float offset;
    public final float text;
    public final String type;

    public OffsetFloatLambda(int i, Function0 function0, long j, float f, float f2, boolean z, String str, int i2, int i3) {
        this.$onClick = i;
        this.$duration = function0;
        this.$enabled = j;
        this.offset = f;
        this.text = f2;
        this.$modifier = z;
        this.type = str;
        this.changed = i2;
        this.$default = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        final Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is always set before conversion, so a changed value of 8 is converted as 9.
        int iUpdateChangedFlags = ComposerKt.updateChangedFlags(this.changed | 1);
        // Arguments follow the constructor order: int, Function0, long, the two floats, boolean
        // and String, then the composer, the converted flags and $default.
        QuaveTecComposables.ActionButton(this.$onClick, this.$duration, this.$enabled, this.offset, this.text, this.$modifier, this.type, composer, iUpdateChangedFlags, this.$default);
        return Unit.INSTANCE;
    }
}
