/*
 * Defers one of two cart composables until it is invoked with a Composer: mode 0 renders
 * peelAndStickSection, and any other mode renders summaryPanel, both with the stored state and
 * formatter. The second argument is read as a Number but ignored, and the result is always
 * Unit.INSTANCE.
 */
package app.cart.ui2;

import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;

import lang.Unit;

import kotlin.jvm.functions.Function2;

import app.checkout2.CartSummaryState;

import app.ui.util3.CurrencyFormatter;

public final class ActionLambda implements Function2 {

    public final int mode;
    public final CartSummaryState state;
    public final CurrencyFormatter flow;

    public ActionLambda(CartSummaryState state, CurrencyFormatter flow, int unused, int mode) {
        this.mode = mode;
        this.state = state;
        this.flow = flow;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        int currentMode = mode;
        Composer composer = (Composer) o1;
        ((Number) o2).intValue();

        switch (currentMode) {
            case 0: {
                // Both branches pass updateChangedFlags(1), so the flags never depend on the
                // caller's second argument or on any stored value.
                int i = ComposerKt.updateChangedFlags(1);
                CartComposablesKt.peelAndStickSection(state, flow, composer, i);
                break;
            }
            default: {
                int i = ComposerKt.updateChangedFlags(1);
                CartComposablesKt.summaryPanel(state, flow, composer, i);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
