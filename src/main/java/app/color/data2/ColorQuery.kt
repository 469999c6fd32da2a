/*
 * Executes a prepared read on a SQLiteConnection and maps its rows into one of four result shapes,
 * chosen by caseIndex. Repositories build SQL with one locale placeholder ahead of an IN list and
 * pass an instance as the connection block. invoke dispatches to a list function that prepares the
 * statement, binds localeCode at 1 and the identifiers after it, steps through every row, and
 * closes the statement in finally. Each mapper's column indices are tied to the SELECT order of
 * the SQL paired with its caseIndex.
 */
package app.color.data2

import androidx.sqlite.SQLiteConnection
import app.colormodel.ColorDetailEntityModel
import app.colormodel.ColorFamilyEntityModel
import app.colormodel.ColorSummaryEntityModel
import serialization.parseStringList

// ---------------------------------------------------------------------------
// Read actions (query)
// ---------------------------------------------------------------------------

/**
 * Runs [sql] with [localeCode] bound first and [identifiers] after it.
 * [caseIndex] selects the row shape that is read from the result.
 */
internal class ColorQuery<T>(
    val sql: String,
    val localeCode: String,
    val identifiers: List<String>,
    val caseIndex: Int
) : (SQLiteConnection) -> List<T> {

    /**
     * Fixes caseIndex to 2 for identifier-only reads. It takes identifiers before localeCode, the
     * reverse of the primary constructor, so positional callers must keep this order.
     */
    constructor(
        sql: String,
        identifiers: List<String>,
        localeCode: String
    ) : this(sql, localeCode, identifiers, 2)

    /**
     * T is erased, so this cast checks nothing. T must fit caseIndex: 0 gives
     * ColorDetailEntityModel, 1 ColorFamilyEntityModel, 2 String, and any other value
     * ColorSummaryEntityModel. A mismatch surfaces later as a ClassCastException where an element
     * is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        connection: SQLiteConnection
    ) = (when (caseIndex) {
        0 -> listColorDetails(connection, localeCode, identifiers)
        1 -> listColorFamilyDetails(connection, localeCode, identifiers)
        2 -> listColorSummaryIdentifiers(connection, localeCode, identifiers)
        else -> listColorSummaries(connection, localeCode, identifiers)
    }) as List<T>

    /**
     * Reached for any caseIndex outside 0 to 2. It expects name at index 3 and stripColors at 9,
     * the order querySummaries selects.
     */
    private fun listColorSummaries(
        connection: SQLiteConnection,
        localeCode: String,
        identifiers: List<String>
    ): List<ColorSummaryEntityModel> {
        val statement = connection.prepare(sql)
        try {
            // SQLite bind indices start at 1, and the locale goes first because its placeholder
            // sits in the JOIN. With identifiers ["x", "y", "z"], these take indices 2, 3 and 4.
            var index = 1
            statement.bindText(index++, localeCode)
            identifiers.forEach { statement.bindText(index++, it) }

            return mutableListOf<ColorSummaryEntityModel>().apply {
                // step() returns false once no row is left, so an empty result gives an empty list
                // rather than an error.
                while (statement.step()) {
                    add(
                        ColorSummaryEntityModel(
                            id = statement.getInt(0),
                            remoteIdentifier = statement.getInt(1),
                            identifier = statement.getText(2),
                            name = statement.getText(3),
                            hex = statement.getText(4),
                            isDark = statement.getInt(5) != 0,
                            stripNumber = statement.getText(6),
                            stripPosition = statement.getText(7),
                            associatedFamilyIdentifier = statement.getText(8),
                            stripColors = statement.getText(9).parseStringList()
                        )
                    )
                }
            }
        } finally {
            // Closing in finally releases the statement even when binding, stepping or a column
            // read throws.
            statement.close()
        }
    }

    /**
     * Used for caseIndex 1. The caller's SQL must select id, identifier, subgroups,
     * colorIdentifiers, description, name and stepName in this order, with the two list columns
     * holding JSON text.
     */
    private fun listColorFamilyDetails(
        connection: SQLiteConnection,
        localeCode: String,
        identifiers: List<String>
    ): List<ColorFamilyEntityModel> {
        val statement = connection.prepare(sql)
        try {
            var index = 1
            statement.bindText(index++, localeCode)
            identifiers.forEach { statement.bindText(index++, it) }

            return mutableListOf<ColorFamilyEntityModel>().apply {
                while (statement.step()) {
                    add(
                        ColorFamilyEntityModel(
                            id = statement.getInt(0),
                            identifier = statement.getText(1),
                            subgroups = statement.getText(2).parseStringList(),
                            colorIdentifiers = statement.getText(3).parseStringList(),
                            description = statement.getText(4),
                            name = statement.getText(5),
                            stepName = statement.getText(6)
                        )
                    )
                }
            }
        } finally {
            statement.close()
        }
    }

    /**
     * Used for caseIndex 2, which includes every instance made by the secondary constructor. Only
     * column 0 is read, so the SQL must put the identifier first.
     */
    private fun listColorSummaryIdentifiers(
        connection: SQLiteConnection,
        localeCode: String,
        identifiers: List<String>
    ): List<String> {
        val statement = connection.prepare(sql)
        try {
            var index = 1
            statement.bindText(index++, localeCode)
            identifiers.forEach { statement.bindText(index++, it) }

            return mutableListOf<String>().apply {
                while (statement.step()) {
                    add(statement.getText(0))
                }
            }
        } finally {
            statement.close()
        }
    }

    /**
     * Used for caseIndex 0 by queryColorDetails. Indices 0 to 21 are colorDetails columns (status
     * at 16, `ignore` at 20). Indices 22 to 25 are translation columns, which the LEFT JOIN leaves
     * null when the locale has no row.
     */
    private fun listColorDetails(
        connection: SQLiteConnection,
        localeCode: String,
        identifiers: List<String>
    ): List<ColorDetailEntityModel> {
        val statement = connection.prepare(sql)
        try {
            var index = 1
            statement.bindText(index++, localeCode)
            identifiers.forEach { statement.bindText(index++, it) }

            return mutableListOf<ColorDetailEntityModel>().apply {
                while (statement.step()) {
                    add(
                        ColorDetailEntityModel(
                            id = statement.getInt(0),
                            identifier = statement.getText(1),
                            colorNumberDisplay = statement.getText(2),
                            coordinatingColors = statement.getText(3).parseStringList(),
                            lrv = statement.getText(4),
                            brandKey = statement.getText(5),
                            red = statement.getText(6),
                            green = statement.getText(7),
                            blue = statement.getText(8),
                            hue = statement.getText(9),
                            saturation = statement.getText(10),
                            lightness = statement.getText(11),
                            hex = statement.getText(12),
                            isDark = statement.getInt(13) != 0,
                            similarColors = statement.getText(14).parseStringList(),
                            stripColors = statement.getText(15).parseStringList(),
                            status = statement.getText(16),
                            isExterior = statement.getInt(17) != 0,
                            isInterior = statement.getInt(18) != 0,
                            locationNumber = statement.getText(19),
                            ignore = statement.getText(20),
                            stockImageUrl = statement.getText(21),
                            name = statement.getText(22),
                            description = statement.getText(23),
                            colorFamilyNames = statement.getText(24).parseStringList(),
                            collectionNames = statement.getText(25).parseStringList()
                        )
                    )
                }
            }
        } finally {
            statement.close()
        }
    }
}
