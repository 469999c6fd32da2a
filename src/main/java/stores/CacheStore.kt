package stores

import calculator.RecommendedColor

/** Recommendations already worked out, by the photo they were worked out for. */
interface CacheStore {
    fun get(photoKey: Int): List<RecommendedColor>?

    fun put(photoKey: Int, recommendations: List<RecommendedColor>)
}
