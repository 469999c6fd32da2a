// Stand-in for an SDK holder under the renamed name app/holder2/ObjectHolder.kt uses in two ways: a
// data store's corruption handler (what to write when the file is corrupt) and a list of callbacks.
package callbacks

class CallbackHolder(@JvmField val onCorruption: ((androidx.datastore.core.CorruptionException) -> Any?)? = null) {
    private val callbacks = java.util.concurrent.CopyOnWriteArrayList<Any?>()

    fun addCallback(callback: Any?) {
        callbacks.add(callback)
    }

    fun callbacks(): List<Any?> = callbacks
}
