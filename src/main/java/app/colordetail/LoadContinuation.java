/*
 * Continuation for ColorToolLoader.load: on resume it stores the result and re-enters load with
 * itself, so load can pick up from the saved label.
 */
package app.colordetail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ColorToolLoader loader;

    public LoadContinuation(ColorToolLoader loader, Continuation continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend method
        label |= 0x80000000;
        return loader.load(null, this);
    }
}
