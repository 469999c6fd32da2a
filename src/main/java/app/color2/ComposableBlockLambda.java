/*
 * Captures nine values and, each time it is invoked with a composer, replays them into
 * ComponentsKt.infoTextField, then returns a0_2.a.
 */
package app.color2;

import j1.g1_2;
import j40.a0_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableBlockLambda implements Function2 {
    public final Function1 $alphaFactor;
    public final int $alphaFloor;
    public final int $blurRadius;
    public final BasicColorSwatchInfo $dataProvider;
    public final d1.q_2 $maxAlpha;
    public final y40.a_2 $minAlpha;
    public final Function2 $seed;
    public final g1_2 $steps;
    public final boolean $target;

    public ComposableBlockLambda(BasicColorSwatchInfo dataProvider, g1_2 steps, d1.q_2 maxAlpha, Function1 alphaFactor, boolean target, y40.a_2 minAlpha, Function2 seed, int alphaFloor, int blurRadius) {
        this.$dataProvider = dataProvider;
        this.$steps = steps;
        this.$maxAlpha = maxAlpha;
        this.$alphaFactor = alphaFactor;
        this.$target = target;
        this.$minAlpha = minAlpha;
        this.$seed = seed;
        this.$alphaFloor = alphaFloor;
        this.$blurRadius = blurRadius;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // Only $alphaFloor feeds c2.x_2.E, with bit 0 set (8 gives 9); the caller's changed
        // argument is read and discarded, so every call on this instance uses the same int.
        int changedFlags = c2.x_2.E(this.$alphaFloor | 1);
        // $blurRadius is passed through unchanged as the last int argument, unlike $alphaFloor.
        int defaultFlags = this.$blurRadius;
        c2.q_2 composer = (c2.q_2) composerArg;
        ComponentsKt.infoTextField(this.$dataProvider, this.$steps, this.$maxAlpha, this.$alphaFactor, this.$target, this.$minAlpha, this.$seed, composer, changedFlags, defaultFlags);
        return a0_2.a;
    }
}
