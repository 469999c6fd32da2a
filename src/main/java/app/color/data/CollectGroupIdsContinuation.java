/*
 * Carries a ColorDataUpdate, the last result and a flag word for ColorUpdateSync.collectGroupIds.
 * invokeSuspend stores the result, sets the flag's sign bit and re-enters that method with a null
 * first argument and itself.
 */
package app.color.data;

import com.evdarex.diy.service.colors.domain.model.ColorDataUpdate;

import continuations.Continuation2;

public final class CollectGroupIdsContinuation extends Continuation2 {
    public ColorDataUpdate update;

    public int field;

    public Object result;

    public final ColorUpdateSync this$0;


    public CollectGroupIdsContinuation(ColorUpdateSync colorUpdateSync, Continuation2 cont) {
        super(cont);
        this$0 = colorUpdateSync;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        field |= 0x80000000;
        return this$0.collectGroupIds(null, this);
    }

}
