/*
 * Continuation for ChangeGigyaEmail.sendVerificationCode, keeping the resume step in label and the
 * resumed value in result.
 */
package com.evdarex.diy.service.authentication.domain;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendVerificationCodeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChangeGigyaEmail owner;

    public SendVerificationCodeContinuation(ChangeGigyaEmail changeGigyaEmail, ContinuationImpl completion) {
        super(completion);
        this.owner = changeGigyaEmail;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // sendVerificationCode takes only this continuation, so no argument is nulled out on
        // re-entry.
        return this.owner.sendVerificationCode(this);
    }
}
