package app.color.data2

import app.colormodel.ColorDetailBaseEntity
import app.colormodel.ColorDetailEntityModel
import app.colormodel.ColorDetailTranslationEntity

/** Room DAO of the colour details (colorDetails, colorDetailTranslations). */
interface CatalogCache {
    /** Details with their texts in [localeCode]; a detail with no texts there makes this throw. */
    suspend fun queryColorDetails(localeCode: String, identifiers: List<String>): List<ColorDetailEntityModel>

    suspend fun getDetailsIfExists(identifiers: List<String>): List<ColorDetailBaseEntity>

    suspend fun saveColorDetails(details: List<ColorDetailBaseEntity>)

    suspend fun updateColorDetails(details: List<ColorDetailBaseEntity>)

    suspend fun saveTranslations(translations: List<ColorDetailTranslationEntity>)

    /** Those of [identifiers] whose detail has texts in [localeCode]. */
    suspend fun colorDetailValues(localeCode: String, identifiers: List<String>): List<String>

    /** Drops the texts of the detail [identifier] in [localeCode]. */
    suspend fun removeTranslation(identifier: String, localeCode: String)
}
