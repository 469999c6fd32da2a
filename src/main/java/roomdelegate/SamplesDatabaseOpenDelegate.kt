/*
 * Gives Room the samples table's schema at version 2. createAllTables runs CREATE_SAMPLES,
 * dropAllTables removes the table, and onOpen hands the opened connection to the database's
 * invalidation tracker. onValidateSchema compares the expected columns with the table read from
 * the file. The column list, CREATE_SAMPLES and SamplesMigration's added origin column must agree,
 * so a migrated version 1 table and a new one validate alike.
 */
package roomdelegate

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.evdarex.diy.service.samples.data.database.SamplesDatabase

/** Creates and checks Samples.db's schema (version 2): the "samples" table. */
class SamplesDatabaseOpenDelegate(private val database: SamplesDatabase) :
    RoomOpenDelegate(2, "7de78d3f852e9e4dce006e981e645a79", "7de78d3f852e9e4dce006e981e645a79") {

    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(CREATE_SAMPLES)
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `samples`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {}

    override fun onPostMigrate(connection: SQLiteConnection) {}

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // sku alone is the primary key (position 1); basePrice is REAL, every other column TEXT,
        // and all are NOT NULL.
        val columns = mapOf(
            "sku" to TableInfo.Column("sku", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
            "itemType" to TableInfo.Column("itemType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "basePrice" to TableInfo.Column("basePrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "description" to TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "color" to TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
            "origin" to TableInfo.Column("origin", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY),
        )
        val expected = TableInfo("samples", columns, mutableSetOf(), mutableSetOf())
        val found = TableInfo.read(connection, "samples")
        // A false result carries both schemas, expected then found, for Room to report as an
        // error.
        return if (expected == found) ValidationResult(true, null)
        else ValidationResult(false, "samples.\n Expected:\n$expected\n Found:\n$found")
    }

    companion object {
        const val CREATE_SAMPLES = "CREATE TABLE IF NOT EXISTS `samples` (`sku` TEXT NOT NULL, `itemType` TEXT NOT NULL, " +
            "`basePrice` REAL NOT NULL, `description` TEXT NOT NULL, `color` TEXT NOT NULL, " +
            "`origin` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`sku`))"
    }
}
