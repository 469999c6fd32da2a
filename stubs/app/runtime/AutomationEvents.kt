// Stand-in for renamed Airship automation names (not served here): the items an in-app display's
// event stream carries (app/colordetail/ScreenLambda.kt case 3) and the frame they are dispatched to.
package app.runtime

/** An analytics event the display reports. */
open class Event(val name: String)

/** A payload that marks a message as internal: it is neither dispatched nor posted. */
open class Marker

/** A message to the display, with its payload. */
class Message(val payload: Any?)

/** A request to take the display down; closed once it has been dispatched. */
class Dismiss : java.io.Closeable {
    var closed = false
        private set

    override fun close() {
        closed = true
    }
}

/** The display's frame: the items dispatched to it, each with its tag, in order. */
class Frame {
    val dispatched = ArrayList<Pair<Int, Any>>()
}

/** Hands [item] to [slot] under [tag]. */
fun dispatch(slot: Frame, tag: Int, item: Any) {
    slot.dispatched += tag to item
}
