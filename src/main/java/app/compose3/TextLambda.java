/*
 * Re-runs AppHelpers.UpperCaseLabel with the stored text, style, enabled flag and flag ints
 * whenever it is invoked with a Composer; the numeric second argument is ignored.
 */
package app.compose3;

import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;

import lang.Unit;

import kotlin.jvm.functions.Function2;

import app.commerce.util.AppHelpers;

import functions.Function0;

public final class TextLambda implements Function2 {

    public final String text;
    public final Function0 style;
    public final boolean enabled;
    public final int changed;
    public final int changedMask;

    public TextLambda(String text, Function0 style, boolean enabled, int changed, int changedMask) {
        this.text = text;
        this.style = style;
        this.enabled = enabled;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Number) o2).intValue();
        // The low bit of changed is forced on before updateChangedFlags, so 8 becomes 9;
        // changedMask goes through unchanged.
        int i = ComposerKt.updateChangedFlags(changed | 0x00000001);
        AppHelpers.UpperCaseLabel(text, style, enabled, composer, i, changedMask);
        return Unit.INSTANCE;
    }
}
