package samples

import samplestorage.StorageDriver

/** Tells whether the samples of a country are stored yet. */
class FileCacheStore(private val sampleStore: StorageDriver) {
    suspend fun getCachedLocales(): Boolean = sampleStore.readAll().isNotEmpty()
}
