// Stand-in for a renamed library interface (app/util5/AppUtils.kt implements it): maps an index across
// a list that has one slot less above index 5, down (adjustIndexDown) and back up (adjustIndexUp).
package events

interface EventBus {
    fun adjustIndexDown(index: Int): Int

    fun adjustIndexUp(index: Int): Int
}
