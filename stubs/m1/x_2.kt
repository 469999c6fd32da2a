package m1

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/**
 * Bridge for an obfuscated name: a lazy layout's scroll state as its scroll-to-item step reads it:
 * d the first visible item and its offset, m the item prefetch, j the remeasurement.
 */
class x_2 {
    @JvmField val d = Position()
    @JvmField val m = Prefetch()
    @JvmField var j: Remeasurement? = null

    class IntCell(private val state: MutableIntState) {
        fun h(): Int = state.intValue
        fun set(value: Int) { state.intValue = value }
    }

    class Position {
        @JvmField val b = IntCell(mutableIntStateOf(0))
        @JvmField val c = IntCell(mutableIntStateOf(0))
        /** The key of the first visible item, once known; a new position forgets it. */
        @JvmField var e: Any? = null

        fun a(index: Int, offset: Int) {
            b.set(index)
            c.set(offset)
        }
    }

    class Prefetch {
        /** The item being prefetched, if any. */
        @JvmField var b: Int? = null
        @JvmField var cancelled = 0

        /** Cancels the prefetch under way. */
        fun d() {
            if (b != null) cancelled++
        }
    }

    /** Asks the layout to measure again. */
    class Remeasurement(private val remeasure: () -> Unit) {
        fun k() = remeasure()
    }
}
