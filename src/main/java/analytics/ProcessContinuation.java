/*
 * Carries coroutine state for a suspending call on processor. invokeSuspend stores the resumed
 * result, flags label, and calls processor.d again with itself so the call continues from its
 * saved label.
 */
package analytics;

public final class ProcessContinuation extends p40.c_2 {
    public Object result;
    public int label;
    public final l_2 processor;

    public ProcessContinuation(l_2 processor, p40.c_2 continuation) {
        super(continuation);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.processor.d(null, this);
    }
}
