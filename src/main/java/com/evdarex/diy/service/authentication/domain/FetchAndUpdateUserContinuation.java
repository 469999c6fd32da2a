/*
 * Resumption state for ChangeGigyaEmail.fetchAndUpdateUser: label records the step, result the
 * value passed to invokeSuspend, and state an AuthenticatedUser kept across the suspension.
 */
package com.evdarex.diy.service.authentication.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchAndUpdateUserContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChangeGigyaEmail owner;
    public AuthenticatedUser state;

    public FetchAndUpdateUserContinuation(ChangeGigyaEmail changeGigyaEmail, ContinuationImpl completion) {
        super(completion);
        this.owner = changeGigyaEmail;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // fetchAndUpdateUser takes only the continuation, so nothing but this object is passed.
        return this.owner.fetchAndUpdateUser(this);
    }
}
