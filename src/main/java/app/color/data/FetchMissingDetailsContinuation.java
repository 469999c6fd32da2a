/*
 * Stores an id list, a collection, an iterator and three int counters beside the result and flag
 * word for ColorDetailBatchLoader.fetchMissingDetails.
 */
package app.color.data;

import continuations.Continuation2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FetchMissingDetailsContinuation extends Continuation2 {
    public Object result;

    public int field;

    public List ids;

    public Collection missing;

    public Iterator iterator;

    public int index;

    public int offset;

    public int count;

    public final ColorDetailBatchLoader this$0;


    public FetchMissingDetailsContinuation(ColorDetailBatchLoader colorDetailBatchLoader, Continuation2 cont) {
        super(cont);
        this$0 = colorDetailBatchLoader;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // The sign bit is set before re-entry, so a field of 2 becomes 0x80000002; the ids
        // argument is passed as null and this object carries the state.
        field |= 0x80000000;
        return this$0.fetchMissingDetails(null, this);
    }

}
