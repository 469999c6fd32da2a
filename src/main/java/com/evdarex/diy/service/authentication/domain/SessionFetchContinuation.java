/*
 * Saves the value it is resumed with and calls getStatus on the owning AuthenticateUser again,
 * passing itself.
 */
package com.evdarex.diy.service.authentication.domain;

// Continuation state for AuthenticateUser.getStatus.
public final class SessionFetchContinuation extends p40.c_2 {
    public Object result;
    public int label;
    public final AuthenticateUser owner;

    public SessionFetchContinuation(AuthenticateUser authenticateUser, p40.c_2 completion) {
        super(completion);
        this.owner = authenticateUser;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets label's sign bit; the lower bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getStatus(this);
    }
}
