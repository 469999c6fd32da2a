/*
 * Captures every argument of CheckoutScreensKt.OptionCard so that the call can be replayed later
 * as a two-argument function taking a composer and an int.
 */
package app.checkout2;

import kotlin.jvm.functions.Function2;

public final class CheckoutDialogLambda implements Function2 {
    public final boolean selected;
    public final boolean enabled;
    public final int titleRes;
    public final int subtitleRes;
    public final y40.a_2 onClick;
    public final Function2 trailingContent;
    public final k2.c_2 content;
    /**
     * Stored flag bits; invoke forces their lowest bit on before they are converted.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public CheckoutDialogLambda(boolean selected, boolean enabled, int titleRes, int subtitleRes, y40.a_2 onClick, Function2 trailingContent, k2.c_2 content, int changedFlags, int defaultFlags) {
        this.selected = selected;
        this.enabled = enabled;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.onClick = onClick;
        this.trailingContent = trailingContent;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The incoming int is only unboxed and then dropped, so it has no effect; a value that is
        // not an Integer would throw ClassCastException here.
        c2.q_2 composer = (c2.q_2) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags are OR-ed with 1 before conversion, so a changedFlags of 6 reaches
        // c2.x_2.E as 7, while 7 stays 7.
        int updatedFlags = c2.x_2.E(this.changedFlags | 1);
        CheckoutScreensKt.OptionCard(this.selected, this.enabled, this.titleRes, this.subtitleRes, this.onClick, this.trailingContent, this.content, composer, updatedFlags, this.defaultFlags);
        return j40.a0_2.a;
    }
}
