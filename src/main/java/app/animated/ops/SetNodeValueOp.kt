package app.animated.ops

/**
 * mOffset acts as a mode flag; mValue feeds either the value or the offset.
 */
class SetNodeValueOp(
        private val mTag: Int,
        private val mValue: Double,
        private val mOffset: Int) : ResolveLoginContinuation() {

    override fun execute(manager: AnimatedNodesManager) {
        // mode 0 sets the value, any other mode sets the offset
        if (mOffset == 0) {
            manager.setNodeValue(mTag, mValue)
        } else {
            manager.setNodeOffset(mTag, mValue)
        }
    }
}
