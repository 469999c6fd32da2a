/*
 * Carries a suspended SavedColorRepositoryImpl call that holds a DeleteSavedColorsRequest.
 * Resuming saves the incoming value in result, sets the sign bit of write and calls isVerified
 * again with null first and this object as continuation.
 */
package app.favorites;

import com.evdarex.diy.service.favorites.data.api.models.DeleteSavedColorsRequest;

import app.coroutines.Continuation2;

public final class DeleteSavedColorsContinuation extends Continuation2 {
    public DeleteSavedColorsRequest request;
    public Object result;
    public final SavedColorRepositoryImpl setJwtToken;
    public int write;

    public DeleteSavedColorsContinuation(SavedColorRepositoryImpl savedColorRepositoryImpl, Continuation2 continuation2) {
        super(continuation2);
        this.setJwtToken = savedColorRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is or-ed in, so a write of 1 reads 0x80000001 afterwards.
        this.write |= Integer.MIN_VALUE;
        return this.setJwtToken.isVerified(null, this);
    }
}
