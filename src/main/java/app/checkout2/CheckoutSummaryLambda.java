/*
 * Captures the arguments for CheckoutScreensKt.PaymentScreen, which are the fragment, modifier,
 * layout values and three callbacks, and replays that call when invoked with a composer and an
 * int.
 */
package app.checkout2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CheckoutSummaryLambda implements Function2 {
    public final Fragment fragment;
    public final o00.f_2 modifier;
    public final boolean enabled;
    /**
     * index and enabled are forwarded unchanged, in the same positions, to PaymentScreen.
     */
    public final int index;
    public final float horizontalSpacing;
    public final float verticalSpacing;
    public final Function1 onEvent;
    public final y40.a_2 onPrimaryAction;
    public final y40.a_2 onSecondaryAction;

    public CheckoutSummaryLambda(Fragment fragment, o00.f_2 modifier, boolean enabled, int index, float horizontalSpacing, float verticalSpacing, Function1 onEvent, y40.a_2 onPrimaryAction, y40.a_2 onSecondaryAction, int flags) {
        this.fragment = fragment;
        this.modifier = modifier;
        this.enabled = enabled;
        this.index = index;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.onEvent = onEvent;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        c2.q_2 composer = (c2.q_2) composerArg;
        ((Integer) changedArg).intValue();
        // The converted value comes from the constant 1, so every invocation passes the same flags
        // and the int given to invoke is ignored.
        int updatedFlags = c2.x_2.E(1);
        CheckoutScreensKt.PaymentScreen(this.fragment, this.modifier, this.enabled, this.index, this.horizontalSpacing, this.verticalSpacing, this.onEvent, this.onPrimaryAction, this.onSecondaryAction, composer, updatedFlags);
        return j40.a0_2.a;
    }
}
