package offline

/** Work held back while the device is offline, as the visualizer's view model names it. */
interface OfflineQueue
