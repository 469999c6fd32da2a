/*
 * Reads and writes colorDetails rows and their per-locale colorDetailTranslations rows through a
 * Room database. The joined lookup builds its SQL here and hands it to ColorQuery with caseIndex
 * 0, which binds the locale first and then each identifier, and maps the 26 result columns. The
 * other methods pass SQL and bind values to readRows and writeRows. List fields are stored as JSON
 * text with toStringListJson and read back with parseStringList. Detail inserts and updates take
 * their bind values from columns(), so its order must follow both statements' column lists.
 */
package app.color.data2

import androidx.room.RoomDatabase
import app.colormodel.ColorDetailBaseEntity
import app.colormodel.ColorDetailEntityModel
import com.bumptech.glide.f_2
import com.google.android.gms.internal.measurement.d5_2
import app.colormodel.ColorDetailTranslationEntity
import serialization.parseStringList
import serialization.toStringListJson

/**
 * Lookup over colorDetails joined with colorDetailTranslations.
 */
internal class ColorDetailsRepository(
    val database: RoomDatabase
) : CatalogCache {
    /**
     * Loads color details for all given identifiers in a single query.
     *
     * @param localeCode Locale code for translations.
     * @param identifiers Color identifiers to load.
     * @return Details for the found identifiers. Missing identifiers are omitted.
     */
    override suspend fun queryColorDetails(
        localeCode: String,
        identifiers: List<String>,
    ): List<ColorDetailEntityModel> {
        // The single ? in the JOIN comes before the IN list, matching ColorQuery's binding order.
        // With identifiers ["a", "b"], the locale binds to 1, "a" to 2 and "b" to 3. Because this
        // is a LEFT JOIN, a detail with no translation in localeCode is still returned, with the
        // four translation columns null.
        val sql = buildString {
            append("\n            SELECT\n                cd.id,\n                cd.identifier,\n                cd.colorNumberDisplay,\n                cd.coordinatingColors,\n                cd.lrv,\n                cd.brandKey,\n                cd.red,\n                cd.green,\n                cd.blue,\n                cd.hue,\n                cd.saturation,\n                cd.lightness,\n                cd.hex,\n                cd.isDark,\n                cd.similarColors,\n                cd.stripColors,\n                cd.status,\n                cd.isExterior,\n                cd.isInterior,\n                cd.locationNumber,\n                cd.`ignore`,\n                cd.stockImageUrl,\n                cdt.name AS name,\n                cdt.description AS description,\n                cdt.colorFamilyNames AS colorFamilyNames,\n                cdt.collectionNames AS collectionNames\n            FROM colorDetails AS cd\n            LEFT JOIN colorDetailTranslations AS cdt\n            ON cd.identifier = cdt.colorDetailIdentifier AND cdt.localeCode = ?\n            WHERE cd.identifier IN (")
            d5_2.c(this, identifiers.size)
            append(")")
            append("\n")
            append("        ")
        }

        // ColorQuery with caseIndex 0 maps rows through listColorDetails, whose indices follow
        // this SELECT order (`ignore` at 20, collectionNames at 25). Adding or moving a column
        // here needs the same change there.
        return f_2.C(
            database,
            true,
            true,
            ColorQuery<ColorDetailEntityModel>(
                sql = sql,
                localeCode = localeCode,
                identifiers = identifiers,
                caseIndex = 0,
            ),
        )
    }

    /**
     * No locale is bound here, so identifiers are the only bind values. Unlike the joined query,
     * `ignore` sits at 16 before status, and the mapping below follows this SELECT. Identifiers
     * with no row are absent from the result, and duplicate inputs still match each stored row
     * once.
     */
    override suspend fun getDetailsIfExists(identifiers: List<String>): List<ColorDetailBaseEntity> =
        database.readRows(
            "SELECT id, identifier, colorNumberDisplay, coordinatingColors, lrv, brandKey, red, green, blue, hue, " +
                "saturation, lightness, hex, isDark, similarColors, stripColors, `ignore`, status, isExterior, " +
                "isInterior, locationNumber, stockImageUrl FROM colorDetails " +
                "WHERE identifier IN (${placeholders(identifiers.size)})",
            identifiers
        ) { row ->
            ColorDetailBaseEntity(
                id = row.getInt(0),
                identifier = row.getText(1),
                colorNumberDisplay = row.getText(2),
                coordinatingColors = row.getText(3).parseStringList(),
                lrv = row.getText(4),
                brandKey = row.getText(5),
                red = row.getText(6),
                green = row.getText(7),
                blue = row.getText(8),
                hue = row.getText(9),
                saturation = row.getText(10),
                lightness = row.getText(11),
                hex = row.getText(12),
                isDark = row.getInt(13) != 0,
                similarColors = row.getText(14).parseStringList(),
                stripColors = row.getText(15).parseStringList(),
                ignore = row.getText(16),
                status = row.getText(17),
                isExterior = row.getInt(18) != 0,
                isInterior = row.getInt(19) != 0,
                locationNumber = row.getText(20),
                stockImageUrl = row.getText(21)
            )
        }

    /**
     * The id column is not inserted. INSERT OR REPLACE deletes and reinserts only when a unique or
     * primary key constraint conflicts. The 21 placeholders line up with the 21 values from
     * columns().
     */
    override suspend fun saveColorDetails(details: List<ColorDetailBaseEntity>) =
        database.writeRows(
            "INSERT OR REPLACE INTO colorDetails (identifier, colorNumberDisplay, coordinatingColors, lrv, brandKey, " +
                "red, green, blue, hue, saturation, lightness, hex, isDark, similarColors, stripColors, `ignore`, " +
                "status, isExterior, isInterior, locationNumber, stockImageUrl) " +
                "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            details.map { it.columns() }
        )

    /**
     * Each row binds the 21 columns() values for SET and then identifier again for WHERE, 22 in
     * all. A detail with no stored row updates nothing and raises no error.
     */
    override suspend fun updateColorDetails(details: List<ColorDetailBaseEntity>) =
        database.writeRows(
            "UPDATE colorDetails SET identifier = ?, colorNumberDisplay = ?, coordinatingColors = ?, lrv = ?, " +
                "brandKey = ?, red = ?, green = ?, blue = ?, hue = ?, saturation = ?, lightness = ?, hex = ?, " +
                "isDark = ?, similarColors = ?, stripColors = ?, `ignore` = ?, status = ?, isExterior = ?, " +
                "isInterior = ?, locationNumber = ?, stockImageUrl = ? WHERE identifier = ?",
            details.map { it.columns() + it.identifier }
        )

    /**
     * Both name lists are written as JSON text, which the joined detail query parses back into
     * colorFamilyNames and collectionNames.
     */
    override suspend fun saveTranslations(translations: List<ColorDetailTranslationEntity>) =
        database.writeRows(
            "INSERT OR REPLACE INTO colorDetailTranslations (colorDetailIdentifier, localeCode, name, description, " +
                "colorFamilyNames, collectionNames) VALUES (?, ?, ?, ?, ?, ?)",
            translations.map {
                listOf(
                    it.colorDetailIdentifier, it.localeCode, it.name, it.description,
                    it.colorFamilyNames.toStringListJson(), it.collectionNames.toStringListJson()
                )
            }
        )

    /**
     * Returns the given identifiers that already have a translation in localeCode. localeCode is
     * bound first because its placeholder precedes the IN list.
     */
    override suspend fun colorDetailValues(localeCode: String, identifiers: List<String>): List<String> =
        database.readRows(
            "SELECT colorDetailIdentifier FROM colorDetailTranslations WHERE localeCode = ? " +
                "AND colorDetailIdentifier IN (${placeholders(identifiers.size)})",
            listOf(localeCode) + identifiers
        ) { it.getText(0) }

    /**
     * Values follow the column order shared by the insert and update above. The three lists become
     * JSON text, while the flags stay Booleans.
     */
    private fun ColorDetailBaseEntity.columns(): List<Any?> = listOf(
        identifier, colorNumberDisplay, coordinatingColors.toStringListJson(), lrv, brandKey, red, green, blue,
        hue, saturation, lightness, hex, isDark, similarColors.toStringListJson(), stripColors.toStringListJson(),
        ignore, status, isExterior, isInterior, locationNumber, stockImageUrl
    )

    /**
     * Removes one identifier's translation in one locale as a single-row batch. The colorDetails
     * row is kept.
     */
    override suspend fun removeTranslation(identifier: String, localeCode: String) =
        database.writeRows(
            "DELETE FROM colorDetailTranslations WHERE colorDetailIdentifier = ? AND localeCode = ?",
            listOf(listOf(identifier, localeCode))
        )
}
