/*
 * Holds the latest result for a suspended SavedColorRepositoryImpl call. Resuming sets the sign
 * bit of write and runs getJwtToken again, and a GigyaMissingJWTToken thrown there leaves
 * invokeSuspend unchanged.
 */
package app.favorites;

import com.evdarex.diy.service.favorites.domain.usecase.GigyaMissingJWTToken;

import app.coroutines.Continuation2;

public final class SuspendStepHContinuation extends Continuation2 {
    public final SavedColorRepositoryImpl setJwtToken;
    public Object result;
    public int write;

    public SuspendStepHContinuation(SavedColorRepositoryImpl savedColorRepositoryImpl, Continuation2 continuation2) {
        super(continuation2);
        this.setJwtToken = savedColorRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws GigyaMissingJWTToken {
        this.result = obj;
        // Or-ing in the sign bit keeps the lower bits, so a write of 1 becomes 0x80000001.
        this.write |= Integer.MIN_VALUE;
        return this.setJwtToken.getJwtToken(this);
    }
}
