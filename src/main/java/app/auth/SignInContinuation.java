/*
 * Resumes LoginResultHandler.handleLoginResult after a suspension: invokeSuspend saves the
 * delivered value in result, sets the sign bit of label, and calls the owner again with null for
 * its three leading arguments and this continuation last.
 */
package app.auth;

import app.continuation.Continuation2;

/**
 * Continuation for LoginResultHandler.handleLoginResult suspending function
 */
public final class SignInContinuation extends Continuation2 {
    public int label;
    public SignInMode signInMode;
    public String email;
    public Object result;
    public final LoginResultHandler owner;

    public SignInContinuation(LoginResultHandler owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.handleLoginResult(null, null, null, this);
    }
}
