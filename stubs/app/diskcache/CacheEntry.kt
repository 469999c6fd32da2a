// Stand-in for Fresco's disk storage entry: a cached resource's file and id.
package app.diskcache

import java.io.File

class CacheEntry(@JvmField val file: File?, @JvmField val id: String)
