/*
 * Holds suspended state for Worker.execute. On resumption it stores the result, sets the top bit
 * of label and calls Worker.execute again with a null argument and itself, returning what that
 * call returns.
 */
package ui.painter.continuation;

import coroutines.Continuation2;

public final class DrawWithContentContinuation extends Continuation2 {
    public Worker behindModifier;
    public WorkItem drawModifier;
    public final Worker outer;
    public Object result;
    public int label;

    public DrawWithContentContinuation(final Worker outer, final Continuation2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return Worker.execute(this.outer, null, this);
    }
}
