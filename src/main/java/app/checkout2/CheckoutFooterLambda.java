/*
 * Captures the arguments of CheckoutScreensKt.StatusContent and replays that call when invoked
 * with a composer and an int, returning j40.a0_2.a.
 */
package app.checkout2;

import kotlin.jvm.functions.Function2;

public final class CheckoutFooterLambda implements Function2 {
    public final o00.f_2 modifier;
    public final float horizontalSpacing;
    public final float verticalSpacing;
    public final k2.c_2 primaryContent;
    public final k2.c_2 secondaryContent;
    /**
     * Flag bits captured once at construction and reused on every invoke.
     */
    public final int changedFlags;

    public CheckoutFooterLambda(o00.f_2 modifier, float horizontalSpacing, float verticalSpacing, k2.c_2 primaryContent, k2.c_2 secondaryContent, int changedFlags) {
        this.modifier = modifier;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.primaryContent = primaryContent;
        this.secondaryContent = secondaryContent;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        c2.q_2 composer = (c2.q_2) composerArg;
        ((Integer) changedArg).intValue();
        // The lowest bit is forced on before conversion, so 4 becomes 5; the int passed to invoke
        // plays no part in the result.
        int updatedFlags = c2.x_2.E(this.changedFlags | 1);
        CheckoutScreensKt.StatusContent(this.modifier, this.horizontalSpacing, this.verticalSpacing, this.primaryContent, this.secondaryContent, composer, updatedFlags);
        return j40.a0_2.a;
    }
}
