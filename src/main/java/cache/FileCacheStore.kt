package cache

/** Tells whether the app holds media cached for a country (see MediaCache). */
class FileCacheStore(private val mediaCache: MediaCache) {
    suspend fun getCachedLocales(): Boolean = mediaCache.directory.list()?.isNotEmpty() == true
}
