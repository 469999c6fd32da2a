/*
 * Passes a colour item, or only its identifier, to a one-argument callback when invoked.
 */
package app.colordetail;

import app.colors.BasicColorDetails;

import j40.a0_2;

import kotlin.jvm.functions.Function1;

public final class ItemCallbackAction implements y40.a_2 {
    public final int mode;
    public final Function1 callback;
    public final BasicColorDetails item;

    public ItemCallbackAction(Function1 function1, BasicColorDetails basicColorDetails, int n) {
        this.mode = n;
        this.callback = function1;
        this.item = basicColorDetails;
    }

    @Override
    public final Object invoke() {
        // Modes 0 and 1 send item.getIdentifier(); modes 2, 3 and any other value, such as 7, send
        // the whole BasicColorDetails, so the callback must accept whichever type its mode gives.
        switch (this.mode) {
            case 3:
            default:
                this.callback.invoke(this.item);
                break;
            case 2:
                this.callback.invoke(this.item);
                break;
            case 1:
                this.callback.invoke(this.item.getIdentifier());
                break;
            case 0:
                this.callback.invoke(this.item.getIdentifier());
        }
        return a0_2.a;
    }
}
