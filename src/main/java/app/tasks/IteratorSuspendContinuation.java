/*
 * Keeps the list and iterator of ResultData.iterateItems across suspension. On resume,
 * invokeSuspend saves the incoming value in result, sets the sign bit of resumeMask and calls
 * iterateItems again with two nulls and this continuation.
 */
package app.tasks;

import app.coroutines.Continuation2;
import app.results.ResultData;

import java.util.Iterator;
import java.util.List;

public final class IteratorSuspendContinuation extends Continuation2 {
    public List field;
    public Iterator iterator;
    public Object result;

    public int resumeMask;
    public final ResultData owner;

    public IteratorSuspendContinuation(ResultData resultData, Continuation2 continuation2) {
        super(continuation2);
        this.owner = resultData;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeMask |= Integer.MIN_VALUE;
        return this.owner.iterateItems(null, null, this);
    }
}
