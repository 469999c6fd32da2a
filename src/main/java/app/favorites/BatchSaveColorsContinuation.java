/*
 * Carries a suspended SavedColorRepositoryImpl call that holds a BatchSaveColorsRequest. Resuming
 * stores the incoming value in result, flags write and runs getGigyaJwtToken again with this
 * object as its continuation.
 */
package app.favorites;

import com.evdarex.diy.service.favorites.data.api.models.BatchSaveColorsRequest;

import app.coroutines.Continuation2;

public final class BatchSaveColorsContinuation extends Continuation2 {
    public BatchSaveColorsRequest request;
    public Object result;
    public final SavedColorRepositoryImpl setJwtToken;
    public int write;

    public BatchSaveColorsContinuation(SavedColorRepositoryImpl savedColorRepositoryImpl, Continuation2 continuation2) {
        super(continuation2);
        this.setJwtToken = savedColorRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Or-ing Integer.MIN_VALUE sets only the sign bit and leaves the other 31 bits as they
        // were, so a write of 3 becomes 0x80000003.
        this.write |= Integer.MIN_VALUE;
        return this.setJwtToken.getGigyaJwtToken(null, this);
    }
}
