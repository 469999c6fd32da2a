package app.featureflags;

import app.flow.MutableStateFlow;
import app.flow.StateFlowFactory;

/**
 * Visualizer State Holder
 *
 * Holds a boolean state flow that starts as false.
 */
public final class VisualizerStateHolder {

    // Internal mutable state - initialized to false
    public final MutableStateFlow stateFlow;

    // Exposed state, the same flow
    public final MutableStateFlow state;

    public VisualizerStateHolder() {
        // Initialize with false
        this.stateFlow = StateFlowFactory.create(false);
        // Both fields point to one flow, so a value written through stateFlow is seen through
        // state.
        this.state = this.stateFlow;
    }
}
