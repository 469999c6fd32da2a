/*
 * Keeps the saved state of a suspending call to EnumEntriesKt.awaitResult. When the call is
 * resumed, invokeSuspend stores the result, marks the label and calls that function again with
 * this object as its continuation.
 */
package text.selection;

import continuations.Continuation2;

import enums.EnumEntriesKt;

import kotlin.coroutines.Continuation;

import pointer.OwnerHandle;

public final class ResumableInvokeContinuation extends Continuation2 {
    public OwnerHandle owner;
    public int label;
    public Object result;

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this object as resumed before awaitResult is entered again;
        // for example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return EnumEntriesKt.awaitResult(null, this);
    }

    public ResumableInvokeContinuation(Continuation continuation) {
        super(continuation);
    }
}
