/*
 * Defers a price-row composable as a two-argument function. Kind 0 calls CartContentKt.PriceRow
 * and any other kind calls CartComposablesKt.totalRow, each with the stored int, double and
 * CurrencyFormatter.
 */
package app.cart.ui;

import app.ui.util3.CurrencyFormatter;
import app.cart.ui2.CartComposablesKt;

import app.coroutines3.q_2;
import app.coroutines3.x_2;

import j40.Unit;

import kotlin.jvm.functions.Function2;

public final class PaintLambda implements Function2 {
    public final int filter;
    public final double mode;
    public final int size;
    public final CurrencyFormatter scale;

    /**
     * The field filter takes the last argument, kind; the parameter named filter is not stored.
     */
    public PaintLambda(int size, double mode, CurrencyFormatter scale, int filter, int kind) {
        this.filter = kind;
        this.size = size;
        this.mode = mode;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object composerObj, Object int_obj) {
        switch (this.filter) {
            case 0:
                {
                    q_2 composer = (q_2) composerObj;
                    // The second invoke argument is not read; both branches pass x_2.E(1) instead.
                    int changed = x_2.E(1);
                    CartContentKt.PriceRow(this.size, this.mode, this.scale, composer, changed);
                    break;
                }
            default:
                {
                    q_2 composer = (q_2) composerObj;
                    int changed = x_2.E(1);
                    CartComposablesKt.totalRow(this.size, this.mode, this.scale, composer, changed);
                    break;
                }
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
