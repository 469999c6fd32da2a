/*
 * Captures the arguments of one ComponentsKt.selectableCheckbox call and performs it each time it
 * is invoked with a composer, returning a0_2.a.
 */
package app.color2;

import j40.a0_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.lambda.h5_2;

public final class VisibilityComposeLambda implements Function2 {
    public final h5_2 $colors;
    public final boolean $enabled;
    public final Function1 $onDismiss;
    public final h1.i_2 $shape;
    public final o2.r_2 $style;
    public final int $target;
    public final boolean visible;

    /**
     * Parameters map one to one, in order, onto selectableCheckbox's first six arguments.
     */
    public VisibilityComposeLambda(boolean visible, Function1 onDismiss, o2.r_2 style, boolean enabled, h5_2 colors, h1.i_2 shape, int target) {
        this.visible = visible;
        this.$onDismiss = onDismiss;
        this.$style = style;
        this.$enabled = enabled;
        this.$colors = colors;
        this.$shape = shape;
        this.$target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // $target is the only source of the flags int: bit 0 is set before c2.x_2.E, so 2 becomes
        // 3, and the caller's changed value is unboxed and ignored.
        int changedFlags = c2.x_2.E(this.$target | 1);
        c2.q_2 composer = (c2.q_2) composerArg;
        ComponentsKt.selectableCheckbox(this.visible, this.$onDismiss, this.$style, this.$enabled, this.$colors, this.$shape, composer, changedFlags);
        return a0_2.a;
    }
}
