/*
 * Suspension record for CredentialRepository.retrieveCredentials, which resumes by calling that
 * method with itself after saving the result.
 */
package app.credentials;

import continuations.Continuation2;

public final class AwaitEContinuation extends Continuation2 {
    public final CredentialRepository owner;
    public int label;
    public Object result;

    public AwaitEContinuation(CredentialRepository owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.retrieveCredentials(this);
    }
}
