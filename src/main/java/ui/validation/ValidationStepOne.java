/*
 * Continuation for Subscription.process that also carries a Request field. On resumption it saves
 * the result, sets the top bit of label and calls process again with a null argument and itself.
 */
package ui.validation;

import app.ui2.Request;

import coroutines.Continuation2;

public final class ValidationStepOne extends Continuation2 {
    public final Subscription outer;
    public Request step;
    public Object result;
    public int label;

    public ValidationStepOne(final Subscription outer, final Continuation2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.process(null, this);
    }
}
