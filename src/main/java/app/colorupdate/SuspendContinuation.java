/*
 * Continuation for LocalizationViewModel.removeColorGroup. On resumption it stores the result,
 * sets the sign bit of label to mark a resumed call, and calls removeColorGroup again with a null
 * second argument and itself.
 */
package app.colorupdate;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LocalizationViewModel owner;

    public SuspendContinuation(LocalizationViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return LocalizationViewModel.removeColorGroup(this.owner, null, this);
    }
}
