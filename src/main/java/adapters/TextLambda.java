/*
 * Adapts five composables that each take two strings to a (Composer, Integer) function. The stored
 * title and subtitle go to whichever composable the mode selects, together with
 * updateChangedFlags(1).
 */
package adapters;

import lang.Unit;

import kotlin.jvm.functions.Function2;

import app.coroutines3.Composer;
import app.coroutines3.ComposerKt;

import app.cart.ui.CartContentKt;
import app.cart.ui2.CartComposablesKt;
import app.pipeline.Helpers;

/**
 * Function2 lambda for Composable rendering with two text labels.
 * Uses the 'mode' field to switch between different rendering paths:
 *   0 = ColorSwatchComposables.MessageCard
 *   1 = CartContentKt.SummaryRow
 *   2 = Helpers.OrderCompleteContent
 *   3 = CartComposablesKt.labelValueRow
 *   other = CartComposablesKt.summaryLine
 */
public final class TextLambda implements Function2 {
    /**
     * Taken from the constructor argument 'enable'; 0 to 3 select a named composable, and any
     * other value falls through to summaryLine.
     */
    public final int mode;

    public final String title;
    public final String subtitle;

    /**
     * text becomes the title, text2 the subtitle, and enable the mode.
     */
    public TextLambda(String text, int autoProcessingEnabled, int enable, String text2) {
        this.mode = enable;
        this.title = text;
        this.subtitle = text2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast, so obj must be a Composer and obj2 an Integer; obj2's value is
        // not read, and every branch passes the fixed updateChangedFlags(1).
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.mode) {
            case 0:
                int k = ComposerKt.updateChangedFlags(1);
                ColorSwatchComposables.MessageCard(this.title, this.subtitle, composer, k);
                break;
            case 1:
                int k2 = ComposerKt.updateChangedFlags(1);
                CartContentKt.SummaryRow(this.title, this.subtitle, composer, k2);
                break;
            case 2:
                int k3 = ComposerKt.updateChangedFlags(1);
                Helpers.OrderCompleteContent(this.title, this.subtitle, composer, k3);
                break;
            case 3:
                int k4 = ComposerKt.updateChangedFlags(1);
                CartComposablesKt.labelValueRow(this.title, this.subtitle, composer, k4);
                break;
            // Covers 4 and any other unmatched mode, including negative values.
            default:
                int k5 = ComposerKt.updateChangedFlags(1);
                CartComposablesKt.summaryLine(this.title, this.subtitle, composer, k5);
                break;
        }
        return Unit.INSTANCE;
    }
}
