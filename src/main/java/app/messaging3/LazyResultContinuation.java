/*
 * Holds the suspended state of EventDispatcher.dispatch: a MutexLock in L$0, an int in I$0, and
 * the resumed result and label. On resume it re-enters dispatch with itself as the only argument.
 */
package app.messaging3;

import coroutines.Continuation2;
import lazy.EventDispatcher;
import sync.MutexLock;

public final class LazyResultContinuation extends Continuation2 {
    public MutexLock L$0;
    public int I$0;
    public Object result;
    public int label;
    public final EventDispatcher dispatcher;

    public LazyResultContinuation(EventDispatcher dispatcher, Continuation2 completion) {
        super(completion);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.dispatch(this);
    }
}
