/*
 * Resume frame for ActionHandler.applyInput. It stores the resumed value in result and sets
 * label's sign bit to mark the call as a resumption. It then calls applyInput again with a null
 * input and itself as the continuation.
 */
package app.navigation;

import app.coroutines2.ActionHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ActionHandler this$0;

    public ResultContinuation(ActionHandler actionHandler, Continuation continuation) {
        super(continuation);
        this.this$0 = actionHandler;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.applyInput(null, this);
    }
}
