/*
 * Captures ten values and forwards them, with the composer passed to invoke, to
 * ComponentsKt.alertDialogContent, returning a0_2.a.
 */
package app.color2;

import j40.a0_2;
import kotlin.jvm.functions.Function2;

public final class KeyedComposeLambda implements Function2 {
    public final y40.a_2 $actionPresets;
    public final k2.c_2 $content;
    public final String $iconTint;
    public final String $label;
    public final long $state;
    public final y40.a_2 $textAlpha;
    public final y40.a_2 $xPadding;
    public final String ownerId;
    public final int watermarkColor;
    public final int watermarkGravity;

    public KeyedComposeLambda(String ownerId, k2.c_2 content, String label, y40.a_2 actionPresets, long state, String iconTint, y40.a_2 textAlpha, y40.a_2 xPadding, int watermarkColor, int watermarkGravity) {
        this.ownerId = ownerId;
        this.$content = content;
        this.$label = label;
        this.$actionPresets = actionPresets;
        // $state is a long and goes to alertDialogContent in the fifth argument position.
        this.$state = state;
        this.$iconTint = iconTint;
        this.$textAlpha = textAlpha;
        this.$xPadding = xPadding;
        this.watermarkColor = watermarkColor;
        this.watermarkGravity = watermarkGravity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // watermarkColor is not used as a color here: with bit 0 set it becomes the int for
        // c2.x_2.E, so 10 gives 11.
        int changedFlags = c2.x_2.E(this.watermarkColor | 1);
        // watermarkGravity is forwarded as the last int untouched, while the changed argument is
        // unboxed and ignored.
        int defaultFlags = this.watermarkGravity;
        c2.q_2 composer = (c2.q_2) composerArg;
        ComponentsKt.alertDialogContent(this.ownerId, this.$content, this.$label, this.$actionPresets, this.$state, this.$iconTint, this.$textAlpha, this.$xPadding, composer, changedFlags, defaultFlags);
        return a0_2.a;
    }
}
