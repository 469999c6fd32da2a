/*
 * Serves the colour tools' data from two sources: paint colour summaries from the catalogue for
 * the device's current locale, and the recommended colour identifiers for each photo, kept through
 * the recommendation DAO and keyed by an integer photo key.
 */
package usecases

import app.color.data2.CatalogSource
import app.colormodel.ColorSummaryEntityModel
import app.invalidation.ColorRepository
import app.utils.toHyphenLocaleTag
import recommendations.RecommendationDao
import recommendations.RecommendationsEntity
import java.util.Locale

/** Paint colours from the colour catalogue; recommendations kept in Recommendations.db. */
class ColorRepositoryImpl(
    private val dao: RecommendationDao,
    private val catalog: CatalogSource,
) : ColorRepository {
    /**
     * The locale is read on each call, so a locale change shows up in the next query.
     */
    override suspend fun paintColors(): List<ColorSummaryEntityModel> =
        catalog.queryAllSummaries(Locale.getDefault().toHyphenLocaleTag())

    override suspend fun saveRecommendations(photoKey: Int, identifiers: List<String>) {
        dao.insert(RecommendationsEntity(photoKey, identifiers))
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun recommendations(photoKey: Int): List<String>? =
        dao.getRecommendations(photoKey)?.recommendedColors as List<String>?
}
