/*
 * Carries a RequiredColorDataUpdates value, the last result and a flag word named label for
 * ColorGroupUpdater.mergeColorGroups. invokeSuspend sets label's sign bit and re-enters that
 * method with only itself.
 */
package app.color.data;

import app.colors.data.RequiredColorDataUpdates;

import continuations.Continuation2;

public final class MergeColorGroupsContinuation extends Continuation2 {
    public RequiredColorDataUpdates updates;

    public int label;

    public Object result;

    public final ColorGroupUpdater this$0;


    public MergeColorGroupsContinuation(ColorGroupUpdater colorGroupUpdater, Continuation2 cont) {
        super(cont);
        this$0 = colorGroupUpdater;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= 0x80000000;
        return this$0.mergeColorGroups(this);
    }

}
