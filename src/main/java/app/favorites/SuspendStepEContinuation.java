/*
 * Holds the latest result and a write flag for a suspended SavedColorsFetcher call. Resuming
 * records the value, sets the sign bit of write and calls toJson again with this object.
 */
package app.favorites;

import app.coroutines.Continuation2;

public final class SuspendStepEContinuation extends Continuation2 {
    public final SavedColorsFetcher LifecycleKt;
    public Object result;
    public int write;

    public SuspendStepEContinuation(SavedColorsFetcher savedColorsFetcher, Continuation2 continuation2) {
        super(continuation2);
        this.LifecycleKt = savedColorsFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.write |= Integer.MIN_VALUE;
        return this.LifecycleKt.toJson(this);
    }
}
