/*
 * Records the resumed value and re-enters hasLoginBeenUsedBefore on its LoginIdAvailabilityChecker
 * with a null first argument and itself.
 */
package com.evdarex.diy.service.authentication.domain;

// Continuation state for LoginIdAvailabilityChecker.hasLoginBeenUsedBefore.
public final class SignInStepContinuation extends p40.c_2 {
    public Object result;
    public int label;
    public final LoginIdAvailabilityChecker owner;

    public SignInStepContinuation(LoginIdAvailabilityChecker checker, p40.c_2 completion) {
        super(completion);
        this.owner = checker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets the sign bit of label, leaving its other bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.hasLoginBeenUsedBefore(null, this);
    }
}
