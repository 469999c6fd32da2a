/*
 * Function0 that reads one value from a ScrollStateHolder on each call, chosen by kind. Kind 1
 * returns the fling state's velocity, and every other kind returns the scroll state's current
 * offset.
 */
package app.colordetail;

import functions.Function0;
import overscroll.ScrollStateHolder;

public final class ProviderInvoker implements Function0 {
    public final ScrollStateHolder source;
    public final int kind;

    public ProviderInvoker(ScrollStateHolder scrollStateHolder, int kind) {
        this.kind = kind;
        this.source = scrollStateHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.source.scrollState.currentOffset();
            case 1:
                return this.source.flingState.flingVelocity();
            default:
                return this.source.scrollState.currentOffset();
        }
    }
}
