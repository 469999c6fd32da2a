package stores

/** Holds the colour tools' offline work in memory for the app's lifetime. */
class OfflineQueueImpl : OfflineQueue
