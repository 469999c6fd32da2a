/*
 * Calls SamplesCartFragment.SamplesCartContent for a captured cart state. The two-argument
 * constructor gives kind 0, used as composable content: it reads the changed flags from the second
 * argument, draws only when the composer agrees, and passes 0 as flags. The three-argument
 * constructor gives kind 1, which always draws with flags from updateChangedFlags(1).
 */
package app.cart.ui;

import base.UnitValue;

import com.evdarex.diy.feature.cart.presentation.cart.SamplesCartFragment;

import kotlin.jvm.functions.Function2;

import runtime.ComposerFlags;
import runtime.ComposerHandle;

public final class SamplesCartContentLambda implements Function2 {
    public final int kind;
    public final SamplesCartFragment fragment;
    public final CartState state;

    public SamplesCartContentLambda(SamplesCartFragment fragment, CartState state) {
        this.kind = 0;
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ComposerHandle composer = (ComposerHandle) p0;
        Integer changedFlags = (Integer) p1;
        switch (this.kind) {
            case 0: {
                int intValue = changedFlags;
                // The composer decides from bit 1 and from whether the low two bits differ from 2.
                // For flags 2, 2 & 3 = 2 and bit 1 is clear, so the content may be skipped.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    this.fragment.SamplesCartContent(this.state, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                int updateChangedFlags = ComposerFlags.updateChangedFlags(1);
                this.fragment.SamplesCartContent(this.state, composer, updateChangedFlags);
                return UnitValue.INSTANCE;
            }
        }
    }

    public SamplesCartContentLambda(SamplesCartFragment fragment, CartState state, int changed) {
        this.kind = 1;
        this.fragment = fragment;
        this.state = state;
    }
}
