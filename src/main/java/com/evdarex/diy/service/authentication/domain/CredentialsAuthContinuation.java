/*
 * Coroutine continuation for AuthenticateUser.authenticateWithCredentials, holding the resume step
 * in label and the value handed back on resumption in result.
 */
package com.evdarex.diy.service.authentication.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CredentialsAuthContinuation extends ContinuationImpl {
    public final AuthenticateUser owner;
    public int label;
    public Object result;

    public CredentialsAuthContinuation(AuthenticateUser authenticateUser, ContinuationImpl completion) {
        super(completion);
        this.owner = authenticateUser;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters with both arguments null, handing over this object with the updated label and
        // result.
        return this.owner.authenticateWithCredentials(null, null, this);
    }
}
