/*
 * Creates and drops the single recommendations table for Room at version 1, and attaches the
 * invalidation tracker on each open. Validation always passes.
 */
package delegates

import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.evdarex.diy.color.tools.data.database.RecommendationsDatabase_Impl

/** Recommendations.db's schema at version 1, as Room's generated delegate makes it: one table. */
class RecommendationsOpenDelegate(private val database: RecommendationsDatabase_Impl) :
    RoomOpenDelegate(1, "3ca4cc6829bbc974cab5a345f8bd445e", "3ca4cc6829bbc974cab5a345f8bd445e") {
    override fun createAllTables(connection: SQLiteConnection) {
        // recommendedColors is NOT NULL text, and the DAO stores each colour list there
        // comma-joined, with an empty list saved as empty text.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `recommendations` (`id` INTEGER NOT NULL, `recommendedColors` TEXT NOT NULL, PRIMARY KEY(`id`))"
        )
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `recommendations`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        // Without this call, observers of the recommendations table would not learn of writes made
        // on this connection.
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {}

    override fun onPostMigrate(connection: SQLiteConnection) {}

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult = ValidationResult(true, null)
}
