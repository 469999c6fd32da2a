/*
 * Resumes a suspended SuspendMapper call by handing this continuation object back to it.
 */
package app.checkout2;

import app.colordetail.SuspendMapper;

import kotlin.coroutines.Continuation;

import p40.Continuation2;

public final class CheckoutSubmitContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final SuspendMapper repository;

    public CheckoutSubmitContinuation(SuspendMapper suspendMapper, Continuation continuation) {
        super(continuation);
        this.repository = suspendMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the top bit of label, so 2 becomes 0x80000002, before the repository's invoke
        // receives this object with a null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.repository.invoke(null, this);
    }
}
