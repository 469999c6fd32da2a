package app.ui

import android.view.View
import blocks.ModelView
import sql.ModelBlock
import sql.Registrations
import views.ViewType
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class ViewIdRegistry(kind: Int) {
    val idMap: LinkedHashMap<String, Any>
    val lock: ReentrantLock

    init {
        // Every kind starts with an empty map and a fresh lock; only the creation order differs.
        when (kind) {
            1 -> {
                lock = ReentrantLock()
                idMap = LinkedHashMap()
            }
            else -> {
                idMap = LinkedHashMap()
                lock = ReentrantLock()
            }
        }
    }

    /**
     * ReentrantLock lets register take this lock again inside, so a whole batch is added without
     * other threads interleaving.
     */
    fun registerAll(registrations: Registrations) {
        lock.withLock {
            registrations.map.forEach { (ids, viewBlock) ->
                register(ids, viewBlock)
            }

        }
    }

    fun register(names: Set<String>, entryBlock: ModelView) {
        // Empty names are dropped, so a set holding only empty names fails the require.
        val noEmptyIds = names.filter { it.isNotEmpty() }
        require(noEmptyIds.isNotEmpty()) { "Invalid names: $names. At least one name is required" }
        // Every name in the set maps to this one shared ModelBlock.
        val modelBlock = ModelBlock(entryBlock)
        lock.withLock {
            idMap.putAll(noEmptyIds.associateWith { modelBlock })
        }
    }

    fun viewIdFor(name: String?, viewType: ViewType): Int {
        // Views without a name get a fresh id every time; named ones keep theirs per view type.
        if (name == null) {
            return View.generateViewId()
        }
        // Name "title" gets a separate id for each view type.
        val key = "$name:$viewType"
        lock.withLock {
            return (idMap.getOrPut(key) { View.generateViewId() } as Number).toInt()
        }
    }
}
