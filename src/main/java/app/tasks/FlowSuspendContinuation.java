/*
 * Holds the suspended state of ResultData.processGroups: buffers, nested iterators, the current
 * item, the ModeSource and the index all survive suspension in these fields. On resume,
 * invokeSuspend stores the incoming value in result, sets the sign bit of resumeMask and calls
 * processGroups again with null and this continuation.
 */
package app.tasks;

import app.coroutines.Continuation2;
import app.modes.ModeSource;
import app.results.ResultData;

import java.util.Iterator;
import java.util.List;

public final class FlowSuspendContinuation extends Continuation2 {
    public List buffer;
    public Object current;
    public List groups;
    public List items;
    public Iterator iterator;
    public Iterator innerIterator;
    public Iterator outerIterator;
    public ModeSource source;

    public Object result;

    public int index;
    public int resumeMask;
    public final ResultData owner;

    public FlowSuspendContinuation(ResultData resultData, Continuation2 continuation2) {
        super(continuation2);
        this.owner = resultData;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        resumeMask |= Integer.MIN_VALUE;
        return this.owner.processGroups(null, this);
    }
}
