/*
 * Wraps a PhotoSheetState as a two-argument callable that renders either the photo sheet or its
 * actions through ColorDetailsKt, chosen by kind. The first argument is cast to q_2 and the second
 * is not read; the stored flags, with bit 0 set, go through x_2.E before the call.
 */
package app.colordetail;

import app.coroutines3.q_2;
import app.coroutines3.x_2;

import j40.a0_2;

import kotlin.jvm.functions.Function2;

public final class ActionLambdaPair implements Function2 {
    public final int kind;
    public final PhotoSheetState holder;
    public final int flags;

    /**
     * The second argument is flags and the third is kind, the reverse of the field order.
     */
    public ActionLambdaPair(PhotoSheetState photoSheetState, int n, int n2) {
        this.kind = n2;
        this.holder = photoSheetState;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n = this.kind;
        q_2 composer = (q_2) object;
        // A kind of 0 calls PhotoSheet; every other value, such as 1 or 7, calls
        // PhotoSheetActions.
        switch (n) {
            default: {
                ColorDetailsKt.PhotoSheetActions(this.holder, composer, x_2.E(this.flags | 1));
                break;
            }
            case 0: {
                ColorDetailsKt.PhotoSheet(this.holder, composer, x_2.E(this.flags | 1));
                break;
            }
        }
        return a0_2.a;
    }
}
