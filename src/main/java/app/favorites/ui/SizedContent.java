/*
 * Forwards two stored sizes to FavoritesScreenKt.upperCaseTitle with a fixed flag, x_2.E(55),
 * whatever change value it is invoked with.
 */
package app.favorites.ui;

import app.coroutines3.q_2;
import app.coroutines3.x_2;

import kotlin.jvm.functions.Function2;

public final class SizedContent implements Function2 {
    public final float dp96;
    public final float padding;

    public SizedContent(int changed, float dp96, float padding) {
        this.dp96 = dp96;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number)changedArg).intValue();
        // changedArg must be a Number or the cast above throws; its value is not used.
        FavoritesScreenKt.upperCaseTitle(this.dp96, this.padding,
                (q_2)composer, x_2.E(55));
        return j40.a0_2.a;
    }
}
