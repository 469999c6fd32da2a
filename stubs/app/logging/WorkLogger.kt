package app.logging

/** Bridge for a renamed name: WorkManager's Logger (Logger.get()). */
typealias WorkLogger = androidx.work.Logger
