package offline

/** The colour tools' offline queue under the name the visualizer's view model uses. */
typealias OfflineQueue = stores.OfflineQueue
