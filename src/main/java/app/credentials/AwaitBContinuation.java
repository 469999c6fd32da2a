/*
 * Suspension record for CredentialRepository.storeCredentials; on resume it calls that method with
 * null for both leading arguments and itself as continuation.
 */
package app.credentials;

import continuations.Continuation2;

public final class AwaitBContinuation extends Continuation2 {
    public final CredentialRepository owner;
    public int label;
    public Object result;

    public AwaitBContinuation(CredentialRepository owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.storeCredentials(null, null, this);
    }
}
