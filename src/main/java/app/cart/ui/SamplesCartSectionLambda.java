/*
 * Calls CartComposables.SampleSelectorSheet again with a captured cart state, three Function1
 * callbacks, one Function2 callback and four actions. Unlike its sibling wrappers, it keeps the
 * caller's changed flags and sets bit 1 on them before each call.
 */
package app.cart.ui;

import base.UnitValue;

import callbacks.Action;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposerFlags;
import runtime.ComposerHandle;

public final class SamplesCartSectionLambda implements Function2 {
    public final CartState state;
    public final Function1 firstCallback;
    public final Function2 pairCallback;
    public final Function1 secondCallback;
    public final Action firstAction;
    public final Action secondAction;
    public final Action thirdAction;
    public final Function1 thirdCallback;
    public final Action fourthAction;
    /**
     * The caller's changed mask, reused on each call so the sheet sees the same parameter bits
     * every time.
     */
    public final int changed;

    public SamplesCartSectionLambda(CartState state, Function1 firstCallback, Function2 pairCallback, Function1 secondCallback, Action firstAction, Action secondAction, Action thirdAction, Function1 thirdCallback, Action fourthAction, int changed) {
        this.state = state;
        this.firstCallback = firstCallback;
        this.pairCallback = pairCallback;
        this.secondCallback = secondCallback;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.thirdCallback = thirdCallback;
        this.fourthAction = fourthAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ComposerHandle composer = (ComposerHandle) p0;
        // ORing in 1 leaves the other bits as the caller gave them before updateChangedFlags
        // processes the result. Changed 0 becomes 1, and changed 6 becomes 7.
        int updateChangedFlags = ComposerFlags.updateChangedFlags(this.changed | 1);
        CartComposables.SampleSelectorSheet(this.state, this.firstCallback, this.pairCallback, this.secondCallback, this.firstAction, this.secondAction, this.thirdAction, this.thirdCallback, this.fourthAction, composer, updateChangedFlags);
        return UnitValue.INSTANCE;
    }
}
