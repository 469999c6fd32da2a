// Stand-in for two library internals under the one name app/holder2/ObjectHolder.kt uses: the Airship
// SDK's serial queue (its automation store's operations run one at a time, in order) and CameraX's camera
// request (its capture configs, and the callback that knows whether the request was aborted).
package app.holder2

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TaskRunner(@JvmField val kind: Int) {
    /** A camera request: its capture configs and its callback. */
    constructor(items: List<Any?>, owner: Any?) : this(0) {
        this.items = ArrayList(items)
        this.owner = owner
    }

    @JvmField var items: Any? = null
    @JvmField var owner: Any? = null
    private val queue = Mutex()

    /** Runs [block] after every block handed in before it has finished. */
    suspend fun <T> execute(block: suspend () -> T): T = queue.withLock { block() }
}
