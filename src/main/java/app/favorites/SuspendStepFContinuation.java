/*
 * Holds the latest result and a write flag for a suspended SavedColorsUploader call. Resuming
 * records the value, sets the sign bit of write and calls wakeUpForEffect again with null and this
 * object.
 */
package app.favorites;

import app.coroutines.Continuation2;

public final class SuspendStepFContinuation extends Continuation2 {
    public final SavedColorsUploader EnumEntriesList;
    public Object result;
    public int write;

    public SuspendStepFContinuation(SavedColorsUploader savedColorsUploader, Continuation2 continuation2) {
        super(continuation2);
        this.EnumEntriesList = savedColorsUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.write |= Integer.MIN_VALUE;
        return this.EnumEntriesList.wakeUpForEffect(null, this);
    }
}
