/*
 * Reads and writes colour families and their texts in each locale. Whole-family reads go through
 * familiesSql and ColorQuery, which left-join the translation in the requested locale, so a family
 * with no text there still comes back. Every other read and every write uses readRows or
 * writeRows. Subgroup and colour-identifier lists are stored as JSON text and parsed back when
 * read.
 */
package app.color.data2

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.colormodel.ColorFamilyBaseEntity
import app.colormodel.ColorFamilyEntityModel
import app.colormodel.ColorFamilyTranslationEntity
import serialization.parseStringList
import serialization.toStringListJson

/**
 * The colour families DAO of ColorDatabase (colorFamilies joined with colorFamilyTranslations).
 */
internal class ChannelImpl(val database: RoomDatabase) : CatalogApi {

    // Column order is the one ColorQuery reads families in, indices 0..6.
    private fun familiesSql(where: String) =
        "SELECT cf.id, cf.identifier, cf.subgroups, cf.colorIdentifiers, cft.description AS description, " +
            "cft.name AS name, cft.stepName AS stepName FROM colorFamilies AS cf " +
            "LEFT JOIN colorFamilyTranslations AS cft " +
            "ON cf.identifier = cft.colorFamilyIdentifier AND cft.localeCode = ? $where"

    /**
     * The locale and identifiers are passed in the order their ? appear in the SQL: the locale's ?
     * sits in the join's ON clause, before any ? that where adds.
     */
    private suspend fun families(where: String, localeCode: String, identifiers: List<String>) =
        performSuspending(
            database, true, false,
            ColorQuery<ColorFamilyEntityModel>(familiesSql(where), localeCode, identifiers, 1)
        )

    /**
     * With an empty where clause this returns every family, whether or not it has a translation in
     * localeCode.
     */
    override suspend fun colorFamilyTranslations(localeCode: String): List<ColorFamilyEntityModel> =
        families("", localeCode, emptyList())

    /**
     * One ? per identifier; for example, two identifiers give "WHERE cf.identifier IN (?, ?)".
     */
    override suspend fun colorFamilyTranslations1(
        localeCode: String,
        identifiers: List<String>
    ): List<ColorFamilyEntityModel> =
        families("WHERE cf.identifier IN (${placeholders(identifiers.size)})", localeCode, identifiers)

    /**
     * Null when no family has that identifier.
     */
    override suspend fun colorFamilyTranslations2(localeCode: String, identifier: String): ColorFamilyEntityModel? =
        families("WHERE cf.identifier = ?", localeCode, listOf(identifier)).firstOrNull()

    /**
     * Returns only the requested families that have a translation in localeCode. The locale is
     * bound first and the identifiers after it, matching the order of the ? marks.
     */
    override suspend fun colorIdentifiers(localeCode: String, identifiers: List<String>): List<String> =
        database.readRows(
            "SELECT colorFamilyIdentifier FROM colorFamilyTranslations WHERE localeCode = ? " +
                "AND colorFamilyIdentifier IN (${placeholders(identifiers.size)})",
            listOf(localeCode) + identifiers
        ) { it.getText(0) }

    /**
     * Reads the base rows without any translation and parses the two JSON list columns back into
     * lists.
     */
    override suspend fun identifiers(): List<ColorFamilyBaseEntity> =
        database.readRows("SELECT id, identifier, subgroups, colorIdentifiers FROM colorFamilies", emptyList()) { row ->
            ColorFamilyBaseEntity(
                id = row.getInt(0),
                identifier = row.getText(1),
                subgroups = row.getText(2).parseStringList(),
                colorIdentifiers = row.getText(3).parseStringList()
            )
        }

    /**
     * Loads every family and filters in memory; null when none matches.
     */
    override suspend fun getColorFamilyById(identifier: String): ColorFamilyBaseEntity? =
        identifiers().firstOrNull { it.identifier == identifier }

    /**
     * The id column is not written. Lists are stored as JSON text, and INSERT OR REPLACE replaces
     * a clashing row instead of failing.
     */
    override suspend fun saveColorFamilies(families: List<ColorFamilyBaseEntity>) =
        database.writeRows(
            "INSERT OR REPLACE INTO colorFamilies (identifier, subgroups, colorIdentifiers) VALUES (?, ?, ?)",
            families.map { listOf(it.identifier, it.subgroups.toStringListJson(), it.colorIdentifiers.toStringListJson()) }
        )

    /**
     * Arguments are ordered to match the SET clause and then the WHERE clause; a family with no
     * existing row is left out, not inserted.
     */
    override suspend fun updateColorFamilies(families: List<ColorFamilyBaseEntity>) =
        database.writeRows(
            "UPDATE colorFamilies SET subgroups = ?, colorIdentifiers = ? WHERE identifier = ?",
            families.map { listOf(it.subgroups.toStringListJson(), it.colorIdentifiers.toStringListJson(), it.identifier) }
        )

    /**
     * One bound row per translation, all in one transaction.
     */
    override suspend fun saveTranslations(translations: List<ColorFamilyTranslationEntity>) =
        database.writeRows(
            "INSERT OR REPLACE INTO colorFamilyTranslations (colorFamilyIdentifier, localeCode, description, name, " +
                "stepName) VALUES (?, ?, ?, ?, ?)",
            translations.map { listOf(it.colorFamilyIdentifier, it.localeCode, it.description, it.name, it.stepName) }
        )

    /**
     * Removes only the family rows; their translations stay until deleteColorFamilyTranslations
     * runs.
     */
    override suspend fun deleteColorFamilies(identifiers: List<String>) =
        database.writeRows(
            "DELETE FROM colorFamilies WHERE identifier IN (${placeholders(identifiers.size)})",
            listOf(identifiers)
        )

    /**
     * Removes these families' translations in every locale, while removeTranslation removes a
     * single locale.
     */
    override suspend fun deleteColorFamilyTranslations(identifiers: List<String>) =
        database.writeRows(
            "DELETE FROM colorFamilyTranslations WHERE colorFamilyIdentifier IN (${placeholders(identifiers.size)})",
            listOf(identifiers)
        )

    /**
     * Wrapped in an outer list because writeRows takes a list of bound rows; here there is one.
     */
    override suspend fun removeTranslation(identifier: String, localeCode: String) =
        database.writeRows(
            "DELETE FROM colorFamilyTranslations WHERE colorFamilyIdentifier = ? AND localeCode = ?",
            listOf(listOf(identifier, localeCode))
        )
}
