/*
 * Carries the list, flag and state of ResultData.processList across suspension. On resume,
 * invokeSuspend stores the value in result, ORs Integer.MIN_VALUE into resumeMask and calls
 * processList again with null, null, false and itself.
 */
package app.tasks;

import app.coroutines.Continuation2;
import app.results.ResultData;

import java.util.List;

public final class ListSuspendContinuation extends Continuation2 {
    public Object result;
    public int resumeMask;

    public List field;
    public boolean flagged;
    public Object state;
    public final ResultData owner;

    public ListSuspendContinuation(ResultData resultData, Continuation2 continuation2) {
        super(continuation2);
        this.owner = resultData;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeMask |= Integer.MIN_VALUE;
        return this.owner.processList(null, null, false, this);
    }
}
