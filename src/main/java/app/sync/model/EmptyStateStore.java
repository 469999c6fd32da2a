/*
 * Keeps a flow that starts as an empty list and stays empty, because add ignores every element.
 */
package app.sync.model;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class EmptyStateStore implements StateStore {
    public final MutableStateFlow stateFlow;

    public EmptyStateStore() {
        List<SyncedSaveColorQAData> emptyList;
        emptyList = Collections.emptyList();
        this.stateFlow = StateFlowKt.MutableStateFlow(emptyList);
    }

    @Override // app.sync.model.StateStore
    public final MutableStateFlow getFlow() {
        return this.stateFlow;
    }

    @Override // app.sync.model.StateStore
    public final void add(SyncedSaveColorQAData element) {
    }
}
