/*
 * Coroutine continuation that lets CommerceProfileRegistrar.createCommerceProfile suspend and
 * resume, keeping the step in label, the delivered value in result and an AuthenticatedUser in
 * state.
 */
package com.evdarex.diy.service.authentication.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CreateCommerceProfileContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CommerceProfileRegistrar owner;
    public AuthenticatedUser state;

    public CreateCommerceProfileContinuation(CommerceProfileRegistrar commerceProfileRegistrar, ContinuationImpl completion) {
        super(completion);
        this.owner = commerceProfileRegistrar;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // OR-ing in the sign bit flags a resumed call while the low bits keep the step; label 2
        // becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.createCommerceProfile(null, this);
    }
}
