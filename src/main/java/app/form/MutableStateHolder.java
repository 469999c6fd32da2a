/*
 * Wraps a MutableStateFlow created from an initial value, exposes it through a read-only view over
 * the same flow, and applies atomic updates by retrying.
 */
package app.form;

import kotlin.jvm.functions.Function1;

import flows.MutableStateFlow;
import flows.ReadOnlyStateFlow;
import flows.StateFlows;

public final class MutableStateHolder {
    public final MutableStateFlow state;
    public final ReadOnlyStateFlow readOnlyState;

    public MutableStateHolder(Object obj) {
        this.state = StateFlows.create(obj);
        this.readOnlyState = new ReadOnlyStateFlow(this.state);
    }

    // Retries the transform until the compare-and-set wins against concurrent writers.
    public final void update(Function1 function1) {
        MutableStateFlow mutableStateFlow;
        Object value;
        do {
            mutableStateFlow = this.state;
            // function1 may run once per failed attempt, so it can be called several times in one
            // update.
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, function1.invoke(value)));
    }
}
