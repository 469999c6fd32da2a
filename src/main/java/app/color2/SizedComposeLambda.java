/*
 * Stores six arguments for ComponentsKt.pageIndicator and makes that call on invoke, adding the
 * composer, a flags int from the constant 27649 and the width field.
 */
package app.color2;

import j40.a0_2;
import kotlin.jvm.functions.Function2;

public final class SizedComposeLambda implements Function2 {
    public final float $animationDurationMillis;
    public final int $dotSpacing;
    public final float $maxBlurRadius;
    public final o2.r_2 borderColor;
    public final long borderWidth;
    public final int cornerRadius;
    public final int width;

    /**
     * changed is accepted but not stored; width is kept and later passed as pageIndicator's last
     * int.
     */
    public SizedComposeLambda(o2.r_2 borderColor, int cornerRadius, int dotSpacing, float animationDurationMillis, float maxBlurRadius, long borderWidth, int changed, int width) {
        this.borderColor = borderColor;
        this.cornerRadius = cornerRadius;
        this.$dotSpacing = dotSpacing;
        this.$animationDurationMillis = animationDurationMillis;
        this.$maxBlurRadius = maxBlurRadius;
        this.borderWidth = borderWidth;
        this.width = width;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // The constant 27649 goes to c2.x_2.E regardless of the instance or the changed argument,
        // so every instance passes the same value.
        int changedFlags = c2.x_2.E(27649);
        int defaultFlags = this.width;
        c2.q_2 composer = (c2.q_2) composerArg;
        ComponentsKt.pageIndicator(this.borderColor, this.cornerRadius, this.$dotSpacing, this.$animationDurationMillis, this.$maxBlurRadius, this.borderWidth, composer, changedFlags, defaultFlags);
        return a0_2.a;
    }
}
