/*
 * Resume state for SuspendMapper.invoke. It stores the incoming result, ORs Integer.MIN_VALUE into
 * label, and re-enters invoke with null and itself.
 */
package navigation;

import app.colordetail.SuspendMapper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NavigationExitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final /* synthetic */ SuspendMapper this$0;

    public NavigationExitContinuation(SuspendMapper suspendMapper, Continuation continuation) {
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
