/*
 * Contract for a store that exposes its list as a MutableStateFlow and accepts additions.
 */
package app.sync.model;

import kotlinx.coroutines.flow.MutableStateFlow;

public interface StateStore {
    void add(SyncedSaveColorQAData item);

    MutableStateFlow getFlow();
}
