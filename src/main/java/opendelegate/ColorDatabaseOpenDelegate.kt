/*
 * Room runs createAllTables on a new database file, onValidateSchema around migrations, and onOpen
 * each time the database opens. TABLES builds the eight tables. COLUMNS both drops them and checks
 * them, so the two lists must describe the same tables with the same column names. The check looks
 * only at column names: types, keys, uniqueness and nullability are not compared. The identity
 * hash written into room_master_table is the one given to the superclass, which is what later
 * opens compare against.
 */
package opendelegate

import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.evdarex.diy.service.colors.data.datasource.database.ColorDatabase_Impl

/**
 * Creates and checks the tables of ColorDatabase (version 8), the schema the bundled
 * database/LocalizedColors_V8_1.db asset is made in.
 */
internal class ColorDatabaseOpenDelegate(private val database: RoomDatabase) :
    RoomOpenDelegate(8, "7def74e37d0cee3295cb6165463745c7", "7def74e37d0cee3295cb6165463745c7") {

    override fun createAllTables(connection: SQLiteConnection) {
        // Each statement uses IF NOT EXISTS, so a table that already exists is left as it is
        // instead of failing the creation.
        TABLES.forEach { connection.execSQL(it) }
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps the master table at one row, even if creation runs
        // again.
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$identityHash')"
        )
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Tables are dropped by the keys of COLUMNS, not by TABLES. room_master_table is not in
        // COLUMNS, so it stays.
        COLUMNS.keys.forEach { connection.execSQL("DROP TABLE IF EXISTS `$it`") }
    }

    override fun onCreate(connection: SQLiteConnection) = Unit

    /**
     * The cast means this delegate works only with the generated ColorDatabase_Impl; any other
     * RoomDatabase throws ClassCastException on the first open. Starting the invalidation tracker
     * here lets observed queries see later writes.
     */
    override fun onOpen(connection: SQLiteConnection) = (database as ColorDatabase_Impl).initInvalidationTracker(connection)

    override fun onPreMigrate(connection: SQLiteConnection) = Unit

    override fun onPostMigrate(connection: SQLiteConnection) = Unit

    /** Every table must be there with every column the DAOs read and write. */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // The loop returns at the first failing table, so the message names only that table even
        // when several tables are wrong.
        COLUMNS.forEach { (table, columns) ->
            val found = TableInfo.read(connection, table).columns.keys
            // containsAll lets extra columns pass: colorsLoaded with one more column still
            // validates, while colorsLoaded without localeCode fails. A missing table reads as
            // having no columns, so it fails as well.
            if (!found.containsAll(columns)) {
                // With an empty locales table missing, the message reads "locales(code).\n
                // Found:\nlocales([])".
                return ValidationResult(false, "$table(${columns.joinToString()}).\n Found:\n$table($found)")
            }
        }
        // Reached only after all eight tables have passed.
        return ValidationResult(true, null)
    }

    companion object {
        /**
         * The list runs in order, but no statement declares a foreign key, so the order does not
         * matter. Each translation table keys on an identifier plus localeCode, which allows one
         * row per colour or family per locale. List-like values such as stripColors and subgroups
         * are kept as TEXT.
         */
        val TABLES = listOf(
            "CREATE TABLE IF NOT EXISTS `colorSummaries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`remoteIdentifier` INTEGER NOT NULL, `identifier` TEXT NOT NULL UNIQUE, `hex` TEXT NOT NULL, " +
                "`isDark` INTEGER NOT NULL, `stripNumber` TEXT NOT NULL, `stripPosition` TEXT NOT NULL, " +
                "`associatedFamilyIdentifier` TEXT NOT NULL, `stripColors` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `colorSummaryTranslations` (`colorSummaryIdentifier` TEXT NOT NULL, " +
                "`localeCode` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`colorSummaryIdentifier`, `localeCode`))",
            "CREATE TABLE IF NOT EXISTS `colorFamilies` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`identifier` TEXT NOT NULL UNIQUE, `subgroups` TEXT NOT NULL, `colorIdentifiers` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `colorFamilyTranslations` (`colorFamilyIdentifier` TEXT NOT NULL, " +
                "`localeCode` TEXT NOT NULL, `description` TEXT NOT NULL, `name` TEXT NOT NULL, " +
                "`stepName` TEXT NOT NULL, PRIMARY KEY(`colorFamilyIdentifier`, `localeCode`))",
            "CREATE TABLE IF NOT EXISTS `colorDetails` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`identifier` TEXT NOT NULL UNIQUE, `colorNumberDisplay` TEXT NOT NULL, " +
                "`coordinatingColors` TEXT NOT NULL, `lrv` TEXT NOT NULL, `brandKey` TEXT NOT NULL, " +
                "`red` TEXT NOT NULL, `green` TEXT NOT NULL, `blue` TEXT NOT NULL, `hue` TEXT NOT NULL, " +
                "`saturation` TEXT NOT NULL, `lightness` TEXT NOT NULL, `hex` TEXT NOT NULL, " +
                "`isDark` INTEGER NOT NULL, `similarColors` TEXT NOT NULL, `stripColors` TEXT NOT NULL, " +
                "`ignore` TEXT NOT NULL, `status` TEXT NOT NULL, `isExterior` INTEGER NOT NULL, " +
                "`isInterior` INTEGER NOT NULL, `locationNumber` TEXT NOT NULL, `stockImageUrl` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `colorDetailTranslations` (`colorDetailIdentifier` TEXT NOT NULL, " +
                "`localeCode` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, " +
                "`colorFamilyNames` TEXT NOT NULL, `collectionNames` TEXT NOT NULL, " +
                "PRIMARY KEY(`colorDetailIdentifier`, `localeCode`))",
            "CREATE TABLE IF NOT EXISTS `colorsLoaded` (`identifier` TEXT NOT NULL, `tableName` TEXT NOT NULL, " +
                "`uploadTimeStamp` TEXT NOT NULL, `localeCode` TEXT NOT NULL, " +
                "PRIMARY KEY(`identifier`, `tableName`, `localeCode`))",
            "CREATE TABLE IF NOT EXISTS `locales` (`code` TEXT NOT NULL, PRIMARY KEY(`code`))"
        )

        /**
         * Every column named here must also be created for its table in TABLES. A name with no
         * matching column would make a freshly created database fail its own validation.
         */
        val COLUMNS = mapOf(
            "colorSummaries" to listOf(
                "id", "remoteIdentifier", "identifier", "hex", "isDark", "stripNumber", "stripPosition",
                "associatedFamilyIdentifier", "stripColors"
            ),
            "colorSummaryTranslations" to listOf("colorSummaryIdentifier", "localeCode", "name"),
            "colorFamilies" to listOf("id", "identifier", "subgroups", "colorIdentifiers"),
            "colorFamilyTranslations" to listOf("colorFamilyIdentifier", "localeCode", "description", "name", "stepName"),
            "colorDetails" to listOf(
                "id", "identifier", "colorNumberDisplay", "coordinatingColors", "lrv", "brandKey", "red", "green",
                "blue", "hue", "saturation", "lightness", "hex", "isDark", "similarColors", "stripColors", "ignore",
                "status", "isExterior", "isInterior", "locationNumber", "stockImageUrl"
            ),
            "colorDetailTranslations" to listOf(
                "colorDetailIdentifier", "localeCode", "name", "description", "colorFamilyNames", "collectionNames"
            ),
            "colorsLoaded" to listOf("identifier", "tableName", "uploadTimeStamp", "localeCode"),
            "locales" to listOf("code")
        )
    }
}
