package app.state;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** State flow seeded with an ActivityResult whose two codes are Integer.MAX_VALUE. */
public final class StateHolder {
    /**
     * MutableStateFlow needs a starting value, so one exists before any result.
     */
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(new ActivityResult(Integer.MAX_VALUE, Integer.MAX_VALUE, null));

    /** Publishes the activity's latest result to the state's observers. */
    public final void setActivityResult(ActivityResult result) {
        state.setValue(result);
    }
}
