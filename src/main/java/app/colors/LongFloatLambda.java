/*
 * Captures a long color and a float for ColorComposables.showDivider and calls it on invoke,
 * passing c2.x_2.E(changedFlags | 1); for example, changedFlags 0 gives E(1).
 */
package app.colors;

import kotlin.jvm.functions.Function2;

public final class LongFloatLambda implements Function2 {
    public final int changedFlags;
    public final long color;
    public final float value;

    public LongFloatLambda(long color, int changedFlags, float value) {
        this.color = color;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        c2.q_2 composer2 = (c2.q_2) composer;
        Integer changedInt = (Integer) changed;
        int dirtyFlags = c2.x_2.E(changedFlags | 1);
        ColorComposables.showDivider(color, value, composer2, dirtyFlags);
        return j40.a0_2.a;
    }
}
