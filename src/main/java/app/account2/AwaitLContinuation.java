/*
 * Suspension record for OrderSubmitter.submitOrder, which also holds a ShippingDetailsModel
 * between suspensions and resumes by calling submitOrder with itself.
 */
package app.account2;

import continuations.Continuation2;

public final class AwaitLContinuation extends Continuation2 {
    public final OrderSubmitter owner;
    public ShippingDetailsModel state;
    public int label;
    public Object result;

    public AwaitLContinuation(OrderSubmitter owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.submitOrder(this);
    }
}
