package usecases

import recommendations.RecommendationDao
import stores.CacheStore

/** Works on the stored recommendations and the cache of those worked out. */
class ScopedWorkerImpl(private val dao: RecommendationDao, private val cache: CacheStore) : ScopedWorker
