/*
 * Stores the value it is resumed with and re-enters fetchToken on the owning JwtProvider, passing
 * 0L and itself.
 */
package com.evdarex.diy.service.authentication.data;

// Continuation state for JwtProvider.fetchToken.
public final class SessionCheckContinuation extends p40.c_2 {
    public int label;
    public Object result;
    public final JwtProvider owner;

    public SessionCheckContinuation(JwtProvider provider, p40.c_2 completion) {
        super(completion);
        this.owner = provider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets label's sign bit and leaves its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchToken(0L, this);
    }
}
