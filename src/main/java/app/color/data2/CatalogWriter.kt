/*
 * Keeps the colorsLoaded table, which records each load. It writes load records, deletes them by
 * identifier, and reads either the newest record for an identifier or the full-update time stamp
 * for a locale. Every call goes through readRows or writeRows on database, so each list of writes
 * runs in one transaction and each read maps rows by column position.
 */
package app.color.data2

import androidx.room.RoomDatabase
import app.colormodel.ColorsLoadedEntityModel

/** The colorsLoaded DAO of ColorDatabase: one row per loaded family, detail or full update. */
internal class CatalogWriter(val database: RoomDatabase) : CatalogSettings {

    /**
     * Wraps one record in a list so that it takes the same INSERT OR REPLACE path as a batch save;
     * saveUpdateRecord delegates here.
     */
    suspend fun save(record: ColorsLoadedEntityModel) = saveColorsLoaded(listOf(record))

    /** The newest record for [identifier], of any table and locale. */
    suspend fun loaded(identifier: String): ColorsLoadedEntityModel? =
        database.readRows(
            "SELECT identifier, tableName, uploadTimeStamp, localeCode FROM colorsLoaded WHERE identifier = ? " +
                "ORDER BY uploadTimeStamp DESC",
            listOf(identifier)
        ) { ColorsLoadedEntityModel(it.getText(0), it.getText(1), it.getText(2), it.getText(3)) }.firstOrNull()

    /**
     * Each record becomes one bound row, and all of them run in one writeRows transaction. Each
     * list's order must match the VALUES order. A row that clashes with an existing key replaces
     * it instead of failing.
     */
    override suspend fun saveColorsLoaded(records: List<ColorsLoadedEntityModel>) =
        database.writeRows(
            "INSERT OR REPLACE INTO colorsLoaded (identifier, tableName, uploadTimeStamp, localeCode) VALUES (?, ?, ?, ?)",
            records.map { listOf(it.identifier, it.tableName, it.uploadTimeStamp, it.localeCode) }
        )

    /**
     * The whole identifier list is a single bound row, so the statement runs once with one ? per
     * identifier; for example, ["a", "b"] gives "IN (?, ?)" bound to a and b.
     */
    override suspend fun deleteColorsLoadedByIds(identifiers: List<String>) =
        database.writeRows(
            "DELETE FROM colorsLoaded WHERE identifier IN (${placeholders(identifiers.size)})",
            listOf(identifiers)
        )

    override suspend fun saveUpdateRecord(record: ColorsLoadedEntityModel) = save(record)

    /**
     * Only rows stored under the fixed identifier 'full-locale-update' match. When there is no
     * such row for the locale the result is null; with no ORDER BY, the first row returned wins.
     */
    override suspend fun lastFullUpdate(localeCode: String): String? =
        database.readRows(
            "SELECT uploadTimeStamp FROM colorsLoaded WHERE identifier = 'full-locale-update' AND localeCode = ?",
            listOf(localeCode)
        ) { it.getText(0) }.firstOrNull()
}
