/*
 * Keeps the list and state of ResultData.collectItems across suspension. On resume, invokeSuspend
 * saves the value in state, sets the sign bit of resumeMask and calls collectItems again with null
 * and itself.
 */
package app.tasks;

import app.coroutines.Continuation2;
import app.results.ResultData;

import java.util.List;

public final class ItemSuspendContinuation extends Continuation2 {
    public List field;
    public int resumeMask;
    public Object state;
    public final ResultData owner;

    public ItemSuspendContinuation(ResultData resultData, Continuation2 continuation2) {
        super(continuation2);
        this.owner = resultData;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.state = obj;
        this.resumeMask |= Integer.MIN_VALUE;
        return this.owner.collectItems(null, this);
    }
}
