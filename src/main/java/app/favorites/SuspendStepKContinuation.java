/*
 * Holds the latest result for a suspended SavedColorRepositoryImpl call. Resuming records the
 * value, sets the sign bit of write and calls syncSavedColors again with this object as its only
 * argument.
 */
package app.favorites;

import app.coroutines.Continuation2;

public final class SuspendStepKContinuation extends Continuation2 {
    public final SavedColorRepositoryImpl setJwtToken;
    public Object result;
    public int write;

    public SuspendStepKContinuation(SavedColorRepositoryImpl savedColorRepositoryImpl, Continuation2 continuation2) {
        super(continuation2);
        this.setJwtToken = savedColorRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.write |= Integer.MIN_VALUE;
        return this.setJwtToken.syncSavedColors(this);
    }
}
