/*
 * Re-enters deleteAccount on its DebugAccountDeleter with a null first argument and itself, after
 * storing the resumed result.
 */
package com.evdarex.diy.service.authentication.domain;

// Continuation state for DebugAccountDeleter.deleteAccount.
public final class AuthFlowStepContinuation extends p40.c_2 {
    public Object result;
    public int label;
    public final DebugAccountDeleter owner;

    public AuthFlowStepContinuation(DebugAccountDeleter deleter, p40.c_2 completion) {
        super(completion);
        this.owner = deleter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit of label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteAccount(null, this);
    }
}
