/*
 * Holds the latest result and a write flag for a suspended SavedColorsTimestampSync call. Resuming
 * stores the value, sets the sign bit of write and calls setCustomErrorMessage again with this
 * object as its only argument.
 */
package app.favorites;

import app.coroutines.Continuation2;

public final class SuspendStepBContinuation extends Continuation2 {
    public final SavedColorsTimestampSync RatingCompat;
    public Object result;
    public int write;

    public SuspendStepBContinuation(SavedColorsTimestampSync savedColorsTimestampSync, Continuation2 continuation2) {
        super(continuation2);
        this.RatingCompat = savedColorsTimestampSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.write |= Integer.MIN_VALUE;
        return this.RatingCompat.setCustomErrorMessage(this);
    }
}
