/*
 * Holds the latest result for a suspended SavedColorRepositoryImpl call. Resuming sets the sign
 * bit of write and calls the static fetchDTcpTimeout, passing the stored repository explicitly,
 * then null and this object.
 */
package app.favorites;

import app.coroutines.Continuation2;

public final class SuspendStepJContinuation extends Continuation2 {
    public final SavedColorRepositoryImpl setJwtToken;
    public Object result;
    public int write;

    public SuspendStepJContinuation(SavedColorRepositoryImpl savedColorRepositoryImpl, Continuation2 continuation2) {
        super(continuation2);
        this.setJwtToken = savedColorRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.write |= Integer.MIN_VALUE;
        return SavedColorRepositoryImpl.fetchDTcpTimeout(this.setJwtToken, null, this);
    }
}
