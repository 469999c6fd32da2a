/*
 * Packs the arguments of one of two composables and calls it again when given a composer. Kind 0
 * drives CartComposables.QuantityEditor with an int, a flag and four actions. Kind 1 drives
 * FeatureScreensKt.FeaturePager with an int, a pager session, a state holder, a flag, a change
 * callback and a content block. The constructor used fixes the kind, and the shared slots first to
 * fourth are cast back to the types that constructor stored.
 */
package app.cart.ui;

import base.FunctionBase;
import base.UnitValue;

import callbacks.Action;

import com.bumptech.glide.FeatureScreensKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableBlock;

import paging.PagerSession;

import runtime.ComposerFlags;
import runtime.ComposerHandle;
import runtime.StateHolder;

public final class DelegatingLambda implements Function2 {
    public final int kind;
    public final int value;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final FunctionBase third;
    public final FunctionBase fourth;

    public DelegatingLambda(int value, PagerSession session, StateHolder state, boolean flag, Function1 onChange, ComposableBlock content, int changed) {
        this.kind = 1;
        this.value = value;
        this.first = session;
        this.second = state;
        this.flag = flag;
        this.third = onChange;
        this.fourth = content;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Any kind other than 0 takes the pager branch. The casts match what the corresponding
        // constructor stored, so pairing a kind with the other constructor's slot contents would
        // fail with a ClassCastException.
        switch (this.kind) {
            case 0: {
                Action firstAction = (Action) this.first;
                Action secondAction = (Action) this.second;
                Action thirdAction = (Action) this.third;
                Action fourthAction = (Action) this.fourth;
                ComposerHandle composer = (ComposerHandle) p0;
                int updateChangedFlags = ComposerFlags.updateChangedFlags(1);
                CartComposables.QuantityEditor(this.value, this.flag, firstAction, secondAction, thirdAction, fourthAction, composer, updateChangedFlags);
                break;
            }
            default: {
                PagerSession session = (PagerSession) this.first;
                StateHolder state = (StateHolder) this.second;
                Function1 onChange = (Function1) this.third;
                ComposableBlock content = (ComposableBlock) this.fourth;
                ComposerHandle composer = (ComposerHandle) p0;
                // The pager call gets flags derived from 196615, while the editor branch uses 1.
                int updateChangedFlags = ComposerFlags.updateChangedFlags(196615);
                FeatureScreensKt.FeaturePager(this.value, session, state, this.flag, onChange, content, composer, updateChangedFlags);
                break;
            }
        }
        return UnitValue.INSTANCE;
    }

    public DelegatingLambda(int value, boolean flag, Action first, Action second, Action third, Action fourth, int changed) {
        this.kind = 0;
        this.value = value;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
