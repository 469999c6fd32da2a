/*
 * Continuation that resumes GigyaAuthenticator.loginWithProvider, keeping label, the resumed
 * result and a String field name alongside the owning authenticator.
 */
package com.evdarex.diy.service.authentication.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmailSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GigyaAuthenticator owner;
    public String name;

    public EmailSuspendContinuation(GigyaAuthenticator gigyaAuthenticator, ContinuationImpl completion) {
        super(completion);
        this.owner = gigyaAuthenticator;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit is set on top of the existing step, so label 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loginWithProvider(null, null, this);
    }
}
