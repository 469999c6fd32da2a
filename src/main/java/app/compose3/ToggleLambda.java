/*
 * Captures the arguments of AppHelpers.ActionButton, including a Padding stored in the shape field
 * and a Function0, and calls ActionButton with them when invoked with a Composer. It reads the
 * second invoke argument only as a Number and always returns Unit.INSTANCE.
 */
package app.compose3;

import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;

import layouts.Padding;

import lang.Unit;

import kotlin.jvm.functions.Function2;

import util.fold.Modifier;

import app.commerce.util.AppHelpers;

import functions.Function0;

public final class ToggleLambda implements Function2 {

    public final Modifier modifier;
    public final String label;
    public final boolean enabled;
    public final Padding shape;
    public final Function0 content;
    public final int changed;
    public final int changedMask;

    public ToggleLambda(Modifier modifier, String label, boolean enabled, Padding shape, Function0 content, int changed, int changedMask) {
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.shape = shape;
        this.content = content;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Number) o2).intValue();
        // Only the low bit is added: changed 1 stays 1 and changed 10 becomes 11, and then
        // changedMask follows as the last argument.
        int i = ComposerKt.updateChangedFlags(changed | 0x00000001);
        AppHelpers.ActionButton(modifier, label, enabled, shape, content, composer, i, changedMask);
        return Unit.INSTANCE;
    }
}
