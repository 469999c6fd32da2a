/*
 * Holds three strings and two long values and, when invoked with a q_2, passes them in the same
 * order to ColorDetailsKt.TitleBar.
 */
package app.colordetail;

import app.coroutines3.q_2;
import app.coroutines3.x_2;

import j40.a0_2;

import kotlin.jvm.functions.Function2;

public final class TitleBarLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String label;
    public final long colorA;
    public final long colorB;

    public TitleBarLambda(String string, String string2, String string3, long l, long l2, int n) {
        this.title = string;
        this.subtitle = string2;
        this.label = string3;
        this.colorA = l;
        this.colorB = l2;
    }

    private Object invoke(q_2 composer, int n) {
        // The Integer passed by the caller is overwritten, so TitleBar always receives x_2.E(1)
        // whatever the second argument was.
        n = x_2.E(1);
        ColorDetailsKt.TitleBar(this.title, this.subtitle, this.label, this.colorA, this.colorB, composer, n);
        return a0_2.a;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return this.invoke((q_2) object, ((Integer) object2).intValue());
    }
}
