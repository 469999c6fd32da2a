// Stand-in for Compose UI's layout node tree internals (internal to Compose) under the renamed names
// app/holder2/ObjectHolder.kt walks when it tells position-aware modifier nodes that layout settled:
// a node's state, its modifier chain and children, delegating and position-aware nodes.
package layout

import collection.MutableVector
import modifier.ModifierNode

class LayoutNode(@JvmField val nodes: NodeChain) {
    enum class LayoutState { Measuring, LayingOut, Idle }

    class LayoutDelegate {
        @JvmField var layoutState: LayoutState = LayoutState.Idle
    }

    class NodeChain(@JvmField val head: ModifierNode)

    @JvmField val layoutDelegate = LayoutDelegate()
    @JvmField var positionedObserverCount: Int = 0
    @JvmField var needsPositionedDispatch: Boolean = false
    @JvmField var isDeactivated: Boolean = false
    @JvmField var measurePending: Boolean = false
    @JvmField var layoutPending: Boolean = false
    @JvmField var placed: Boolean = false
    private val childNodes = MutableVector(arrayOfNulls<LayoutNode>(16))

    fun isMeasurePending(): Boolean = measurePending
    fun isLayoutPending(): Boolean = layoutPending
    fun isPlaced(): Boolean = placed
    fun children(): MutableVector<LayoutNode> = childNodes
}

/** A node that hands its work to a chain of delegate nodes. */
open class DelegatingNode : ModifierNode() {
    @JvmField var delegate: ModifierNode? = null
}

/** A node told where its layout was placed. */
interface PositionAwareNode {
    fun onPositioned(coordinates: Any)
}

object NodeUtils {
    /** The coordinator a node of the given kind was placed with; it must be attached. */
    @JvmStatic
    fun requireCoordinator(node: ModifierNode, kind: Int): Any =
        checkNotNull(node.coordinator) { "Node of kind $kind is not attached to a coordinator" }

    /** Takes the last node off the stack, or null when there is none. */
    @JvmStatic
    fun pop(stack: MutableVector<ModifierNode>?): ModifierNode? =
        if (stack == null || stack.size == 0) null else stack.removeAt(stack.size - 1)
}
