/*
 * Resumes LoginStatusChecker.checkAuthenticated after a suspension: invokeSuspend stores the
 * delivered value in registrationStep, sets the sign bit of label while keeping its lower bits,
 * and re-enters the owner with this object.
 */
package app.auth;

import app.continuation.Continuation2;

/**
 * Continuation for LoginStatusChecker.checkAuthenticated coroutine
 */
public final class RegistrationStepContinuation extends Continuation2 {
    public int label;
    public Object registrationStep;
    public final LoginStatusChecker owner;

    public RegistrationStepContinuation(LoginStatusChecker owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.registrationStep = result;
        this.label |= Integer.MIN_VALUE;
        return owner.checkAuthenticated(this);
    }
}
