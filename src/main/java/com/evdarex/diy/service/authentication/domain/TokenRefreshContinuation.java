/*
 * Stores the resumed value and re-enters sendVerificationEmail on the owning
 * SendVerificationEmailUseCase with itself as its only argument.
 */
package com.evdarex.diy.service.authentication.domain;

// Continuation state for SendVerificationEmailUseCase.sendVerificationEmail.
public final class TokenRefreshContinuation extends p40.c_2 {
    public Object result;
    public int label;
    public final SendVerificationEmailUseCase owner;

    public TokenRefreshContinuation(SendVerificationEmailUseCase useCase, p40.c_2 completion) {
        super(completion);
        this.owner = useCase;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendVerificationEmail(this);
    }
}
