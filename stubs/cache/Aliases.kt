// Bridge for renamed library names (app/holder2/ObjectHolder.kt): Fresco's counting memory cache entry
// and its map of entries, for any key and value.
package cache

typealias CacheEntry = com.facebook.imagepipeline.cache.CountingMemoryCache.Entry<Any, Any?>
typealias EntryMap = com.facebook.imagepipeline.cache.CountingLruMap<Any, Any?>
