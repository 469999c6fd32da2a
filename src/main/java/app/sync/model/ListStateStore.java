/*
 * Keeps a growing list in one MutableStateFlow, reachable through both publicFlow and stateFlow,
 * and appends to it with a lock-free retry loop.
 */
package app.sync.model;

import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ListStateStore implements StateStore {
    public final MutableStateFlow publicFlow;
    public final MutableStateFlow stateFlow;

    public ListStateStore() {
        List<SyncedSaveColorQAData> emptyList;
        emptyList = Collections.emptyList();
        MutableStateFlow flow = StateFlowKt.MutableStateFlow(emptyList);
        this.publicFlow = flow;
        this.stateFlow = flow;
    }

    @Override // app.sync.model.StateStore
    public final MutableStateFlow getFlow() {
        return this.stateFlow;
    }

    @Override // app.sync.model.StateStore
    public final void add(SyncedSaveColorQAData element) {
        MutableStateFlow mutableStateFlow;
        Object value;
        List updated;
        // Each pass builds a new list with the element at the end and swaps it in only if the flow
        // still holds the list that was read. Otherwise another add got there first and the pass
        // repeats. Duplicates are appended like any other element.
        do {
            mutableStateFlow = this.publicFlow;
            value = mutableStateFlow.getValue();
            updated = CollectionsKt.plus((List) value, element);
        } while (!mutableStateFlow.compareAndSet(value, updated));
    }
}
