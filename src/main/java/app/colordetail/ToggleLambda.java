/*
 * Holds the arguments for ColorDetailsKt.ToggleButton and calls it when invoked with a q_2 as
 * first argument; the second argument is not read.
 */
package app.colordetail;

import app.coroutines3.q_2;
import app.coroutines3.x_2;

import j40.a0_2;

import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final boolean enabled;
    public final boolean visible;
    public final y40.a_2 onClick;
    public final int flags;

    public ToggleLambda(boolean enabled, boolean visible, y40.a_2 onClick, int flags) {
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        q_2 composer1 = (q_2) composer;
        // Setting bit 0 of flags, so 0 becomes 1 and 6 becomes 7, means x_2.E always receives an
        // odd number.
        ColorDetailsKt.ToggleButton(this.enabled, this.visible, this.onClick, composer1, x_2.E(this.flags | 1));
        return a0_2.a;
    }
}
