/*
 * Suspension state for ContinuationDispatcher.process. On resume it saves the result, sets the
 * sign bit of label to mark a resumed call, and calls process again with itself, passing null for
 * the first argument.
 */
package navigation;

import app.coroutines2.ContinuationDispatcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LaunchEntryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ ContinuationDispatcher this$0;

    public LaunchEntryContinuation(ContinuationDispatcher continuationDispatcher, Continuation continuation) {
        super(continuation);
        this.this$0 = continuationDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
