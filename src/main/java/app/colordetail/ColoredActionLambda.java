/*
 * Packages an action and two long values so they can be invoked later as a two-argument callable
 * that passes them, in that order, to ColorDetailsKt.ColoredAction.
 */
package app.colordetail;

import app.coroutines3.q_2;
import app.coroutines3.x_2;

import j40.a0_2;

import kotlin.jvm.functions.Function2;

public final class ColoredActionLambda implements Function2 {
    public final y40.a_2 action;
    public final long background;
    public final long foreground;
    public final int flags;

    public ColoredActionLambda(y40.a_2 function0, long l, long l2, int n) {
        this.action = function0;
        this.background = l;
        this.foreground = l2;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        q_2 composer = (q_2) object;
        // The stored flags with bit 0 forced on, so 4 becomes 5, go through x_2.E; the second
        // invoke argument is not read.
        int changed = x_2.E(this.flags | 1);
        ColorDetailsKt.ColoredAction(this.action, this.background, this.foreground, composer, changed);
        return a0_2.a;
    }
}
