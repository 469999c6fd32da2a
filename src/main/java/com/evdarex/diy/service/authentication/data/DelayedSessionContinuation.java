/*
 * Holds one suspended getToken call on its owning JwtProvider and continues it by re-entering
 * getToken with itself as the continuation.
 */
package com.evdarex.diy.service.authentication.data;

// Continuation state for JwtProvider.getToken; the saved fields keep locals across suspension points.
public final class DelayedSessionContinuation extends p40.c_2 {
    public long savedLong;
    public long savedSecondLong;
    public t50.a_2 savedValue;
    public int savedInt;
    public int label;
    public Object result;
    public final JwtProvider owner;

    public DelayedSessionContinuation(JwtProvider provider, p40.c_2 completion) {
        super(completion);
        this.owner = provider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and leaves the lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getToken(0L, this);
    }
}
