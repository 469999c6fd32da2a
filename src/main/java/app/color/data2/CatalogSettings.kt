package app.color.data2

import app.colormodel.ColorsLoadedEntityModel

/** Room DAO of colorsLoaded: when each family, detail and full update was last loaded. */
interface CatalogSettings {
    suspend fun saveColorsLoaded(records: List<ColorsLoadedEntityModel>)

    suspend fun deleteColorsLoadedByIds(identifiers: List<String>)

    suspend fun saveUpdateRecord(record: ColorsLoadedEntityModel)

    /** Time stamp of the last full update in [localeCode], null before the first one. */
    suspend fun lastFullUpdate(localeCode: String): String?
}
