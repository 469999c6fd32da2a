package app.work

/** Bridge for a renamed library name: WorkManager's Data. */
typealias WorkData = androidx.work.Data
