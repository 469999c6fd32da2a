package z0

import androidx.compose.runtime.snapshots.SnapshotStateList

/** Bridge for an obfuscated name: compose runtime's SnapshotStateList. */
typealias a0_2 = SnapshotStateList<Any?>

// As com/bumptech/glide/d_2.kt's w walks nodes with it (another obfuscated class stands under this
// name there, a growable vector): a0_2(capacity) a new one, b(items) adds them all, h() whether it
// holds any, j(index) takes one out, b its size.
@Suppress("UNUSED_PARAMETER")
fun a0_2(capacity: Int): a0_2 = SnapshotStateList()

fun SnapshotStateList<Any?>.b(items: List<Any?>) {
    addAll(items)
}

fun SnapshotStateList<Any?>.h(): Boolean = isNotEmpty()

fun SnapshotStateList<Any?>.j(index: Int): Any? = removeAt(index)

val SnapshotStateList<Any?>.b: Int get() = size
