/*
 * Captures the arguments for ColorComposables.showColorSwatch and replays them on invoke, with the
 * fixed c2.x_2.E(3073) followed by changedFlags as the last two arguments.
 */
package app.colors;

import kotlin.jvm.functions.Function2;

public final class LayoutLambda2 implements Function2 {
    public final int width;
    public final int height;
    public final int changedFlags;
    public final app.codec.ResourceCache modifier;
    public final c2.g1_2 style;
    public final long color;

    /**
     * Only width, height, modifier, style, color and changedFlags are kept, and they reach
     * showColorSwatch in that order.
     */
    public LayoutLambda2(int width, int height, app.codec.ResourceCache modifier, c2.g1_2 style, long color, int interactionState, int changedFlags) {
        this.width = width;
        this.height = height;
        this.modifier = modifier;
        this.style = style;
        this.color = color;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        c2.q_2 composer2 = (c2.q_2) composer;
        Integer changedInt = (Integer) changed;
        int scheme1 = c2.x_2.E(3073);
        ColorComposables.showColorSwatch(width, height, modifier, style, color, composer2, scheme1, changedFlags);
        return j40.a0_2.a;
    }
}
