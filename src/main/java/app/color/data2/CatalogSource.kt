package app.color.data2

import app.colormodel.ColorSummaryBaseEntity
import app.colormodel.ColorSummaryEntityModel
import app.colormodel.ColorSummaryTranslationEntity

/** Room DAO of the colour summaries (colorSummaries, colorSummaryTranslations) and their locales. */
interface CatalogSource {
    /** Summaries with their name in [localeCode]; a summary with no name there makes this throw. */
    suspend fun querySummaries(localeCode: String, identifiers: List<String>): List<ColorSummaryEntityModel>

    suspend fun queryAllSummaries(localeCode: String): List<ColorSummaryEntityModel>

    suspend fun getExistingPaintColors(): List<String>

    suspend fun saveColorsSummaries(summaries: List<ColorSummaryBaseEntity>)

    suspend fun updateColorSummaries(summaries: List<ColorSummaryBaseEntity>)

    suspend fun saveTranslations(translations: List<ColorSummaryTranslationEntity>)

    /** Identifiers of the summaries that have no name in [localeCode]. */
    suspend fun colorSummaryValues1(localeCode: String): List<String>

    /** Every summary identifier. */
    suspend fun summary(): List<String>

    /** Codes of the locales the tables hold texts for. */
    suspend fun fetchLocales(): List<String>

    suspend fun countSummaries(): Int
}
