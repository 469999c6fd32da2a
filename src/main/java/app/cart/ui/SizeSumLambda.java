/*
 * Renders an item-count badge over a CartState as a two-argument composable function. Kind 0 sums
 * colorChip.quantity over samplesInCart and passes isNearSampleLimit. Any other kind sums
 * peelAndStick.quantity over favoriteSamplesInCart and passes isAtSampleLimit. Both give the total
 * to CartContentKt.ItemCountOrMax when composer.N returns true, and call composer.Q otherwise.
 */
package app.cart.ui;

import java.util.ArrayList;
import java.util.Iterator;

import app.scoring.SelectUiModel;

import app.coroutines3.q_2;

import j40.Unit;

import kotlin.jvm.functions.Function2;

public final class SizeSumLambda implements Function2 {
    public final int filter;
    public final CartState scale;

    public SizeSumLambda(CartState scale, int kind) {
        this.filter = kind;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        switch (this.filter) {
            case 0:
                {
                    q_2 composer = (q_2) composerObj;
                    int flags = ((Integer) intObj).intValue();
                    // True unless the two low bits equal exactly 2. For example, flags 2 gives
                    // false, while flags 0, 1 or 3 give true. The low bit alone goes to composer.N
                    // as its first argument.
                    boolean needsRecomposition = (flags & 3) != 2;
                    if (composer.N(flags & 1, needsRecomposition)) {
                        CartState state = this.scale;
                        ArrayList items = state.samplesInCart;
                        // An empty list leaves the count at 0, which is still passed on. The sum
                        // is a plain int, so very large quantities would wrap.
                        int count = 0;
                        Iterator<SelectUiModel> iterator = items.iterator();
                        while (iterator.hasNext()) {
                            SelectUiModel model = iterator.next();
                            count += model.colorChip.quantity;
                        }
                        boolean nearLimit = state.isNearSampleLimit;
                        CartContentKt.ItemCountOrMax(count, 0, composer, nearLimit);
                    } else {
                        composer.Q();
                    }
                    break;
                }
            default:
                {
                    q_2 composer = (q_2) composerObj;
                    int flags = ((Integer) intObj).intValue();
                    boolean needsRecomposition = (flags & 3) != 2;
                    if (composer.N(flags & 1, needsRecomposition)) {
                        CartState state = this.scale;
                        // Example: two favorites with peelAndStick quantities 1 and 3 give a count
                        // of 4. This branch reads a different list and a different quantity field
                        // than kind 0.
                        ArrayList items = state.favoriteSamplesInCart;
                        int count = 0;
                        Iterator<SelectUiModel> iterator = items.iterator();
                        while (iterator.hasNext()) {
                            SelectUiModel model = iterator.next();
                            count += model.peelAndStick.quantity;
                        }
                        boolean atLimit = state.isAtSampleLimit;
                        CartContentKt.ItemCountOrMax(count, 0, composer, atLimit);
                    } else {
                        composer.Q();
                    }
                    break;
                }
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
