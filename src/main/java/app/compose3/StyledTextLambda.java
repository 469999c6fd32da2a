/*
 * Replays AppHelpers.SectionTitle each time it is invoked with a Composer, using the captured
 * modifier, text, two long values, a state, a Function0 and two flag ints. It returns
 * Unit.INSTANCE.
 */
package app.compose3;

import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;

import lang.Unit;

import kotlin.jvm.functions.Function2;

import util.fold.Modifier;

import app.commerce.util.AppHelpers;

import state.ComposableState;

import functions.Function0;

public final class StyledTextLambda implements Function2 {

    public final Modifier modifier;
    public final String text;
    public final long fontSize;
    public final long lineHeight;
    public final ComposableState annotated;
    /**
     * This is typed as Function0 and is passed to SectionTitle directly after annotated.
     */
    public final Function0 style;
    public final int changed;
    public final int changedMask;

    public StyledTextLambda(Modifier modifier, String text, long fontSize, long lineHeight, ComposableState annotated, Function0 style, int changed, int changedMask) {
        this.modifier = modifier;
        this.text = text;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.annotated = annotated;
        this.style = style;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Number) o2).intValue();
        // Each invoke recomputes the flags from the stored changed, so repeated calls with changed
        // 2 always pass updateChangedFlags(3).
        int i = ComposerKt.updateChangedFlags(changed | 0x00000001);
        AppHelpers.SectionTitle(modifier, text, fontSize, lineHeight, annotated, style, composer, i, changedMask);
        return Unit.INSTANCE;
    }
}
