package app.payments.googlepay

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * The schema steps of Favorites.db, chosen by step: 1 adds the server's identifier of each saved
 * colour, 2 adds the change still to be sent to the account; colours saved before then are marked
 * ADD so the first sync uploads them.
 */
class ModelInstanceFactory(startVersion: Int, endVersion: Int, private val step: Int) :
    Migration(startVersion, endVersion) {

    override fun migrate(connection: SQLiteConnection) {
        when (step) {
            1 -> connection.execSQL("ALTER TABLE `favorites` ADD COLUMN `remoteIdentifier` TEXT NOT NULL DEFAULT ''")
            else -> {
                connection.execSQL("ALTER TABLE `favorites` ADD COLUMN `pendingRemoteAction` TEXT NOT NULL DEFAULT ''")
                connection.execSQL("UPDATE `favorites` SET `pendingRemoteAction` = 'ADD'")
            }
        }
    }
}
