/*
 * Captures the arguments for RecommendationsScreens.RecommendationsScreen and replays them on each
 * call with the composer passed in, so the screen can be drawn again with the same list, flags,
 * timestamp and callbacks.
 */
package app.norvatra;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda
implements Function2 {
    public final List items;
    public final boolean isLoading;
    public final long timestamp;
    public final boolean hasError;
    public final Function1 onClick;
    public final Function2 onRetry;
    public final Function1 onSelect;
    public final y40.a_2 onBack;
    public final int changedBits;

    public ScreenContentLambda(List list, boolean bl, long l, boolean bl2, Function1 function1, Function2 function2, Function1 function12, y40.a_2 function0, int n) {
        this.items = list;
        this.isLoading = bl;
        this.timestamp = l;
        this.hasError = bl2;
        this.onClick = function1;
        this.onRetry = function2;
        this.onSelect = function12;
        this.onBack = function0;
        // changedBits is stored so that each later call can pass it on with bit 0 set.
        this.changedBits = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        c2.q_2 composer = (c2.q_2) object;
        ((Integer) object2).intValue();
        // Example: a changedBits of 6 becomes 7 before c2.x_2.E receives it; the Integer passed to
        // the call itself is ignored.
        int changed = c2.x_2.E(this.changedBits | 1);
        RecommendationsScreens.RecommendationsScreen(this.items, this.isLoading, this.timestamp, this.hasError, this.onClick, this.onRetry, this.onSelect, this.onBack, composer, changed);
        return j40.a0_2.a;
    }
}
