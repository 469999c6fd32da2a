/*
 * Continuation for PasswordRecoveryRepository.forgotPassword2, keeping label and result so the
 * suspended call can resume at its saved step.
 */
package com.evdarex.diy.service.authentication.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositorySuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PasswordRecoveryRepository owner;

    public RepositorySuspendContinuation(PasswordRecoveryRepository passwordRecoveryRepository, ContinuationImpl completion) {
        super(completion);
        this.owner = passwordRecoveryRepository;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the top bit leaves the step readable from the low bits; label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.forgotPassword2(null, this);
    }
}
