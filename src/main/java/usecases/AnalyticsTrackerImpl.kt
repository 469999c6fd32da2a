package usecases

import app.dalroren.AnalyticsTracker
import recommendations.RecommendationDao

/** Tracks the recommendations seen, by the recommendations stored. */
class AnalyticsTrackerImpl(private val dao: RecommendationDao) : AnalyticsTracker {
    override var seenResultCount = -1

    override fun reset() {
        seenResultCount = -1
    }
}
