package app.state;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** State flow seeded with an ActivityResult whose two codes are Integer.MAX_VALUE. */
public final class StateHolder {
    /**
     * MutableStateFlow needs a starting value, so one exists before any result.
     */
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(new ActivityResult(Integer.MAX_VALUE, Integer.MAX_VALUE, null));
}
