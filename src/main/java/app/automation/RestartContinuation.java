/*
 * Holds the suspended state of SuspendMapper.restart: result receives the value it resumes with
 * and label tracks where to continue.
 */
package app.automation;

import kotlin.coroutines.Continuation;

import app.colordetail.SuspendMapper;

import continuations.Continuation2;

public final class RestartContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final SuspendMapper owner;

    public RestartContinuation(SuspendMapper suspendMapper, Continuation<? super RestartContinuation> continuation) {
        super(continuation);
        this.owner = suspendMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, then re-enters restart with a
        // null first argument and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.restart(null, this);
    }
}
