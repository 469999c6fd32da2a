/*
 * Continuation frame for FindColorViewModel.loadCollections. It keeps the locals that survive a
 * suspension, plus the resume result and state label. On resume it calls loadCollections again,
 * passing itself as the frame.
 */
package app.findcolor;

import coroutines.Continuation2;
import flow.MutableStateFlow;

public final class CloseContinuation extends Continuation2 {

    public final FindColorViewModel frame;
    public Object savedValue;
    public MutableStateFlow job;
    public ColorEntry entry;
    public int savedIndex;
    public Object result;
    public int label;

    /**
     * completion is the caller's continuation, handed to the superclass to receive the final
     * result.
     */
    public CloseContinuation(FindColorViewModel frame, Continuation2 completion) {
        super(completion);
        this.frame = frame;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the state machine as resumed before re-entering it.
        this.label |= Integer.MIN_VALUE;
        return this.frame.loadCollections(this);
    }
}
