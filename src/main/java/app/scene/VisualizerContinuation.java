/*
 * Resume object for VisualizerViewModel.fetchSceneItems. invokeSuspend stores the result, sets the
 * top bit of flags and calls the static fetchSceneItems again with owner, a null second argument
 * and itself.
 */
package app.scene;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of {@code VisualizerViewModel.fetchSceneItems}. */
public final class VisualizerContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public final VisualizerViewModel owner;

    public VisualizerContinuation(VisualizerViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return VisualizerViewModel.fetchSceneItems(this.owner, null, this);
    }
}
