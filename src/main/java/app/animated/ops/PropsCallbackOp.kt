/*
 * Stores a node tag, props map, callback and root tag, and forwards all four to the manager's
 * updateProps when executed.
 */
package app.animated.ops

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap

class PropsCallbackOp(
        tagId: Int,
        propsMap: ReadableMap,
        callBack: Callback,
        private val mRootNodeTag: Int) : ResolveLoginContinuation() {

    private val mTag: Int
    private val mPropsMap: ReadableMap
    private val mCallback: Callback

    override fun execute(manager: AnimatedNodesManager) {
        manager.updateProps(mTag, mPropsMap, mCallback, mRootNodeTag)
    }

    /**
     * Fills the three fields from the constructor parameters; mRootNodeTag is already a
     * constructor property.
     */
    init {
        mTag = tagId
        mPropsMap = propsMap
        mCallback = callBack
    }
}
