// Bridge for Compose foundation's scrolling internals (SuspendTask case 15): a scrolled layout's
// position and scrolling it by a pixel amount.
package state

interface ScrollState {
    val position: Position

    suspend fun scrollBy(amount: Int)

    interface Position {
        fun height(): Int
    }
}
