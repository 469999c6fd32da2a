/*
 * Stores the tags and name until execute passes them to connectNodes, reordered as parent, child,
 * name.
 */
package app.animated.ops

class ConnectNodesOp(
        private val mParentTag: Int,
        private val mName: String,
        private val mChildTag: Int
) : ResolveLoginContinuation() {
    override fun execute(manager: AnimatedNodesManager) {
        manager.connectNodes(mParentTag, mChildTag, mName)
    }
}
