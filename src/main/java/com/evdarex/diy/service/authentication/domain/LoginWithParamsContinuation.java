/*
 * Continuation for GigyaAuthenticator.loginWithParams, keeping the resumption value in result and
 * the flagged step in label.
 */
package com.evdarex.diy.service.authentication.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginWithParamsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GigyaAuthenticator owner;

    public LoginWithParamsContinuation(GigyaAuthenticator gigyaAuthenticator, ContinuationImpl completion) {
        super(completion);
        this.owner = gigyaAuthenticator;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Resumes loginWithParams with a null first argument and this continuation.
        return this.owner.loginWithParams(null, this);
    }
}
