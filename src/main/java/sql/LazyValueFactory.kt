package sql

import java.util.concurrent.ConcurrentHashMap

/** Makes, when first asked, the value its kind names: 8 is app.storage.StorageHolder's in-memory store. */
class LazyValueFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        8 -> ConcurrentHashMap<String, Any>()
        else -> throw IllegalArgumentException("No value of kind $kind")
    }
}
