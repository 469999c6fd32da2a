package adapters;

import lang.Unit;

import kotlin.jvm.functions.Function2;

import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;

/**
 * Function2 lambda that renders ColorSwatchComposables.PeelAndStickToggle.
 */
public final class FlagLambda implements Function2 {
    public final boolean featureEnabled;
    public final int slotIndex;
    public final int positionDelta;

    /**
     * slotIndex is used as the changed flags and positionDelta as the second argument.
     */
    public FlagLambda(int slotIndex, int positionDelta, boolean featureEnabled) {
        this.featureEnabled = featureEnabled;
        this.slotIndex = slotIndex;
        this.positionDelta = positionDelta;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The lowest bit of slotIndex is set before conversion, for example 6 becomes 7.
        ColorSwatchComposables.PeelAndStickToggle(ComposerKt.updateChangedFlags(this.slotIndex | 1), this.positionDelta, (Composer) obj, this.featureEnabled);
        return Unit.INSTANCE;
    }
}
