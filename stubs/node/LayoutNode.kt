// Stand-in for Compose UI's LayoutNode internals under the renamed names that
// app/checkout2/CheckoutCallbackFunction.kt case 28 reads when it walks a focus target's ancestors;
// only the members it reads (and the z order that androidx/camera/core/impl/n1_2.kt sorts by).
package node

import focus.FocusTarget
import modifier.Node

/** A layout node's chain of modifier nodes: its root and its tail, and its outermost coordinator. */
interface NodeChain {
    val root: Node
    val tail: Node?
    val outer: Coordinator
}

/** A coordinator of the chain: where it is drawn in z order among its siblings. */
interface Coordinator {
    val zIndex: Float
}

interface LayoutNode {
    val nodes: NodeChain
    val containingLayoutNode: LayoutNode?

    /** Where the node was placed among its siblings (androidx/camera/core/impl/n1_2.kt case 16). */
    fun placeOrder(): Int
}

/** Finds the layout node that holds a focus target. */
object BackwardsCompatNode {
    fun layoutNodeOf(target: FocusTarget): LayoutNode? = target.layoutNode
}
