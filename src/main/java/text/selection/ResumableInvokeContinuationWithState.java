/*
 * Continuation for EnumEntriesKt.awaitResultWithState that also keeps layout coordinates, an owner
 * handle and a SelectionState across a suspension. On resume it stores the result, sets the
 * label's sign bit and calls that function again, with null for its other three arguments and this
 * object as the continuation.
 */
package text.selection;

import app.screen.SelectionState;

import continuations.Continuation2;

import enums.EnumEntriesKt;

import kotlin.coroutines.Continuation;

import pointer.NodeCoordinates;
import pointer.OwnerHandle;

public final class ResumableInvokeContinuationWithState extends Continuation2 {
    public NodeCoordinates layoutCoordinates;
    public OwnerHandle owner;
    public int label;
    public SelectionState state;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags this object as resumed; for example, label 2 becomes 0x80000002.
        label |= Integer.MIN_VALUE;
        return EnumEntriesKt.awaitResultWithState(null, null, null, this);
    }

    public ResumableInvokeContinuationWithState(Continuation completion) {
        super(completion);
    }
}
