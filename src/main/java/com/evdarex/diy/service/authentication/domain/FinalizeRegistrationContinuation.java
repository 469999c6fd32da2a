/*
 * Carries GigyaRegistrationRepository.finalizeRegistration across suspension points through label
 * and result, with the repository held as owner for re-entry.
 */
package com.evdarex.diy.service.authentication.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FinalizeRegistrationContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GigyaRegistrationRepository owner;

    public FinalizeRegistrationContinuation(GigyaRegistrationRepository gigyaRegistrationRepository, ContinuationImpl completion) {
        super(completion);
        this.owner = gigyaRegistrationRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null for the first parameter together with this continuation.
        return this.owner.finalizeRegistration(null, this);
    }
}
