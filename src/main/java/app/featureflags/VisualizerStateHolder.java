package app.featureflags;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Visualizer State Holder
 *
 * Holds a boolean state flow that starts as false.
 */
public final class VisualizerStateHolder {

    // Internal mutable state - initialized to false
    public final MutableStateFlow<Boolean> stateFlow;

    // Exposed state, the same flow
    public final MutableStateFlow<Boolean> state;

    public VisualizerStateHolder() {
        // Initialize with false
        this.stateFlow = StateFlowKt.MutableStateFlow(false);
        // Both fields point to one flow, so a value written through stateFlow is seen through
        // state.
        this.state = this.stateFlow;
    }
}
