/*
 * Continuation for ColorUpdateViewModel.runStage. On resumption it saves the result, sets the sign
 * bit of labelBits to mark a resumed call, in the usual Kotlin suspend pattern, and re-enters
 * runStage with itself.
 */
package app.colorupdate;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public UpdateStep delegate;
    public Object result;
    public int labelBits;
    public final ColorUpdateViewModel owner;

    public ResumeContinuation(ColorUpdateViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return ColorUpdateViewModel.runStage(this.owner, this);
    }
}
