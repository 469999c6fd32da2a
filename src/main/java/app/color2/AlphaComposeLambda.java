/*
 * Holds the arguments for one ComponentsKt.coloredDot call and makes it on invoke, passing along
 * the composer it receives and returning a0_2.a.
 */
package app.color2;

import j40.a0_2;
import kotlin.jvm.functions.Function2;

public final class AlphaComposeLambda implements Function2 {
    public final float $animationDurationMillis;
    public final o2.r_2 borderColor;
    public final long borderWidth;
    public final int cornerRadius;

    public AlphaComposeLambda(o2.r_2 borderColor, float animationDurationMillis, long borderWidth, int cornerRadius) {
        this.borderColor = borderColor;
        this.$animationDurationMillis = animationDurationMillis;
        this.borderWidth = borderWidth;
        this.cornerRadius = cornerRadius;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // The boxed changed argument is unboxed and dropped; the int handed to c2.x_2.E comes from
        // cornerRadius with bit 0 forced on, so 6 becomes 7 and 7 stays 7.
        int changedFlags = c2.x_2.E(this.cornerRadius | 1);
        c2.q_2 composer = (c2.q_2) composerArg;
        ComponentsKt.coloredDot(this.borderColor, this.$animationDurationMillis, this.borderWidth, composer, changedFlags);
        return a0_2.a;
    }
}
