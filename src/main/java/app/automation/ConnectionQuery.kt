/*
 * Runs one of four SQLite statements on the given connection, chosen by kind, and the meaning of
 * the two string arguments depends on that kind. Kind 0 reads one automation trigger row by
 * schedule id and trigger id. Kinds 1 and 2 delete the translation rows of one color detail or
 * color family for a locale. Any other kind reads a color family joined with its translation for a
 * locale. Each prepared statement is closed in a finally block, so it is closed even when binding
 * or reading throws.
 */
package app.automation

import app.colormodel.ColorFamilyEntityModel
import app.db.SqliteConnection
import app.serial2.JsonListParser
import app.util.MultiPurposeAdapter
import com.google.android.gms.internal.measurement.b4_2

class ConnectionQuery(
    private val kind: Int,
    private val firstArg: String,
    private val secondArg: String,
) : (SqliteConnection) -> Any? {
    /**
     * Reorders the arguments into the primary constructor, and the third argument is discarded.
     */
    constructor(firstArg: String, secondArg: String, ignored: Any?, kind: Int) : this(kind, firstArg, secondArg)

    override operator fun invoke(connection: SqliteConnection): Any? {
        when (kind) {
            0 -> {
                val scheduleId = firstArg
                val triggerId = secondArg
                // LIMIT 1 means at most one row comes back, so only the first match is turned into
                // a model.
                val statement = connection.prepare("SELECT * FROM automation_trigger_data WHERE scheduleId = ? AND triggerId = ? LIMIT 1")
                return try {
                    statement.bindText(1, scheduleId)
                    statement.bindText(2, triggerId)
                    val columnIndexOrThrow = b4_2.i(statement, "id")
                    val columnIndexOrThrow2 = b4_2.i(statement, "triggerId")
                    val columnIndexOrThrow3 = b4_2.i(statement, "scheduleId")
                    val columnIndexOrThrow4 = b4_2.i(statement, "state")
                    if (statement.step()) {
                        // The id is read as a Long and narrowed to Int.
                        val id = statement.getLong(columnIndexOrThrow).toInt()
                        val storedTriggerId = statement.getText(columnIndexOrThrow2)
                        val storedScheduleId = statement.getText(columnIndexOrThrow3)
                        // A NULL state column is passed on as null rather than read as text.
                        val state = if (statement.isNull(columnIndexOrThrow4)) null else statement.getText(columnIndexOrThrow4)

                        // If parseJsonValue yields null, this throws IllegalStateException instead
                        // of returning null, and the finally block still closes the statement.
                        AutomationTriggerData(
                            id = id,
                            triggerId = storedTriggerId,
                            scheduleId = storedScheduleId,
                            state = MultiPurposeAdapter.parseJsonValue(state)
                                ?: throw IllegalStateException("Expected NON-NULL 'com.urbanairship.json.JsonValue', but it was NULL.")
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            1 -> {
                val colorDetailIdentifier = firstArg
                val localeCode = secondArg
                val statement = connection.prepare("DELETE FROM colorDetailTranslations WHERE colorDetailIdentifier = ? AND localeCode = ?")
                try {
                    statement.bindText(1, colorDetailIdentifier)
                    statement.bindText(2, localeCode)
                    // The Boolean result of step is ignored, so this branch falls through to
                    // return Unit.
                    statement.step()
                } finally {
                    statement.close()
                }
            }
            2 -> {
                val colorFamilyIdentifier = firstArg
                val localeCode = secondArg
                val statement = connection.prepare("DELETE FROM colorFamilyTranslations WHERE colorFamilyIdentifier = ? AND localeCode = ?")
                try {
                    statement.bindText(1, colorFamilyIdentifier)
                    statement.bindText(2, localeCode)
                    statement.step()
                } finally {
                    statement.close()
                }
            }
            else -> {
                // The argument order is reversed from kinds 1 and 2: the locale comes first here.
                val localeCode = firstArg
                val colorFamilyIdentifier = secondArg
                // The locale test sits in the ON clause, so a family with no translation in that
                // locale still yields a row, with the three translation columns NULL.
                val statement = connection.prepare(
                    """
    SELECT
        cf.id,
        cf.identifier,
        cf.subgroups,
        cf.colorIdentifiers,
        cft.description AS description,
        cft.name AS name,
        cft.stepName AS stepName
    FROM colorFamilies AS cf
    LEFT JOIN colorFamilyTranslations AS cft
    ON cf.identifier = cft.colorFamilyIdentifier AND cft.localeCode = ?
    WHERE cf.identifier = ?
"""
                )
                return try {
                    // The locale fills the first placeholder in the ON clause, and the identifier
                    // fills the second in WHERE.
                    statement.bindText(1, localeCode)
                    statement.bindText(2, colorFamilyIdentifier)
                    if (statement.step()) {
                        // Columns are read by position 0 to 6 in SELECT order, so reordering the
                        // SELECT list breaks this mapping; subgroups and colorIdentifiers are
                        // stored as text and parsed into lists.
                        ColorFamilyEntityModel(
                            id = statement.getLong(0).toInt(),
                            identifier = statement.getText(1),
                            subgroups = JsonListParser.toStringList(statement.getText(2)),
                            colorIdentifiers = JsonListParser.toStringList(statement.getText(3)),
                            description = statement.getText(4),
                            name = statement.getText(5),
                            stepName = statement.getText(6)
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
        }
        // Only kinds 1 and 2 reach this line.
        return Unit
    }
}
