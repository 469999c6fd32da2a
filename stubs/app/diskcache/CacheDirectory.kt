// Stand-in for Fresco's disk storage (its file naming is private there): a cache directory whose
// entries are files named "<resource id>.cnt" (".tmp" while they are written).
package app.diskcache

import java.io.File

class CacheDirectory(@JvmField val root: File) {
    /** A cache file's kind (".cnt" or ".tmp") and the id of the resource it holds. */
    class FileInfo(@JvmField val type: String, @JvmField val id: String)

    companion object {
        private val TYPES = listOf(".cnt", ".tmp")

        /** The file's kind and resource id, or null for a file the cache did not name. */
        @JvmStatic
        fun parseFileInfo(directory: CacheDirectory, file: File?): FileInfo? {
            if (file == null || !file.path.startsWith(directory.root.path)) return null
            val name = file.name
            val type = TYPES.firstOrNull { name.endsWith(it) } ?: return null
            val id = name.removeSuffix(type)
            return if (id.isEmpty()) null else FileInfo(type, id)
        }
    }
}
