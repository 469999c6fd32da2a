/*
 * Suspension state for ReturningUsersFetcher.fetchReturningUserIds. On resume it saves the result,
 * sets the sign bit of label to mark a resumed call, and re-enters that method with itself.
 */
package navigation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BranchContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ ReturningUsersFetcher this$0;

    public BranchContinuation(ReturningUsersFetcher returningUsersFetcher, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = returningUsersFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchReturningUserIds(this);
    }
}
