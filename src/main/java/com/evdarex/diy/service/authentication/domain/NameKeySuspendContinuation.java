/*
 * Continuation for ChangePasswordUseCase.changePassword with two saved String fields, key and
 * name, plus the usual label and result.
 */
package com.evdarex.diy.service.authentication.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NameKeySuspendContinuation extends ContinuationImpl {
    public String key;
    public String name;
    public Object result;
    public int label;
    public final ChangePasswordUseCase owner;

    public NameKeySuspendContinuation(ChangePasswordUseCase changePasswordUseCase, ContinuationImpl completion) {
        super(completion);
        this.owner = changePasswordUseCase;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Both string parameters are passed as null on re-entry, alongside this continuation.
        return this.owner.changePassword(null, null, this);
    }
}
