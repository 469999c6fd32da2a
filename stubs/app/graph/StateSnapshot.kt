package app.graph

/** Bridge for a renamed library name: Compose's snapshot (androidx.compose.runtime.snapshots.Snapshot). */
typealias StateSnapshot = androidx.compose.runtime.snapshots.Snapshot
