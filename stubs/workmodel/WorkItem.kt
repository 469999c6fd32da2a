// Bridge for a renamed name: WorkManager's work spec.
package workmodel

typealias WorkItem = androidx.work.impl.model.WorkSpec
