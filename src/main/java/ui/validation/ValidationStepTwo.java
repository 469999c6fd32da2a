/*
 * Continuation for Subscription.check that also carries a ValidatorHolder field. On resumption it
 * saves the result, sets the top bit of label and calls check again with two null arguments and
 * itself.
 */
package ui.validation;

import coroutines.Continuation2;

public final class ValidationStepTwo extends Continuation2 {
    public final Subscription outer;
    public ValidatorHolder step;
    public Object result;
    public int label;

    public ValidationStepTwo(final Subscription outer, final Continuation2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.check(null, null, this);
    }
}
