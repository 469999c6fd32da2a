// Bridge for a renamed library name: WorkManager's "constraints not met" state, with its stop reason.
package constraints

typealias ConstraintsNotMet = androidx.work.impl.constraints.ConstraintsState.ConstraintsNotMet
