/*
 * Continuation behind GigyaRegistrationRepository.updateAccountInfo, with label, result and a
 * String key field kept between suspensions.
 */
package com.evdarex.diy.service.authentication.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class KeySuspendContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public int label;
    public final GigyaRegistrationRepository owner;

    public KeySuspendContinuation(GigyaRegistrationRepository gigyaRegistrationRepository, ContinuationImpl completion) {
        super(completion);
        this.owner = gigyaRegistrationRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The OR keeps the low bits of the step and sets the top bit: label 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateAccountInfo(null, this);
    }
}
