// Stand-in for Compose UI's focus internals under the renamed names that
// app/checkout2/CheckoutCallbackFunction.kt case 28 (the pending focus changes sent to their
// listeners) reads. The real ones are internal to Compose; nothing in the app makes these, so they
// hold only the members that case reads.
package focus

import modifier.Node
import node.LayoutNode

/** A focus state: the one a focus target ends in, or passed on to its listeners. */
enum class ColorItemState { Active, ActiveParent, Captured, Inactive }

/** A node told of the focus changes of the targets below it. */
interface FocusEventListener {
    fun onFocusChanged(focusState: ColorItemState)
}

/** A node that can take focus. */
interface FocusTarget {
    val isAttached: Boolean
    val focusState: ColorItemState
    val node: Node
    val layoutNode: LayoutNode?
    fun resetFocus()
}

/** The owner's focus: the target that has it now and the root target. */
interface FocusNodeHolder {
    val activeNode: FocusTarget?
    val rootNode: FocusTarget
    fun reset()
}

/** A set of nodes kept as Compose's scatter sets keep them: eight one-byte slots a metadata word. */
interface FocusNodeSet<E> {
    val elements: Array<Any?>
    val metadata: LongArray
    operator fun contains(element: E): Boolean
    fun remove(element: E): Boolean
    fun clear()
}

/** The focus changes waiting to be sent: targets gone unfocused and listeners to tell. */
interface FocusTargetState {
    val targetNodes: FocusNodeSet<FocusTarget>
    val eventNodes: FocusNodeSet<Any>
    val holder: FocusNodeHolder
    var isDirty: Boolean
}
