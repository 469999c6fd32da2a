package app.color.data2

import app.colormodel.ColorFamilyBaseEntity
import app.colormodel.ColorFamilyEntityModel
import app.colormodel.ColorFamilyTranslationEntity

/** Room DAO of the colour families (colorFamilies, colorFamilyTranslations). */
interface CatalogApi {
    suspend fun saveColorFamilies(families: List<ColorFamilyBaseEntity>)

    suspend fun updateColorFamilies(families: List<ColorFamilyBaseEntity>)

    suspend fun getColorFamilyById(identifier: String): ColorFamilyBaseEntity?

    suspend fun saveTranslations(translations: List<ColorFamilyTranslationEntity>)

    suspend fun deleteColorFamilies(identifiers: List<String>)

    suspend fun deleteColorFamilyTranslations(identifiers: List<String>)

    /** Every family with its texts in [localeCode]; a family with no texts there makes this throw. */
    suspend fun colorFamilyTranslations(localeCode: String): List<ColorFamilyEntityModel>

    suspend fun colorFamilyTranslations1(localeCode: String, identifiers: List<String>): List<ColorFamilyEntityModel>

    suspend fun colorFamilyTranslations2(localeCode: String, identifier: String): ColorFamilyEntityModel?

    /** Those of [identifiers] whose family has texts in [localeCode]. */
    suspend fun colorIdentifiers(localeCode: String, identifiers: List<String>): List<String>

    suspend fun identifiers(): List<ColorFamilyBaseEntity>

    /** Drops the texts of the family [identifier] in [localeCode]. */
    suspend fun removeTranslation(identifier: String, localeCode: String)
}
