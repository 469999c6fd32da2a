package z0

import androidx.compose.runtime.snapshots.SnapshotStateList

/** Bridge for an obfuscated name: compose runtime's SnapshotStateList. */
typealias a0_2 = SnapshotStateList<Any?>
