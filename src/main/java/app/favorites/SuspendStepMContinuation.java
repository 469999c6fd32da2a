/*
 * Holds the latest result for a suspended SavedColorRepositoryImpl call. Resuming sets the sign
 * bit of write and calls the static onError, passing the stored repository explicitly and this
 * object as continuation.
 */
package app.favorites;

import app.coroutines.Continuation2;

public final class SuspendStepMContinuation extends Continuation2 {
    public final SavedColorRepositoryImpl setJwtToken;
    public Object result;
    public int write;

    public SuspendStepMContinuation(SavedColorRepositoryImpl savedColorRepositoryImpl, Continuation2 continuation2) {
        super(continuation2);
        this.setJwtToken = savedColorRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.write |= Integer.MIN_VALUE;
        return SavedColorRepositoryImpl.onError(this.setJwtToken, this);
    }
}
