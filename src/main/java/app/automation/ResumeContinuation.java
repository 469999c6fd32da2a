/*
 * Holds the suspended state of SuspendMapper.resume: result receives the value it resumes with and
 * label tracks where to continue.
 */
package app.automation;

import kotlin.coroutines.Continuation;

import app.colordetail.SuspendMapper;

import continuations.Continuation2;

public final class ResumeContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final SuspendMapper owner;

    public ResumeContinuation(SuspendMapper suspendMapper, Continuation<? super ResumeContinuation> continuation) {
        super(continuation);
        this.owner = suspendMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, then re-enters resume with a
        // null first argument and this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, this);
    }
}
