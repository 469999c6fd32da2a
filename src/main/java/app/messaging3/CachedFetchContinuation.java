/*
 * Holds the resumed result and label for CachedFetcher.fetch. On resume it sets label's sign bit
 * and re-enters fetch with itself, passing null and zero for the other arguments.
 */
package app.messaging3;

import coroutines.Continuation2;

public final class CachedFetchContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final CachedFetcher this$0;

    public CachedFetchContinuation(CachedFetcher this$0, Continuation2 completion) {
        super(completion);
        this.this$0 = this$0;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetch(null, 0L, null, this);
    }
}
