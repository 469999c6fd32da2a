/*
 * Keeps a LinkedHashMap cache and the latest result across a suspended SavedColorsTimestampSync
 * call. Resuming stores the value, sets the sign bit of write and calls getTuples again with null
 * and this object.
 */
package app.favorites;

import java.util.LinkedHashMap;

import app.coroutines.Continuation2;

public final class SuspendStepDContinuation extends Continuation2 {
    /**
     * A LinkedHashMap, so if the resumed method iterates it, entries come back in insertion order.
     */
    public LinkedHashMap cache;
    public final SavedColorsTimestampSync read$Landroidx$compose$ui$text$input$TextInputServiceAndroid$CursorAnchorInfoRunnable;
    public Object result;
    public int write;

    public SuspendStepDContinuation(SavedColorsTimestampSync savedColorsTimestampSync, Continuation2 continuation2) {
        super(continuation2);
        this.read$Landroidx$compose$ui$text$input$TextInputServiceAndroid$CursorAnchorInfoRunnable = savedColorsTimestampSync;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added; every other bit of write stays the same.
        this.write |= Integer.MIN_VALUE;
        return this.read$Landroidx$compose$ui$text$input$TextInputServiceAndroid$CursorAnchorInfoRunnable.getTuples(null, this);
    }
}
