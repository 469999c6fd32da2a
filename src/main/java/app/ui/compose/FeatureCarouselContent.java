/*
 * Two-argument function that passes the q_2 it receives to com.bumptech.glide.d_2.i and returns
 * Unit. It also passes its captured selectedIndex, onDismiss and showTitle. The second argument
 * must be a non-null Integer; its value is otherwise unused.
 */
package app.ui.compose;

import app.coroutines3.q_2;
import app.coroutines3.x_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FeatureCarouselContent implements Function2 {
    public final Function0 $onDismiss;
    public final boolean $showTitle;
    public final int $changed;
    public final int $selectedIndex;

    public FeatureCarouselContent(int i, boolean z, Function0 function0, int i2) {
        this.$onDismiss = function0;
        this.$showTitle = z;
        this.$changed = i;
        this.$selectedIndex = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).getClass();
        // "| 1" sets the lowest bit before x_2.E is applied, so 4 becomes 5 and 5 stays 5.
        com.bumptech.glide.d_2.i(x_2.E(this.$changed | 1), this.$selectedIndex, composer, this.$onDismiss, this.$showTitle);
        return Unit.INSTANCE;
    }
}
