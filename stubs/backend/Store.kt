package backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import java.io.File

/**
 * The backend's data: named collections of JSON values, each first read from data/<name>.json
 * (a JSON array) and then changed by the requests the handlers store.
 */
class Store(private val directory: File?) {
    private val collections = HashMap<String, MutableList<JsonElement>>()

    /** The collection's items (a copy, safe to iterate). */
    @Synchronized
    fun all(name: String): List<JsonElement> = collection(name).toList()

    @Synchronized
    fun find(name: String, predicate: (JsonElement) -> Boolean): JsonElement? = collection(name).firstOrNull(predicate)

    @Synchronized
    fun add(name: String, item: JsonElement) {
        collection(name).add(item)
    }

    /** Replaces the items that match with [item], or adds it when none does. */
    @Synchronized
    fun put(name: String, item: JsonElement, matches: (JsonElement) -> Boolean) {
        val items = collection(name)
        items.removeAll(matches)
        items.add(item)
    }

    @Synchronized
    fun remove(name: String, predicate: (JsonElement) -> Boolean): Int {
        val items = collection(name)
        val before = items.size
        items.removeAll(predicate)
        return before - items.size
    }

    private fun collection(name: String): MutableList<JsonElement> = collections.getOrPut(name) {
        val file = directory?.let { File(it, "$name.json") }
        if (file != null && file.isFile) (Json.parseToJsonElement(file.readText()) as JsonArray).toMutableList() else mutableListOf()
    }
}

internal object DataFiles {
    /**
     * The folder of the data files: the system property backend.data, else stubs/backend/data found
     * from the working directory upwards (tests run in build/app).
     */
    fun directory(): File? {
        System.getProperty("backend.data")?.let { return File(it) }
        var dir: File? = File("").absoluteFile
        while (dir != null) {
            val candidate = File(dir, "stubs/backend/data")
            if (candidate.isDirectory) return candidate
            dir = dir.parentFile
        }
        return null
    }
}
