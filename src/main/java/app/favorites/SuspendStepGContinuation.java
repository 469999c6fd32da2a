/*
 * Holds the latest result for a suspended SuspendMapper call. Its parent can be any Continuation,
 * not only a Continuation2. Resuming sets the sign bit of write and calls scroll again with null
 * and this object.
 */
package app.favorites;

import app.colordetail.SuspendMapper;

import kotlin.coroutines.Continuation;

import app.coroutines.Continuation2;

public final class SuspendStepGContinuation extends Continuation2 {
    public final SuspendMapper Assertion2;
    public Object result;
    public int write;

    public SuspendStepGContinuation(SuspendMapper suspendMapper, Continuation continuation) {
        super(continuation);
        this.Assertion2 = suspendMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.write |= Integer.MIN_VALUE;
        return this.Assertion2.scroll(null, this);
    }
}
