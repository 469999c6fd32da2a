/*
 * Continuation for UserProfileRepository.saveUserProfile, with label for the resume step and
 * result for the value delivered on resumption.
 */
package com.evdarex.diy.service.authentication.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SaveUserProfileContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final UserProfileRepository owner;

    public SaveUserProfileContinuation(UserProfileRepository userProfileRepository, ContinuationImpl completion) {
        super(completion);
        this.owner = userProfileRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // saveUserProfile is called again with a null first argument and this object.
        return this.owner.saveUserProfile(null, this);
    }
}
