/*
 * Keeps an id list, a cached list, the last result and a flag word for
 * ColorDetailBatchLoader.getColorDetails. invokeSuspend sets the flag's sign bit and re-enters
 * that method with null ids and itself.
 */
package app.color.data;

import continuations.Continuation2;

import java.util.List;

public final class GetColorDetailsContinuation extends Continuation2 {
    public List ids;

    public List cached;

    public Object result;

    public int field;

    public final ColorDetailBatchLoader this$0;


    public GetColorDetailsContinuation(ColorDetailBatchLoader colorDetailBatchLoader, Continuation2 cont) {
        super(cont);
        this$0 = colorDetailBatchLoader;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        field |= 0x80000000;
        return this$0.getColorDetails(null, this);
    }

}
