/*
 * Keeps a long timestamp, the last result and a flag word for ColorUpdateSync.isDetailNewer, and
 * re-enters it with a null first argument after setting the flag's sign bit.
 */
package app.color.data;

import continuations.Continuation2;

public final class IsDetailNewerContinuation extends Continuation2 {
    public long timestamp;

    public Object result;

    public int field;

    public final ColorUpdateSync this$0;


    public IsDetailNewerContinuation(ColorUpdateSync colorUpdateSync, Continuation2 cont) {
        super(cont);
        this$0 = colorUpdateSync;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        field |= 0x80000000;
        return this$0.isDetailNewer(null, this);
    }

}
