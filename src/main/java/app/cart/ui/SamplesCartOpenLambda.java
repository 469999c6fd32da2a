/*
 * Calls SamplesCartFragment.SamplesCartOpen with a captured callback. Here the two-argument
 * constructor sets kind 1, the guarded path that reads changed flags from the second argument and
 * lets the composer skip. The three-argument constructor sets kind 0, which always draws with
 * flags from updateChangedFlags(1).
 */
package app.cart.ui;

import base.UnitValue;

import com.evdarex.diy.feature.cart.presentation.cart.SamplesCartFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposerFlags;
import runtime.ComposerHandle;

public final class SamplesCartOpenLambda implements Function2 {
    public final int kind;
    public final SamplesCartFragment fragment;
    public final Function1 callback;

    public SamplesCartOpenLambda(SamplesCartFragment fragment, Function1 callback) {
        this.kind = 1;
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ComposerHandle composer = (ComposerHandle) p0;
        Integer changedFlags = (Integer) p1;
        switch (this.kind) {
            case 0: {
                int updateChangedFlags = ComposerFlags.updateChangedFlags(1);
                this.fragment.SamplesCartOpen(this.callback, composer, updateChangedFlags);
                return UnitValue.INSTANCE;
            }
            default: {
                int intValue = changedFlags;
                // Flags whose low two bits are 2 report no change. When the composer declines,
                // skipToGroupEnd keeps the previous output instead of calling SamplesCartOpen.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    this.fragment.SamplesCartOpen(this.callback, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }

    public SamplesCartOpenLambda(SamplesCartFragment fragment, Function1 callback, int changed) {
        this.kind = 0;
        this.fragment = fragment;
        this.callback = callback;
    }
}
