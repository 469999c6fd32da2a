/*
 * Continuation for LoadAuthenticatedUserUseCase.loadAuthenticatedUser, recording label and result
 * before the use case is called again.
 */
package com.evdarex.diy.service.authentication.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LoadAuthenticatedUserUseCase owner;

    public UserSuspendContinuation(LoadAuthenticatedUserUseCase loadAuthenticatedUserUseCase, ContinuationImpl completion) {
        super(completion);
        this.owner = loadAuthenticatedUserUseCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The use case's method takes only the continuation, so this object is its entire input on
        // resumption.
        return this.owner.loadAuthenticatedUser(this);
    }
}
