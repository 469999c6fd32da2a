/*
 * Suspension state for a SuspendMapper's invoke. On resume it saves the result, sets the sign bit
 * of label to mark a resumed call, and calls invoke again with itself, passing null as the first
 * argument.
 */
package navigation;

import app.colordetail.SuspendMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NavigationEntryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ SuspendMapper this$0;

    public NavigationEntryContinuation(SuspendMapper suspendMapper, Continuation continuation) {
        super(continuation);
        this.this$0 = suspendMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.invoke(null, this);
    }
}
