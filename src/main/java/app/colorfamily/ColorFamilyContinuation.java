/*
 * Resumes ColorFamilyViewModel.loadColorGroup after a suspension: invokeSuspend keeps the
 * delivered value in result, sets the sign bit of label, and calls the owner again with a null
 * first argument and this continuation.
 */
package app.colorfamily;

import app.continuation.Continuation2;

/**
 * Continuation for ColorFamilyViewModel.loadColorGroup coroutine
 */
public final class ColorFamilyContinuation extends Continuation2 {
    public int label;
    public Object result;
    public final ColorFamilyViewModel owner;

    public ColorFamilyContinuation(ColorFamilyViewModel owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.loadColorGroup(null, this);
    }
}
