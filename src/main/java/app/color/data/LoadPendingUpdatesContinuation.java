/*
 * Holds a ColorDataUpdate, an updates list, an int index, a flag word and the last result for
 * ColorUpdateSync.loadPendingUpdates. invokeSuspend stores the result, sets the flag's sign bit
 * and re-enters that method with only itself as argument.
 */
package app.color.data;

import com.evdarex.diy.service.colors.domain.model.ColorDataUpdate;

import continuations.Continuation2;

import java.util.List;

public final class LoadPendingUpdatesContinuation extends Continuation2 {
    public ColorDataUpdate update;

    public List updates;

    public int index;

    public int field;

    public Object result;

    public final ColorUpdateSync this$0;


    public LoadPendingUpdatesContinuation(ColorUpdateSync colorUpdateSync, Continuation2 cont) {
        super(cont);
        this$0 = colorUpdateSync;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        field |= 0x80000000;
        return this$0.loadPendingUpdates(this);
    }

}
