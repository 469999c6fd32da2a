/*
 * Suspension record for ShippingDetailsLoader.loadUserDetails: it keeps the owner, a label and the
 * last result, and resumes by calling that method with itself.
 */
package app.account2;

import continuations.Continuation2;

public final class AwaitDContinuation extends Continuation2 {
    public final ShippingDetailsLoader owner;
    public int label;
    public Object result;

    public AwaitDContinuation(ShippingDetailsLoader owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, then re-enters the owner.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadUserDetails(this);
    }
}
