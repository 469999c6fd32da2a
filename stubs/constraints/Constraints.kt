// Bridge for renamed names: WorkManager's constraints state, and the listener told of it (renamed
// member: onConstraintsChanged).
package constraints

typealias ConstraintsState = androidx.work.impl.constraints.ConstraintsState

fun interface ConstraintsListener {
    fun onConstraintsChanged(item: workmodel.WorkItem, state: ConstraintsState)
}
