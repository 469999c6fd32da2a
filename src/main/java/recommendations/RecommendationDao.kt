package recommendations

/** Access to the recommendations table of Recommendations.db: one row of colour ids per photo. */
interface RecommendationDao {
    /** The recommended colour identifiers stored under [id], or null when there are none. */
    suspend fun getRecommendations(id: Int): RecommendationsEntity?

    /** Stores [entity], replacing a row with the same id. */
    suspend fun insert(entity: RecommendationsEntity)
}
