/*
 * Keeps the state of ColorGroupUpdater.getChangedColorFamilies between resumptions: a
 * SuccessResult response, a collection with its iterator, the current element and family, a long
 * timestamp and two int counters.
 */
package app.color.data;

import app.api.result.SuccessResult;

import com.evdarex.diy.service.colors.data.datasource.api.model.ColorFamilyApiModel;

import continuations.Continuation2;

import java.util.Collection;
import java.util.Iterator;

public final class GetChangedColorFamiliesContinuation extends Continuation2 {
    public int index;

    public int count;

    public Object result;

    public int field;

    public SuccessResult response;

    public Collection changed;

    public Iterator iterator;

    public Object current;

    public ColorFamilyApiModel family;

    public long timestamp;

    public final ColorGroupUpdater this$0;


    public GetChangedColorFamiliesContinuation(ColorGroupUpdater colorGroupUpdater, Continuation2 cont) {
        super(cont);
        this$0 = colorGroupUpdater;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Setting the sign bit turns a field of 3 into 0x80000003; getChangedColorFamilies then
        // gets only this continuation, with no other argument.
        field |= 0x80000000;
        return this$0.getChangedColorFamilies(this);
    }

}
