package app.colors.sync

/** The colour sync works ColorSyncScheduler can build a request for. */
enum class SampleType {
    SAVED_COLOR_SYNC_WORKER,
    REFRESH_COLOR_CACHE_WORKER,
}
