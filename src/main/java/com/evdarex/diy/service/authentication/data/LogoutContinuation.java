/*
 * Re-enters verifyLogin on the owning GigyaProvider with itself as the continuation, after storing
 * the resumed result.
 */
package com.evdarex.diy.service.authentication.data;

// Continuation state for GigyaProvider.verifyLogin.
public final class LogoutContinuation extends p40.c_2 {
    public Object result;
    public int label;
    public final GigyaProvider owner;

    public LogoutContinuation(GigyaProvider provider, p40.c_2 completion) {
        super(completion);
        this.owner = provider;
    }

    @Override
    public final Object invokeSuspend(Object result) throws GigyaSessionException.InvalidSession {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.verifyLogin(this);
    }
}
