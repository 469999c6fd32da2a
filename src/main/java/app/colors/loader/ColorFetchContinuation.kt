/*
 * Implements a suspending function type over a list of color summaries, so an instance can be
 * passed around and called like a lambda; the index fixed at construction decides the single write
 * made on each call.
 */
package app.colors.loader

import com.evdarex.diy.service.colors.data.datasource.api.model.ColorSummaryApiModel

// Hands a batch of colors to one of the data source's DAOs, picked by caseIndex.
internal class ColorFetchContinuation(private val caseIndex: Int,
                                       private val repository: ColorLocalDataSource)
    : suspend (List<ColorSummaryApiModel>) -> Unit {
    override suspend operator fun invoke(input: List<ColorSummaryApiModel>) {
        // Indexes 0 and 1 both reach the translations DAO, but through different methods; any
        // index outside 0..3, negative ones included, falls through to the catalog summary call.
        when (caseIndex) {
            0 -> repository.colorFamilyTranslationsDao.storeAll(input)
            1 -> repository.colorFamilyTranslationsDao.upsertAll(input)
            2 -> repository.colorFamiliesDao.saveFamilies(input)
            3 -> repository.colorDetailsDao.storeAll(input)
            else -> repository.colorsLoadedDao.addCatalogSummary(input)
        }
    }
}
