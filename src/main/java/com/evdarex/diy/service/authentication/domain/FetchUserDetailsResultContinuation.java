/*
 * Continuation for UserProfileRepository.fetchUserDetailsResult, storing the step number in label
 * and whatever the coroutine is resumed with in result.
 */
package com.evdarex.diy.service.authentication.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchUserDetailsResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserProfileRepository owner;

    public FetchUserDetailsResultContinuation(UserProfileRepository userProfileRepository, ContinuationImpl completion) {
        super(completion);
        this.owner = userProfileRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks label with the sign bit, so 1 turns into -2147483647, before calling back into the
        // repository.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchUserDetailsResult(this);
    }
}
