/*
 * Reads colour detail rows from an SQLite connection. The SQL text is prepared, each argument is
 * bound as text, every result row is mapped into a ColorDetailBaseEntity, and the statement is
 * closed afterwards. As a Function1 over the connection, the query runs only when invoke is called
 * with one, so the caller supplies the connection and decides when it executes.
 */
package app.parcel.util

import app.serial2.ListConverters
import com.google.android.gms.internal.measurement.b4_2
import app.color.data2.ColorDetailsRepository
import androidx.sqlite.SQLiteConnection
import app.colormodel.ColorDetailBaseEntity

/**
 * The sql and args are kept for invoke; args are bound in list order, so their count and order
 * must match the placeholders in sql.
 */
class RoomQuery(
    private val sql: String,
    private val args: ArrayList<String>,
    database: ColorDetailsRepository,
) : Function1<SQLiteConnection, List<ColorDetailBaseEntity>> {
    override operator fun invoke(connection: SQLiteConnection): List<ColorDetailBaseEntity> {
        val compiledStatement = connection.prepare(this.sql)
        try {
            // SQLite parameter indexes start at 1, hence index + 1: args ["a", "b"] bind to the
            // first and second placeholders.
            args.forEachIndexed { index, arg -> compiledStatement.bindText(index + 1, arg) }

            // Column positions are resolved once by name here, before the loop, and reused for
            // each row read.
            val idCol = b4_2.i(compiledStatement, "id")
            val identifierCol = b4_2.i(compiledStatement, "identifier")
            val colorNumberDisplayCol = b4_2.i(compiledStatement, "colorNumberDisplay")
            val coordinatingColorsCol = b4_2.i(compiledStatement, "coordinatingColors")
            val lrvCol = b4_2.i(compiledStatement, "lrv")
            val brandKeyCol = b4_2.i(compiledStatement, "brandKey")
            val redCol = b4_2.i(compiledStatement, "red")
            val greenCol = b4_2.i(compiledStatement, "green")
            val blueCol = b4_2.i(compiledStatement, "blue")
            val hueCol = b4_2.i(compiledStatement, "hue")
            val saturationCol = b4_2.i(compiledStatement, "saturation")
            val lightnessCol = b4_2.i(compiledStatement, "lightness")
            val hexCol = b4_2.i(compiledStatement, "hex")
            val isDarkCol = b4_2.i(compiledStatement, "isDark")
            val similarColorsCol = b4_2.i(compiledStatement, "similarColors")
            val stripColorsCol = b4_2.i(compiledStatement, "stripColors")
            val ignoreCol = b4_2.i(compiledStatement, "ignore")
            val statusCol = b4_2.i(compiledStatement, "status")
            val isExteriorCol = b4_2.i(compiledStatement, "isExterior")
            val isInteriorCol = b4_2.i(compiledStatement, "isInterior")
            val locationNumberCol = b4_2.i(compiledStatement, "locationNumber")
            val stockImageUrlCol = b4_2.i(compiledStatement, "stockImageUrl")
            val list = ArrayList<ColorDetailBaseEntity>()
            // step moves to the next row and returns false once rows run out, so an empty result
            // yields an empty list.
            while (compiledStatement.step()) {
                // Booleans are stored as integers: isDark, isExterior and isInterior are true for
                // any non-zero value, so 1 or 2 give true and 0 gives false; the three list
                // columns go through ListConverters.jsonToList, and id is read as a Long and
                // narrowed to Int.
                list.add(
                    ColorDetailBaseEntity(
                        id = compiledStatement.getLong(idCol).toInt(),
                        identifier = compiledStatement.b0(identifierCol),
                        colorNumberDisplay = compiledStatement.b0(colorNumberDisplayCol),
                        coordinatingColors = ListConverters.jsonToList(compiledStatement.b0(coordinatingColorsCol)),
                        lrv = compiledStatement.b0(lrvCol),
                        brandKey = compiledStatement.b0(brandKeyCol),
                        red = compiledStatement.b0(redCol),
                        green = compiledStatement.b0(greenCol),
                        blue = compiledStatement.b0(blueCol),
                        hue = compiledStatement.b0(hueCol),
                        saturation = compiledStatement.b0(saturationCol),
                        lightness = compiledStatement.b0(lightnessCol),
                        hex = compiledStatement.b0(hexCol),
                        isDark = compiledStatement.getLong(isDarkCol).toInt() != 0,
                        similarColors = ListConverters.jsonToList(compiledStatement.b0(similarColorsCol)),
                        stripColors = ListConverters.jsonToList(compiledStatement.b0(stripColorsCol)),
                        ignore = compiledStatement.b0(ignoreCol),
                        status = compiledStatement.b0(statusCol),
                        isExterior = compiledStatement.getLong(isExteriorCol).toInt() != 0,
                        isInterior = compiledStatement.getLong(isInteriorCol).toInt() != 0,
                        locationNumber = compiledStatement.b0(locationNumberCol),
                        stockImageUrl = compiledStatement.b0(stockImageUrlCol)
                    )
                )
            }
            return list
        } finally {
            // Runs on normal return and on any exception from binding or reading, so the prepared
            // statement is closed either way.
            compiledStatement.close()
        }
    }
}
