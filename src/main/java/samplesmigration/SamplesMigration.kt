package samplesmigration

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/** Samples.db from version 1 to 2: each sample records the country it is sold in (origin). */
class SamplesMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `samples` ADD COLUMN `origin` TEXT NOT NULL DEFAULT ''")
    }
}
