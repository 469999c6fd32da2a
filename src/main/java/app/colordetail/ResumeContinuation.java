/*
 * Stores the value it is resumed with, sets the sign bit of label, and calls the owner's invoke
 * again with itself as the continuation.
 */
package app.colordetail;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends continuations.Continuation2 {

    public Object result;
    public final SuspendMapper owner;
    public int label;

    public ResumeContinuation(SuspendMapper suspendLambda, Continuation continuation) {
        super(continuation);
        this.owner = suspendLambda;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // ORing Integer.MIN_VALUE sets the top bit of label and keeps the lower bits.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null, so the resumed value is carried only in the result field.
        return this.owner.invoke(null, this);
    }
}
