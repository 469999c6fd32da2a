/*
 * Carries a RequiredColorDataUpdates value, a Success, the last result and a flag word for
 * ColorDataSyncer.syncColors. invokeSuspend stores the result, sets the flag's sign bit and
 * re-enters syncColors with only itself.
 */
package app.color.data;

import app.colors.data.RequiredColorDataUpdates;

import continuations.Continuation2;

import repository.result.Success;

public final class SyncColorsContinuation extends Continuation2 {
    public RequiredColorDataUpdates updates;

    public Success success;

    public Object result;

    public int field;

    public final ColorDataSyncer this$0;


    public SyncColorsContinuation(ColorDataSyncer colorDataSyncer, Continuation2 cont) {
        super(cont);
        this$0 = colorDataSyncer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        field |= 0x80000000;
        return this$0.syncColors(this);
    }

}
