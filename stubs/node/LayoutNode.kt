// Stand-in for Compose UI's LayoutNode internals under the renamed names that
// app/checkout2/CheckoutCallbackFunction.kt case 28 reads when it walks a focus target's ancestors;
// only the members it reads.
package node

import focus.FocusTarget
import modifier.Node

/** A layout node's chain of modifier nodes: its root and its tail. */
interface NodeChain {
    val root: Node
    val tail: Node?
}

interface LayoutNode {
    val nodes: NodeChain
    val containingLayoutNode: LayoutNode?
}

/** Finds the layout node that holds a focus target. */
object BackwardsCompatNode {
    fun layoutNodeOf(target: FocusTarget): LayoutNode? = target.layoutNode
}
