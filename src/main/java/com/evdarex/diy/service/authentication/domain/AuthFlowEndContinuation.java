/*
 * Stores the value it is resumed with, sets the sign bit of label, then re-enters
 * deleteAccountIfDebug on the owning DebugAccountDeleter.
 */
package com.evdarex.diy.service.authentication.domain;

// Continuation state for DebugAccountDeleter.deleteAccountIfDebug.
public final class AuthFlowEndContinuation extends p40.c_2 {
    public Object result;
    public int label;
    public final DebugAccountDeleter owner;

    public AuthFlowEndContinuation(DebugAccountDeleter deleter, p40.c_2 completion) {
        super(completion);
        this.owner = deleter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The lower bits of label survive the OR.
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteAccountIfDebug(this);
    }
}
