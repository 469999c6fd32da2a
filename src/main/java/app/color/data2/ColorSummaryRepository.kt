/*
 * Reads and writes colorSummaries and their per-locale colorSummaryTranslations, and lists the
 * stored locale codes. The identifier-filtered lookup builds SQL here and runs it through
 * ColorQuery with caseIndex 3. The other reads and writes pass SQL and bind values to readRows and
 * writeRows, while the summary insert runs through performSuspending with a DispatchLambda.
 * Updates bind through the top-level columns() extension, so its order must follow the SET clause.
 */
package app.color.data2

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.dispatch4.DispatchLambda
import app.colormodel.ColorSummaryBaseEntity
import app.colormodel.ColorSummaryEntityModel
import com.bumptech.glide.f_2
import com.google.android.gms.internal.measurement.d5_2
import app.colormodel.ColorSummaryTranslationEntity
import app.parcel.util.Dispatcher
import serialization.parseStringList
import serialization.toStringListJson

internal class ColorSummaryRepository(val database: RoomDatabase) : CatalogSource {

    override suspend fun querySummaries(
        localeCode: String,
        identifiers: List<String>
    ): List<ColorSummaryEntityModel> {
        val sql = buildString {
            // name is placed at index 3, which listColorSummaries relies on. The locale
            // placeholder again precedes the IN list, matching ColorQuery's binding order.
            append("\n    SELECT\n        cs.id,\n        cs.remoteIdentifier,\n        cs.identifier,\n        cst.name AS name,\n        cs.hex,\n        cs.isDark,\n        cs.stripNumber,\n        cs.stripPosition,\n        cs.associatedFamilyIdentifier,\n        cs.stripColors\n    FROM colorSummaries AS cs\n    LEFT JOIN colorSummaryTranslations AS cst\n    ON cs.identifier = cst.colorSummaryIdentifier AND cst.localeCode = ?\n    WHERE cs.identifier in (")
            d5_2.c(this, identifiers.size)
            append(")")
            append("\n")
        }

        return f_2.C(
            database,
            true,
            true,
            ColorQuery<ColorSummaryEntityModel>(
                sql = sql,
                localeCode = localeCode,
                identifiers = identifiers,
                caseIndex = 3,
            ),
        )
    }

    /**
     * Relies on cs.* returning the table's columns in schema order, with the joined name appended
     * at index 9 (querySummaries puts it at 3). Summaries without a translation in localeCode
     * still appear.
     */
    override suspend fun queryAllSummaries(localeCode: String): List<ColorSummaryEntityModel> =
        database.readRows(
            "SELECT cs.*, cst.name AS name FROM colorSummaries AS cs LEFT JOIN colorSummaryTranslations AS cst " +
                "ON cs.identifier = cst.colorSummaryIdentifier AND cst.localeCode = ?",
            listOf(localeCode)
        ) { row ->
            ColorSummaryEntityModel(
                id = row.getInt(0),
                remoteIdentifier = row.getInt(1),
                identifier = row.getText(2),
                hex = row.getText(3),
                isDark = row.getInt(4) != 0,
                stripNumber = row.getText(5),
                stripPosition = row.getText(6),
                associatedFamilyIdentifier = row.getText(7),
                stripColors = row.getText(8).parseStringList(),
                name = row.getText(9)
            )
        }

    /**
     * Gives the same result as summary(): every stored identifier.
     */
    override suspend fun getExistingPaintColors(): List<String> = summary()

    // Written through detailsWriter, as Room's generated insert does (DispatchLambda case 5).
    override suspend fun saveColorsSummaries(summaries: List<ColorSummaryBaseEntity>) {
        // performSuspending runs the block on a writable connection inside a transaction. The list
        // is copied into an ArrayList first, so later changes to the caller's list do not reach
        // the write.
        performSuspending(database, false, true, DispatchLambda(5, this, ArrayList(summaries)))
    }

    /**
     * Binds the eight columns() values and then identifier for WHERE. A summary with no stored row
     * updates nothing.
     */
    override suspend fun updateColorSummaries(summaries: List<ColorSummaryBaseEntity>) =
        database.writeRows(
            "UPDATE colorSummaries SET remoteIdentifier = ?, identifier = ?, hex = ?, isDark = ?, stripNumber = ?, " +
                "stripPosition = ?, associatedFamilyIdentifier = ?, stripColors = ? WHERE identifier = ?",
            summaries.map { it.columns() + it.identifier }
        )

    /**
     * On a unique or primary key conflict, INSERT OR REPLACE swaps in the new row instead of
     * failing.
     */
    override suspend fun saveTranslations(translations: List<ColorSummaryTranslationEntity>) =
        database.writeRows(
            "INSERT OR REPLACE INTO colorSummaryTranslations (colorSummaryIdentifier, localeCode, name) VALUES (?, ?, ?)",
            translations.map { listOf(it.colorSummaryIdentifier, it.localeCode, it.name) }
        )

    /**
     * Returns identifiers of summaries with no translation row in localeCode. The result is empty
     * when every summary has one.
     */
    override suspend fun colorSummaryValues1(localeCode: String): List<String> =
        database.readRows(
            "SELECT identifier FROM colorSummaries WHERE identifier NOT IN " +
                "(SELECT colorSummaryIdentifier FROM colorSummaryTranslations WHERE localeCode = ?)",
            listOf(localeCode)
        ) { it.getText(0) }

    override suspend fun summary(): List<String> =
        database.readRows("SELECT identifier FROM colorSummaries", emptyList()) { it.getText(0) }

    /**
     * COUNT(*) always yields exactly one row, even on an empty table, so first() returns 0 rather
     * than throwing.
     */
    override suspend fun countSummaries(): Int =
        database.readRows("SELECT COUNT(*) FROM colorSummaries", emptyList()) { it.getInt(0) }.first()

    override suspend fun fetchLocales(): List<String> =
        database.readRows("SELECT code FROM locales", emptyList()) { it.getText(0) }

    val detailsWriter = Dispatcher(24, this)
}

/** A summary's columns in the order of colorSummaries' insert (remoteIdentifier to stripColors). */
internal fun ColorSummaryBaseEntity.columns(): List<Any?> = listOf(
    remoteIdentifier, identifier, hex, isDark, stripNumber, stripPosition, associatedFamilyIdentifier,
    stripColors.toStringListJson()
)
