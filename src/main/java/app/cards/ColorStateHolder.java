/*
 * Holds one MutableStateFlow seeded with a new AemOverrides; state and stateFlow refer to the same
 * flow object.
 */
package app.cards;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ColorStateHolder {
    public final MutableStateFlow<AemOverrides> state;

    public final MutableStateFlow<AemOverrides> stateFlow;

    public ColorStateHolder() {
        state = StateFlowKt.MutableStateFlow(new AemOverrides());
        stateFlow = state;
    }

}
