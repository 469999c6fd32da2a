package hc

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.collection.mutableVectorOf

/**
 * Stand-in for a renamed Compose runtime internal: the dispatcher of remember events a composition
 * collects as it applies changes: h the nodes to release (made on first use), f the nodes in order,
 * d tells an object it was forgotten.
 */
class a_2 {
    @JvmField var h: Any? = null
    @JvmField var f: Any? = mutableVectorOf<Any?>()

    fun d(observer: RememberObserver) {
        observer.onForgotten()
    }
}
