package app.work

/** Bridge for a renamed library name: WorkManager's Constraints. */
typealias WorkConstraints = androidx.work.Constraints
