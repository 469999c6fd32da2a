/*
 * Keeps the state of a suspended getAccount2 call on its GigyaProvider and re-enters getAccount2
 * with itself when invokeSuspend runs.
 */
package com.evdarex.diy.service.authentication.data;

// Continuation state for GigyaProvider.getAccount2; the saved fields keep locals across suspension points.
public final class LoginFlowContinuation extends p40.c_2 {
    public boolean savedFlag;
    public t50.a_2 savedValue;
    public int savedInt;
    public Object result;
    public int label;
    public final GigyaProvider owner;

    public LoginFlowContinuation(GigyaProvider provider, p40.c_2 completion) {
        super(completion);
        this.owner = provider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets label's sign bit while keeping its lower bits; the call below passes false as the
        // flag argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getAccount2(false, this);
    }
}
