/*
 * Binds a SelectUiModel and a kind to a one-argument callback. invoke applies
 * CartContentKt.offsetStart or offsetEnd with a step of +1 or -1 and passes the result to the
 * callback. Kinds 0 and 1 move the start up and down, kind 2 moves the end up, and any other kind
 * moves the end down.
 */
package app.cart.ui;

import app.scoring.SelectUiModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import y40.a_2;

public final class ZoomStepAction implements a_2 {
    public final Function1 callback;
    public final int filter;
    public final SelectUiModel scale;

    public ZoomStepAction(Function1 callback, SelectUiModel target, int kind) {
        this.filter = kind;
        this.callback = callback;
        this.scale = target;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.filter) {
            case 0:
                {
                    // scale is final and never replaced, so repeated invokes do not add up. Two
                    // calls of kind 0 each pass offsetStart(scale, 1), not a step of +2.
                    SelectUiModel modified = CartContentKt.offsetStart(this.scale, 1);
                    this.callback.invoke(modified);
                    return unit;
                }
            case 1:
                {
                    SelectUiModel modified = CartContentKt.offsetStart(this.scale, -1);
                    this.callback.invoke(modified);
                    return unit;
                }
            case 2:
                {
                    SelectUiModel modified = CartContentKt.offsetEnd(this.scale, 1);
                    this.callback.invoke(modified);
                    return unit;
                }
            default:
                {
                    SelectUiModel modified = CartContentKt.offsetEnd(this.scale, -1);
                    this.callback.invoke(modified);
                    return unit;
                }
        }
    }
}
