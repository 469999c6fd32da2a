// Bridge for Compose UI's node helpers (renamed): a node's draw invalidation and its layout node.
package nodes

fun interface Invalidatable {
    fun invalidate()
}

object NodeHelpers {
    @JvmStatic
    fun invalidateDraw(node: ripple.StateLayerNode) = node.invalidate()

    @JvmStatic
    fun requireLayoutNode(node: material.PressStateNode): Invalidatable = node.layoutNode
}
