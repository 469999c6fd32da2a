/*
 * Captures every argument of CoroutineUtils.IconView, including a long seed and two flag ints, and
 * calls IconView with them each time it is invoked with a Composer. The second invoke argument is
 * read as a Number and discarded, and the result is always Unit.INSTANCE.
 */
package app.compose3;

import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;

import layouts.IconState;

import lang.Unit;

import kotlin.jvm.functions.Function2;

import util.fold.Modifier;

import common.ColorPalette;

import widgets.CoroutineUtils;

import state.ComposableState;

public final class IconLambda implements Function2 {

    public final IconState state;
    public final Modifier modifier;
    public final ComposableState style;
    public final String text;
    public final long seed;
    public final ColorPalette padding;
    public final int changed;
    public final int changedMask;

    public IconLambda(IconState state, Modifier modifier, ComposableState style, String text, long seed, ColorPalette padding, int changedFlags, int changedMask) {
        this.state = state;
        this.modifier = modifier;
        this.style = style;
        this.text = text;
        this.seed = seed;
        this.padding = padding;
        this.changed = changedFlags;
        this.changedMask = changedMask;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Number) o2).intValue();
        // Setting the low bit turns an even changed value such as 4 into 5, while changedMask is
        // forwarded untouched.
        int i = ComposerKt.updateChangedFlags(changed | 0x00000001);
        CoroutineUtils.IconView(state, modifier, style, text, seed, padding, composer, i, changedMask);
        return Unit.INSTANCE;
    }
}
