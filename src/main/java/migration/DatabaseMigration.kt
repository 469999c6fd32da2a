package migration

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Cart.db's schema step from [startVersion] to [endVersion]; [step] names it. Step 19 (1 to 2) adds
 * the peel-and-stick count: carts from before then held colour chips alone.
 */
class DatabaseMigration(startVersion: Int, endVersion: Int, private val step: Int) :
    Migration(startVersion, endVersion) {

    override fun migrate(connection: SQLiteConnection) {
        when (step) {
            19 -> connection.execSQL("ALTER TABLE `cart` ADD COLUMN `peelStickQuantity` INTEGER NOT NULL DEFAULT 0")
        }
    }
}
