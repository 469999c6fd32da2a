/*
 * Keeps a current value in an atomic reference, plus a map and a set of per-observer wrappers that
 * one lock object guards. Registering an observer replaces any earlier wrapper for it. Removing an
 * observer sets its wrapper's w0 flag to false and drops it. The second constructor fills the same
 * fields with two item vectors and an offset, so c can match items by position.
 */
package androidx.camera.core.impl

import modifier.Element
import modifier.Node
import node.NodeChain
import vector.ItemVector
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds a value watched by [l1_2] observers. The second constructor reuses the same fields
 * to compare the items of two [ItemVector]s by position.
 */
class j1_2 : m1_2 {
    @JvmField
    var w0: Any?

    @JvmField
    var u0: Int

    @JvmField
    var v0: Boolean

    @JvmField
    var y0: Any?

    @JvmField
    val z0: Any?

    @JvmField
    var x0: Any?

    constructor(initialValue: Any?) {
        // Lock object shared by b and a; the map in y0 and the set in z0 are changed only while it
        // is held.
        w0 = Any()
        u0 = 0
        v0 = false
        y0 = HashMap<Any?, Any?>()
        z0 = CopyOnWriteArraySet<Any?>()
        x0 = AtomicReference(initialValue)
    }

    constructor(
        chain: NodeChain?,
        node: Node?,
        offset: Int,
        before: ItemVector?,
        after: ItemVector?,
        attachOnInsert: Boolean,
    ) {
        z0 = chain
        w0 = node
        u0 = offset
        x0 = before
        y0 = after
        v0 = attachOnInsert
    }

    @Suppress("UNCHECKED_CAST")
    override fun b(executor: Executor?, observer: l1_2?) {
        // Any earlier wrapper for the same observer has its w0 flag set to false and is dropped
        // first, so each observer has at most one wrapper in the set.
        val wrapper = synchronized(w0!!) {
            val previous = (y0 as HashMap<Any?, Any?>).remove(observer) as g2_2?
            if (previous != null) {
                previous.w0.set(false)
                (z0 as CopyOnWriteArraySet<Any?>).remove(previous)
            }
            val added = g2_2(x0 as AtomicReference<*>?, executor, observer)
            (y0 as HashMap<Any?, Any?>)[observer] = added
            (z0 as CopyOnWriteArraySet<Any?>).add(added)
            added
        }
        // Runs after the synchronized block returns, so a(0) is called without holding the lock.
        wrapper.a(0)
    }

    @Suppress("UNCHECKED_CAST")
    override fun a(observer: l1_2?) {
        synchronized(w0!!) {
            val wrapper = (y0 as HashMap<Any?, Any?>).remove(observer) as g2_2?
            if (wrapper != null) {
                wrapper.w0.set(false)
                (z0 as CopyOnWriteArraySet<Any?>).remove(wrapper)
            }
        }
    }

    // Items match when equal or of the same class.
    fun c(oldIndex: Int, newIndex: Int): Boolean {
        val before = x0 as ItemVector
        val offset = u0
        // Both indices are shifted by the same offset u0. Two null items match, but if only one is
        // null the equality test fails and the !! throws NullPointerException.
        val oldItem = before.content[oldIndex + offset] as Element?
        val newItem = (y0 as ItemVector).content[offset + newIndex] as Element?
        return oldItem == newItem || oldItem!!.javaClass == newItem!!.javaClass
    }
}
