// Bridge for a renamed library name: WorkManager's logger.
package worklog

typealias WorkLogger = androidx.work.Logger
