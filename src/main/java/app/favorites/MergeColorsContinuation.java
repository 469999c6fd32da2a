/*
 * Keeps the lists of a suspended SavedColorRepositoryImpl call (accumulator, filtered, merged,
 * tuples) alive between steps. Resuming stores the value, sets the sign bit of write and calls
 * wakeUpForEffect again with null and this object.
 */
package app.favorites;

import java.util.ArrayList;
import java.util.List;

import app.coroutines.Continuation2;

public final class MergeColorsContinuation extends Continuation2 {
    public ArrayList accumulator;
    public List filtered;
    public List merged;
    public Object result;
    public final SavedColorRepositoryImpl setJwtToken;
    public List tuples;
    public int write;

    public MergeColorsContinuation(SavedColorRepositoryImpl savedColorRepositoryImpl, Continuation2 continuation2) {
        super(continuation2);
        this.setJwtToken = savedColorRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit; the remaining bits of write are preserved.
        this.write |= Integer.MIN_VALUE;
        return this.setJwtToken.wakeUpForEffect(null, this);
    }
}
