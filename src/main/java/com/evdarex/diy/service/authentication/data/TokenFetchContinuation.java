/*
 * Captures a suspended getValidAccount call on a GigyaProvider; invokeSuspend records the result
 * and re-enters getValidAccount with false and itself.
 */
package com.evdarex.diy.service.authentication.data;

// Continuation state for GigyaProvider.getValidAccount.
public final class TokenFetchContinuation extends p40.c_2 {
    public boolean savedFlag;
    public Object result;
    public int label;
    public final GigyaProvider owner;

    public TokenFetchContinuation(GigyaProvider provider, p40.c_2 completion) {
        super(completion);
        this.owner = provider;
    }

    @Override
    public final Object invokeSuspend(Object result) throws GigyaSessionException.InvalidSession {
        this.result = result;
        // Sets label's sign bit, keeping the lower bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getValidAccount(false, this);
    }
}
