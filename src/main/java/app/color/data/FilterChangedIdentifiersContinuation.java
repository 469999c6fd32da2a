/*
 * Holds two int counters, a collection, an iterator and the current element for
 * ColorUpdateSync.filterChangedIdentifiers. Here the flag word is named label; invokeSuspend sets
 * its sign bit and re-enters the method with a null argument and itself.
 */
package app.color.data;

import continuations.Continuation2;

import java.util.Collection;
import java.util.Iterator;

public final class FilterChangedIdentifiersContinuation extends Continuation2 {
    public int index;

    public int count;

    public Collection changed;

    public Iterator iterator;

    public Object current;

    public int label;

    public Object result;

    public final ColorUpdateSync this$0;


    public FilterChangedIdentifiersContinuation(ColorUpdateSync colorUpdateSync, Continuation2 cont) {
        super(cont);
        this$0 = colorUpdateSync;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= 0x80000000;
        return this$0.filterChangedIdentifiers(null, this);
    }

}
