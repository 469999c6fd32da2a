/*
 * A resumable step for SourceFetcher.fetchSource. It stores the resume value, sets the sign bit of
 * label while keeping its lower bits, and calls fetchSource again with itself.
 */
package app.imageloading;

import app.continuations.Continuation2;

public final class StateLoadContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final SourceFetcher owner;

    public StateLoadContinuation(SourceFetcher sourceFetcher, Continuation2 continuation2) {
        super(continuation2);
        this.owner = sourceFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchSource(this);
    }
}
