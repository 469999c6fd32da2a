/*
 * Keeps the resumption state for PromoViewModel.loadPromos. On each resume invokeSuspend stores
 * the result, marks mode and calls loadPromos again with itself as the continuation.
 */
package app.cart.ui;

import p40.ContinuationImpl;

public final class ResumableContinuation extends ContinuationImpl {
    public final PromoViewModel filter;
    /**
     * A bit field shared with loadPromos. invokeSuspend only ORs in the top bit and leaves the
     * other bits as they are.
     */
    public int mode;
    public Object size;

    public ResumableContinuation(PromoViewModel filter, ContinuationImpl continuation) {
        super(continuation);
        this.filter = filter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.size = result;
        // the sign bit marks this call as a resumption
        this.mode |= -2147483648;
        return PromoViewModel.loadPromos(this.filter, this);
    }
}
