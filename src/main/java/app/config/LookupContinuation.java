/*
 * Holds the resume state for JobDeduplicator.loadDeduplicated, namely its result, its step label
 * and a saved string, and re-enters that method with itself.
 */
package app.config;

import p40.ContinuationImpl;

public final class LookupContinuation extends ContinuationImpl {
    public String L$0;
    public Object result;
    public int label;
    public final JobDeduplicator this$0;

    public LookupContinuation(JobDeduplicator deduplicator, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = deduplicator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the re-entry as a resume, and null is passed for the two leading
        // arguments.
        this.label |= 0x80000000;
        return this.this$0.loadDeduplicated(null, null, this);
    }
}
