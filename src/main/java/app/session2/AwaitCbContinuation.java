/*
 * Suspension record for SuggestionLoader.updateItems, which resumes by calling that method with
 * itself after saving the result.
 */
package app.session2;

import continuations.Continuation2;

public final class AwaitCbContinuation extends Continuation2 {
    public final SuggestionLoader owner;
    public int label;
    public Object result;

    public AwaitCbContinuation(SuggestionLoader owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateItems(this);
    }
}
