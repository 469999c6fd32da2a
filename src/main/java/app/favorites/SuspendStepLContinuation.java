/*
 * Keeps a triple value and the latest result across a suspended SavedColorRepositoryImpl call.
 * Resuming records the value, sets the sign bit of write and calls performSync again with this
 * object.
 */
package app.favorites;

import app.coroutines.Continuation2;

public final class SuspendStepLContinuation extends Continuation2 {
    public final SavedColorRepositoryImpl setJwtToken;
    public Object result;
    public Object triple;
    public int write;

    public SuspendStepLContinuation(SavedColorRepositoryImpl savedColorRepositoryImpl, Continuation2 continuation2) {
        super(continuation2);
        this.setJwtToken = savedColorRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.write |= Integer.MIN_VALUE;
        return this.setJwtToken.performSync(this);
    }
}
