// Bridge for a renamed library name: WorkManager's Logger (the real library's).
package app.work

typealias WorkScheduler = androidx.work.Logger
