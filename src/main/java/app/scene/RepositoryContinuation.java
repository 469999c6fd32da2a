/*
 * Resume object for ContinuationDispatcher.emit. invokeSuspend records the result it receives,
 * sets the top bit of flags and then calls emit again with itself as the continuation and null as
 * the value.
 */
package app.scene;

import app.coroutines2.ContinuationDispatcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;

/** Continuation of {@code ContinuationDispatcher.emit}. */
public final class RepositoryContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public FlowCollector stateFlow;
    public int labelIndex;
    public final ContinuationDispatcher repository;

    public RepositoryContinuation(ContinuationDispatcher repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The OR keeps the lower bits of flags and only adds Integer.MIN_VALUE.
        this.flags |= Integer.MIN_VALUE;
        return this.repository.emit(null, this);
    }
}
