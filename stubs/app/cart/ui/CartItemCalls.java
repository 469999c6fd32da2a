package app.cart.ui;

import androidx.compose.runtime.Composer;
import app.scoring.SelectUiModel;
import app.ui.util3.CurrencyFormatter;
import kotlin.jvm.functions.Function0;

/**
 * Bridge: CartItemLambda calls the cart's row CartContentKt.CartItemContent with the composer
 * passed by hand, which Kotlin code cannot name; this hands the call on in its compiled form.
 */
public final class CartItemCalls {
    private CartItemCalls() {
    }

    public static void CartItemContent(SelectUiModel item, CartColorUi card, boolean isBulk, boolean canAdd,
            Function0 onIncrease, Function0 onDecrease, Function0 onRemove, Function0 onMore,
            CurrencyFormatter formatter, Composer composer, int changed, int defaults) {
        CartContentKt.CartItemContent(item, card, isBulk, canAdd, onIncrease, onDecrease, onRemove, onMore,
                formatter, composer, changed, defaults);
    }
}
