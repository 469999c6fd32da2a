/*
 * Continuation that resumes UserProfileRepository.loadCachedProfile, passing itself back as the
 * only argument once result and the flagged label are stored.
 */
package com.evdarex.diy.service.authentication.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoginSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserProfileRepository owner;

    public LoginSuspendContinuation(UserProfileRepository userProfileRepository, ContinuationImpl completion) {
        super(completion);
        this.owner = userProfileRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit before the call; the step in the low bits is kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadCachedProfile(this);
    }
}
