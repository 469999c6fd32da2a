/*
 * Stores five arguments and replays them into ComponentsKt.favoriteIcon with the caller's composer
 * each time it is invoked.
 */
package app.color2;

import j40.a0_2;
import kotlin.jvm.functions.Function2;

public final class FlagComposeLambda implements Function2 {
    public final y40.a_2 $content;
    public final boolean $gesture;
    public final long $onSelect;
    public final int $target;
    public final y40.a_2 $xPadding;

    public FlagComposeLambda(long onSelect, boolean gesture, y40.a_2 content, y40.a_2 xPadding, int target) {
        this.$onSelect = onSelect;
        this.$gesture = gesture;
        this.$content = content;
        this.$xPadding = xPadding;
        this.$target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // The changed argument is discarded; the flags come from $target with bit 0 set instead,
        // so 0 becomes 1 and 1 stays 1.
        int changedFlags = c2.x_2.E(this.$target | 1);
        c2.q_2 composer = (c2.q_2) composerArg;
        ComponentsKt.favoriteIcon(this.$onSelect, this.$gesture, this.$content, this.$xPadding, composer, changedFlags);
        return a0_2.a;
    }
}
