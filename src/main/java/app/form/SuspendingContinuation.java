/*
 * Resume hook for Validator.validate: stores the resumed value, sets the sign bit of resumeState
 * and calls validate again with a null first argument and this object.
 */
package app.form;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.IntCompanionObject;

import continuations.BaseContinuation;
import validation.Validator;

public final class SuspendingContinuation extends BaseContinuation {
    public final Validator owner;
    public Object result;
    public int resumeState;

    public SuspendingContinuation(Validator validator, Continuation continuation) {
        super(continuation);
        this.owner = validator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= IntCompanionObject.MIN_VALUE;
        // Whatever validate returns is handed back as the result of the resume.
        return this.owner.validate(null, this);
    }
}
