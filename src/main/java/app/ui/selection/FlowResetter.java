/*
 * Zero-argument callback that sets the held state flow's value to null and returns a0_2.a; both
 * variants run the same loop.
 */
package app.ui.selection;

import j40.a0_2;

import n50.j1_2;
import kotlinx.coroutines.flow.MutableStateFlow;

import y40.a_2;

public final class FlowResetter implements a_2 {
    public final int variant;
    public final MutableStateFlow state;

    public FlowResetter(MutableStateFlow stateFlow, int variant) {
        this.variant = variant;
        this.state = stateFlow;
    }

    @Override
    public final Object invoke() {
        j1_2 mutableStateFlow;
        Object value;
        int variant = this.variant;
        MutableStateFlow stateFlow = this.state;
        switch (variant) {
            case 0:
                // Atomically clears the current value.
                do {
                    // The state must be a j1_2, otherwise the cast throws ClassCastException. The
                    // loop reads the value again each time k returns false for the value just read
                    // and null.
                    mutableStateFlow = (j1_2) stateFlow;
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.k(value, null));
                return a0_2.a;
            default:
                // Same loop as variant 0, so the variant makes no difference.
                do {
                    mutableStateFlow = (j1_2) stateFlow;
                    value = mutableStateFlow.getValue();
                } while (!mutableStateFlow.k(value, null));
                return a0_2.a;
        }
    }
}
