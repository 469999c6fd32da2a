/*
 * Continuation for AuthenticateUser.authenticateWithSession, storing label and result before
 * handing control back to that method.
 */
package com.evdarex.diy.service.authentication.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionAuthContinuation extends ContinuationImpl {
    public final AuthenticateUser owner;
    public int label;
    public Object result;

    public SessionAuthContinuation(AuthenticateUser authenticateUser, ContinuationImpl completion) {
        super(completion);
        this.owner = authenticateUser;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The first parameter is null here; this continuation follows as the second argument.
        return this.owner.authenticateWithSession(null, this);
    }
}
