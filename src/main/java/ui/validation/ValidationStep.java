/*
 * Continuation for StepRunner.validate, carrying two name fields, a result and a label. On
 * resumption it stores the result, sets the top bit of label and calls validate again with two
 * null arguments and itself.
 */
package ui.validation;

import coroutines.Continuation2;

import steps.StepRunner;

public final class ValidationStep extends Continuation2 {
    public String firstName;
    public String secondName;
    public final StepRunner outer;
    public Object result;
    public int label;

    public ValidationStep(final StepRunner outer, final Continuation2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.validate(null, null, this);
    }
}
