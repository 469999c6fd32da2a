/*
 * Listens for changes to all feature flags and republishes each list of changed keys on a shared
 * flow; events and eventsView are the same flow object. It also keeps the flag client taken from
 * the dependencies and the given coroutine scope.
 */
package app.config;

import app.featureflags.VisualizerDependencies;

import com.launchdarkly.sdk.android.LDAllFlagsListener;
import com.launchdarkly.sdk.android.LDClient;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class SessionState implements LDAllFlagsListener {
    public final MutableSharedFlow<List<String>> events;
    public final LDClient ldClient;
    public final MutableSharedFlow<List<String>> eventsView;
    public final CoroutineScope session;

    public SessionState(VisualizerDependencies deps, CoroutineScope session) {
        this.session = session;
        // The dependency's value must be an LDClient, or this cast fails.
        this.ldClient = (LDClient) deps.viewModel.getValue();
        // With no replay and one extra buffer slot, tryEmit discards the keys when there are no
        // subscribers. When a subscriber lags and the slot is full, tryEmit returns false and the
        // keys are lost, since it cannot suspend.
        MutableSharedFlow<List<String>> create = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
        this.events = create;
        this.eventsView = create;
    }

    /** The keys of the flags that changed go out on events. */
    @Override
    public void onChange(List<String> flagKey) {
        events.tryEmit(flagKey);
    }
}
