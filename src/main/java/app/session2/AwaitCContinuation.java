/*
 * Suspension record for SuggestionLoader.loadItems; on resume it calls loadItems with null first
 * and itself as continuation.
 */
package app.session2;

import continuations.Continuation2;

public final class AwaitCContinuation extends Continuation2 {
    public final SuggestionLoader owner;
    public int label;
    public Object result;

    public AwaitCContinuation(SuggestionLoader owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadItems(null, this);
    }
}
