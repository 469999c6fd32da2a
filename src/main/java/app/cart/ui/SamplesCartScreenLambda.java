/*
 * Captures everything SamplesCartFragment.SamplesCartScreen takes and calls it again when invoked
 * with a composer. That is the navigation arguments, the cart state, four Function1 callbacks, one
 * Function2 callback and four actions. The flags passed on come from updateChangedFlags(1), not
 * from the constructor.
 */
package app.cart.ui;

import base.UnitValue;

import callbacks.Action;

import com.evdarex.diy.feature.cart.presentation.cart.SamplesCartFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.actions.NavArgs;

import runtime.ComposerFlags;
import runtime.ComposerHandle;

public final class SamplesCartScreenLambda implements Function2 {
    public final SamplesCartFragment fragment;
    public final NavArgs navArgs;
    public final CartState state;
    public final Function1 firstCallback;
    public final Action firstAction;
    public final Function2 pairCallback;
    public final Action secondAction;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final Action thirdAction;
    public final Action fourthAction;
    public final Function1 fourthCallback;

    public SamplesCartScreenLambda(SamplesCartFragment fragment, NavArgs navArgs, CartState state, Function1 firstCallback, Action firstAction, Function2 pairCallback, Action secondAction, Function1 secondCallback, Function1 thirdCallback, Action thirdAction, Action fourthAction, Function1 fourthCallback, int changed) {
        this.fragment = fragment;
        this.navArgs = navArgs;
        this.state = state;
        this.firstCallback = firstCallback;
        this.firstAction = firstAction;
        this.pairCallback = pairCallback;
        this.secondAction = secondAction;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fourthCallback = fourthCallback;
    }

    /**
     * Casts the first argument to the composer and ignores the second. The eleven captured values
     * reach SamplesCartScreen in constructor order, so reordering a field or a constructor
     * parameter must be matched in this call. Returns the unit value.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        ComposerHandle composer = (ComposerHandle) p0;
        int updateChangedFlags = ComposerFlags.updateChangedFlags(1);
        this.fragment.SamplesCartScreen(this.navArgs, this.state, this.firstCallback, this.firstAction, this.pairCallback, this.secondAction, this.secondCallback, this.thirdCallback, this.thirdAction, this.fourthAction, this.fourthCallback, composer, updateChangedFlags);
        return UnitValue.INSTANCE;
    }
}
